package onboarding

import android.app.Dialog
import android.os.Bundle
import com.dorritor.kr.catalogue.R
import dialog.BaseDialogFragment

/** The entered SMS code did not match; the member may try again. */
class DismissDialogFragment : BaseDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        createAlertDialog(
            title = R.string.text_uqpay_error_title,
            message = R.string.text_uqpay_error_sms_authentication_code_disagreement,
            positiveButtonResid = R.string.text_ok
        )
}

/** The code failed too many times; SMS auth is blocked for now. */
class BlockedDialogFragment : BaseDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        createAlertDialog(
            title = R.string.text_uqpay_error_title,
            message = R.string.text_uqpay_error_sms_authentication_try_again_description,
            positiveButtonResid = R.string.text_ok
        )
}

/** The SMS auth failed (device registration or sign-in). */
class ErrorDialogFragment : BaseDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        createAlertDialog(
            title = R.string.text_uqpay_error_title,
            message = R.string.text_uqpay_error_sms_authentication_description,
            positiveButtonResid = R.string.text_ok
        )
}
