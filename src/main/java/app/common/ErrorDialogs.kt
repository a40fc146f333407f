package app.common

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.button.ErrorDialogState
import app.ui.common.displayError

/** Shows the error dialogs of the payment screens. */
object ErrorDialogs {
    /** Shows [state] on [fragment] (nothing once the fragment is gone). */
    fun showError(fragment: Fragment, state: ErrorDialogState, root: View) = displayError(fragment, state, root)
}
