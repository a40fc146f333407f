/*
 * An error dialog for a failed membership withdrawal. Its retry button, when online, emits on
 * checkRequests of the parent fragment's PaymentViewModel.
 */
package app.payment2

import android.content.Context
import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.di2.BackPressHandler
import com.dorritor.kr.catalogue.R
import javax.inject.Inject
import dialog.BaseDialogFragment
import app.util.ConnectionUtil
import app.config.Signal as UnitValue

class WithdrawErrorDialog : BaseDialogFragment(), BackPressHandler, app.injection.Injectable {

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	lateinit var viewModel: PaymentViewModel

	override fun onAttach(context: Context) {
		super.onAttach(context)

		// The view model is resolved in onAttach and scoped to the parent fragment, so the retry
		// reaches that fragment's PaymentViewModel. This needs an injected factory.
		val parentFragment = requireParentFragment()
		viewModel = ViewModelProvider(parentFragment, viewModelFactory).get(PaymentViewModel::class.java)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createAlertDialog(
		title = R.string.text_app_error_occuerred,
		message = R.string.text_withdraw_from_app_membership_error02,
		txtBtn1 = R.string.text_try_again,
		click1 = {with(viewModel){
			// Offline, a retry tap emits nothing.
			if(ConnectionUtil.isConnected())
				checkRequests.onNext(UnitValue)
		}}
	)

}
