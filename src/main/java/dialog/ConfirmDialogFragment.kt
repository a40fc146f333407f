package dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * A message dialog built from its arguments: "title" (string id), "message" (string id) or
 * "message_string" (text), "positive_label" and, when given, "negative_label" (string ids).
 * The buttons and the dismissal send the fragment results "positive_listener",
 * "negative_listener" and "dismiss_listener" to the fragment manager that shows the dialog, where
 * the caller registered its listeners before showing it.
 */
class ConfirmDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = arguments ?: Bundle()
        val builder = AlertDialog.Builder(requireContext())
        val title = arguments.getInt("title", 0)
        if (title != 0) builder.setTitle(title)
        val message = arguments.getInt("message", 0)
        if (message != 0) {
            builder.setMessage(message)
        } else {
            arguments.getString("message_string")?.let { builder.setMessage(it) }
        }
        val positiveLabel = arguments.getInt("positive_label", 0)
        builder.setPositiveButton(if (positiveLabel != 0) positiveLabel else android.R.string.ok) { _, _ ->
            parentFragmentManager.setFragmentResult("positive_listener", Bundle())
        }
        val negativeLabel = arguments.getInt("negative_label", 0)
        if (negativeLabel != 0) {
            builder.setNegativeButton(negativeLabel) { _, _ ->
                parentFragmentManager.setFragmentResult("negative_listener", Bundle())
            }
        }
        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isAdded) parentFragmentManager.setFragmentResult("dismiss_listener", Bundle())
    }
}
