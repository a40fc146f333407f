package common

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.button.ErrorDialogState

/** Shows the errors of the payment screens (see app.error.ErrorHandler). */
object ErrorHandler {

    private var appContext: Context? = null

    /** Keeps the application context that the error texts are read from. */
    fun setup(context: Context) {
        appContext = context.applicationContext
    }

    /** Shows state's error dialog over fragment. */
    fun handle(fragment: Fragment, state: ErrorDialogState, view: View) =
        app.error.ErrorHandler.showErrorDialog(fragment, state, view)
}
