package app.payment2

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.dorritor.kr.catalogue.R
import provision.Account2

/**
 * The menu of one payment method (argument "account"): make it the default, or remove it. It acts
 * on the card list's view model, which it shares with the parent fragment.
 */
class AccountMenuDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val account = requireArguments().getSerializable("account") as Account2
        val viewModel = ViewModelProvider(requireParentFragment()).get(CardListViewModel::class.java)
        val items = arrayOf(
            getString(R.string.text_uqpay_set_default_payment_method),
            getString(R.string.text_uqpay_remove)
        )
        return AlertDialog.Builder(requireContext())
            .setItems(items) { _, which ->
                when (which) {
                    0 -> viewModel.putDefaultCard(account)
                    else -> viewModel.removePaymentCard.onNext(account)
                }
            }
            .setNegativeButton(R.string.text_cancel, null)
            .create()
    }
}
