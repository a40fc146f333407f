package app.ui.common

import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.Fragment
import app.account.presenter.ErrorInfo
import app.ui.button.ErrorDialogState
import com.dorritor.kr.catalogue.R

/**
 * Shows state as an error dialog over fragment's screen (root is that screen's view). The text is
 * the state's message, or else the offline or general text for its error type. A state with a retry
 * gets a retry button running it and a cancel button; any other state gets an OK button.
 */
fun displayError(fragment: Fragment, state: ErrorDialogState, root: View) {
    // A fragment that is gone has no screen to show the dialog on.
    if (!fragment.isAdded) return
    val context = root.context
    val message = state.errorMessage ?: context.getString(
        if (state.errorType == ErrorInfo.ConnectionState.OFFLINE) R.string.text_no_internet_connection
        else R.string.text_app_error_general
    )
    val builder = AlertDialog.Builder(context, R.style.CustomDialog)
        .setTitle(R.string.text_error)
        .setMessage(message)
    val retry = state.action
    if (retry != null) {
        builder.setPositiveButton(state.retryButtonDescription ?: R.string.text_retry) { _, _ -> retry() }
        builder.setNegativeButton(R.string.text_cancel, null)
    } else {
        builder.setPositiveButton(R.string.text_ok, null)
    }
    builder.create().show()
}
