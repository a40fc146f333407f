/*
 * Builds an AlertDialog from the strings that newInstance stores in the fragment's arguments, so
 * the dialog can be rebuilt from those arguments alone when the fragment is recreated. Create it
 * only through newInstance: onCreateDialog calls requireArguments, which throws when no arguments
 * were set.
 */
package app.account2

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * A message dialog: a title, a message, a confirmation button that closes it, and optionally a
 * cancel button.
 */
class UqMessageDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        return AlertDialog.Builder(requireContext()).apply {
            setTitle(arguments.getString(KEY_TITLE))
            setMessage(arguments.getString(KEY_MESSAGE))
            setPositiveButton(arguments.getString(KEY_CONFIRMATION)) { dialog, _ -> dialog.dismiss() }
            // The cancel button is added only when the flag is true; getBoolean returns false for
            // an absent key, so without it the dialog has a single button.
            if (arguments.getBoolean(KEY_SHOW_CANCEL)) {
                setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            }
        }.create()
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"
        private const val KEY_CONFIRMATION = "confirmationMessage"
        private const val KEY_SHOW_CANCEL = "showCancelButton"

        fun newInstance(
            title: String,
            message: String,
            confirmationMessage: String,
            showCancelButton: Boolean
        ): UqMessageDialog = UqMessageDialog().apply {
            arguments = bundleOf(
                KEY_TITLE to title,
                KEY_MESSAGE to message,
                KEY_CONFIRMATION to confirmationMessage,
                KEY_SHOW_CANCEL to showCancelButton
            )
        }
    }
}
