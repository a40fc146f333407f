/*
 * A bottom sheet of options for one registered payment account, read from its "account" argument.
 * It titles itself by the account's kind. It lists CardOptionAdapter rows wired to the parent
 * fragment's CardListViewModel.
 */
package app.payment2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.di2.BackPressHandler
import cardform.CardOptionDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorritor.kr.catalogue.R
import javax.inject.Inject
import provision.Account
import provision.AccountAttribute
import provision.BankAccount
import provision.CreditCardAccount

class CardOptionSheet : BottomSheetDialogFragment(), BackPressHandler {

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	lateinit var parentViewModel: CardListViewModel

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

		val parent = requireParentFragment()
		// The view model is scoped to the parent fragment, so the sheet shares its
		// CardListViewModel. viewModelFactory must be injected before onCreateView.
		parentViewModel = ViewModelProvider(parent, viewModelFactory).get(CardListViewModel::class.java)

		val binding = CardOptionDialogBinding.inflate(LayoutInflater.from(context), container, false)

		// Credit cards show the brand name followed by the number suffix, and bank accounts show
		// the bank name. Any other attribute shows the d-pay label.
		when(account.attribute){
		AccountAttribute.CREDIT_CARD -> {
				with(account as CreditCardAccount) {
					binding.setTitle("${brand.getDisplayName()}${numberSuffix()}")
				}
			}
			AccountAttribute.BANK_ACCOUNT -> (account as BankAccount).let{
				binding.setTitle(it.bankName)
			}
			else -> {
				binding.setTitle(requireContext().getString(R.string.text_d_pay))
			}
		}
		with(binding.optionList){
			// The account is non-null here, so the adapter lists DEFAULT or NORMAL options.
			adapter = CardOptionAdapter(account,parentViewModel)
			layoutManager = GridLayoutManager(context,1)
		}
		return binding.root
	}

	/**　選択したカードのデータ */
	val account get() = arguments?.getSerializable("account") as Account
}
