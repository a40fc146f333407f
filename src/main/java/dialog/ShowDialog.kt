package dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows this dialog on [fragmentManager] under [tag]. Nothing is shown once the manager has saved
 * its state, where show() would throw.
 */
fun DialogFragment.showDialog(fragmentManager: FragmentManager, tag: String?) {
    if (fragmentManager.isStateSaved) return
    show(fragmentManager, tag)
}
