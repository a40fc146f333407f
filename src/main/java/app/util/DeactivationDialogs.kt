package app.util

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.dorritor.kr.catalogue.R

/**
 * Tells the member that card registration is blocked for now; onClose runs when the dialog is
 * closed. reason is the event that blocked it.
 */
fun showDeactivationDialog(fragment: Fragment, reason: Any, onClose: () -> Unit) {
    if (!fragment.isAdded) return
    AlertDialog.Builder(fragment.requireContext())
        .setTitle(R.string.text_uqpay_error_title)
        .setMessage(R.string.text_uqpay_registration_blocked_description)
        .setPositiveButton(R.string.text_ok) { _, _ -> onClose() }
        .setCancelable(false)
        .show()
}
