/*
 * Shows the SMS authentication error text with "(code N)" appended, where N is read from the
 * "code" argument.
 */
package onboarding

import android.app.Dialog
import android.os.Bundle
import com.dorritor.kr.catalogue.R
import dialog.BaseDialogFragment

class SmsAuthErrorDialogFragment : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing arguments Bundle throws IllegalStateException, and a missing "code" key yields
        // 0.
        val msg = this.requireContext().getString(R.string.text_uqpay_error_sms_authentication_description) + "(code ${checkNotNull(this.arguments?.getInt("code"))})"
        return createMessageDialog(msg)
    }
}
