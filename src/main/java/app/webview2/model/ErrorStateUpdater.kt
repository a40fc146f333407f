package app.webview2.model

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dorritor.kr.catalogue.R
import dialog.ConfirmDialogFragment

/**
 * Shows the payment error dialog for the codes that have their own text: 93002 (system error)
 * and 93121 (payment method already used). The code is appended to the message on a new line.
 */
object ErrorStateUpdater {

    fun update(fragment: Fragment, errorCode: Int?) {
        val title: Int
        val message: String
        if (errorCode == 93002) {
            title = R.string.text_system_error
            message = fragment.getString(R.string.text_uqpay_unavailable_reason_system_error) + "\n" + errorCode
        } else {
            title = R.string.text_uqpay_error_title
            message = fragment.getString(R.string.text_uqpay_unavailable_reason_already_used_payment_method) +
                "\n" + errorCode
        }
        val manager = fragment.childFragmentManager
        manager.setFragmentResultListener("positive_listener", fragment.viewLifecycleOwner) { _, _ -> }
        val dialog = ConfirmDialogFragment()
        dialog.arguments = Bundle().apply {
            putInt("title", title)
            putString("message_string", message)
            putInt("positive_label", R.string.text_ok)
        }
        dialog.show(manager, "")
    }
}
