package app.payment2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.injection.Injectable
import com.dorritor.kr.catalogue.R
import dialog.BaseDialogFragment
import javax.inject.Inject

/**
 * Asks the user to confirm turning payment off. It shares the withdrawal screen's PaymentViewModel
 * (its parent fragment's); confirming withdraws, cancelling only closes the dialog.
 */
class ConfirmDeactivateDialog : BaseDialogFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: PaymentViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(requireParentFragment(), viewModelFactory).get(PaymentViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createAlertDialog(
        title = R.string.text_uqpay_setting_withdrawal,
        message = getString(R.string.text_uqpay_withdrawal_confirm),
        txtBtn1 = R.string.text_uqpay_setting_withdrawal,
        txtBtn2 = R.string.text_app_update_dialog_cancel,
        click1 = { viewModel.withdraw() },
        click2 = {},
        cancelable = true
    )
}
