/*
 * Shows a title, a code-mismatch message and a single OK button. No dismiss action is passed, and
 * no view model is used.
 */
package onboarding

import android.app.Dialog
import android.os.Bundle
import dialog.BaseDialogFragment
import com.dorritor.kr.catalogue.R

class SmsCodeMismatchDialogFragment : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createAlertDialog(
            title = R.string.text_uqpay_error_title,
            message = R.string.text_uqpay_error_sms_authentication_code_disagreement,
            positiveButtonResid = R.string.text_ok
        )
    }
}
