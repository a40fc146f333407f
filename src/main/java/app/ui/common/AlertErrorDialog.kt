/*
 * Shows an error alert whose title, message and OK behaviour come from arguments set by
 * newInstance, so they survive re-creation of the fragment. Pressing OK with the BACK action also
 * sends a back press to the host activity.
 */
package app.ui.common

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.dorritor.kr.catalogue.R

class AlertErrorDialog : DialogFragment() {

    companion object {
        const val requestCode = 0

        /**
         * Title and message may be null; onCreateDialog then falls back to the generic error
         * texts.
         */
        fun newInstance(action: DialogAction, title: String?, message: String?): AlertErrorDialog {
            val fragment = AlertErrorDialog()
            val arguments = Bundle().also {
                // DialogAction is an enum, which makes it Serializable, so it can be stored in the
                // bundle and compared with == after restore.
                it.putSerializable("action_key", action)
                it.putString("title", title)
                it.putString("message", message)
            }
            fragment.arguments = arguments
            return fragment
        }

        enum class DialogAction {
            NONE,
            BACK
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var title = arguments?.getString("title")
        var message = arguments?.getString("message")
        val defaultTitle = getString(R.string.text_error)
        val defaultMessage = getString(R.string.text_app_error_general)
        // Both defaults are used when either value is missing
        if (title == null || message == null) {
            title = defaultTitle
            message = defaultMessage
        }
        return AlertDialog.Builder(requireContext(), R.style.CustomDialog)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.text_ok) { _, _ ->
                if (arguments?.getSerializable("action_key") == DialogAction.BACK) {
                    requireActivity().onBackPressed()
                }
            }
            .create()

    }

}
