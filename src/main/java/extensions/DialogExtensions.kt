package extensions

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows the dialog unless the fragment manager already saved its state (then it is dropped). */
fun DialogFragment.showSafely(manager: FragmentManager, tag: String?) {
    if (manager.isStateSaved || manager.isDestroyed) return
    show(manager, tag)
}
