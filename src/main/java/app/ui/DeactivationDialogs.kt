package app.ui

import androidx.fragment.app.Fragment
import app.util.showDeactivationDialog

/** The dialog that tells the member that pay is stopped for them. */
object DeactivationDialogs {

    /** Shows it over fragment for state; onClose runs when it is closed. */
    fun show(fragment: Fragment, state: Any, onClose: () -> Unit) =
        showDeactivationDialog(fragment, state, onClose)
}
