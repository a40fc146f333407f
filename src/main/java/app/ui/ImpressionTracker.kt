package app.ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows dialogs for screens that display them as soon as they appear (the message box's push
 * notification dialog, the general error dialog).
 */
object ImpressionTracker {

    /** Shows [dialog] on [fragmentManager] under [tag]. */
    fun show(dialog: DialogFragment, fragmentManager: FragmentManager, tag: String) {
        dialog.show(fragmentManager, tag)
    }
}
