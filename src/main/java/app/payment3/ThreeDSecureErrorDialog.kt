/*
 * Shows a payment error message passed in the "message" argument. When that text equals the 3-D
 * Secure required string resource, it builds an alert with a close action and a details action.
 * The details action hands a help URL to whichever app handles ACTION_VIEW. Any other text gets
 * the base class's plain message dialog.
 */
package app.payment3

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import dialog.BaseDialogFragment
import dialog.DismissAction as CloseButtonAction
import com.dorritor.kr.catalogue.R

class ThreeDSecureErrorDialog : BaseDialogFragment() {

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        // This is exact string equality against the localized resource, so different wording falls
        // to the plain dialog.
        return if (this.getMessage() == requireContext().getString(R.string.text_uqpay_error_3d_secure_required)) {
            val message = this.getMessage()
            val onClickHelp =  {
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://help.example/articles/FAQ/100006286/?l=ja&c=category%3AC3_9&fs=Search&pn=1")
                    startActivity(this)
                }
                Unit
            }
            createAlertDialog(
                R.string.text_uqpay_error_title,
                message,
                R.string.text_collapse_options,
                R.string.text_details,
                CloseButtonAction,
                onClickHelp,
                true)
        } else {
            BaseDialogFragment.createMessageDialog(this, getMessage())
        }
    }

    fun getMessage(): String {
        val string = arguments?.getString("message")
        // A missing arguments bundle or missing key yields an empty string.
        return string ?: ""
    }

    class Factory {
        fun newInstance(message: String) = ThreeDSecureErrorDialog().apply {
            // The bundle is sized for its single entry, the message under the same key getMessage
            // reads.
            arguments = Bundle(1).apply { putString("message", message) }
        }
    }

    companion object {
        const val defaultValue = 0

        /**
         * A null message is stored as an empty string.
         */
        fun newInstance(message: String?) = Factory().newInstance(message ?: "")
    }
}
