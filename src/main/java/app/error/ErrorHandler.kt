package app.error

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.ui.button.ErrorDialogState
import com.dorritor.kr.catalogue.R

/**
 * Shows a view model's error dialog state over a screen: its message (the general error text when
 * it has none) with an OK button, and a retry button when the state offers one.
 */
object ErrorHandler {

    fun showErrorDialog(fragment: Fragment, state: ErrorDialogState, view: View) {
        if (!fragment.isAdded) return
        val builder = AlertDialog.Builder(view.context)
            .setMessage(state.errorMessage ?: view.context.getString(R.string.text_app_error_general))
            .setPositiveButton(R.string.text_ok, null)
        val retry = state.action
        if (retry != null) {
            builder.setNegativeButton(state.retryButtonDescription ?: R.string.text_retry) { _, _ -> retry() }
        }
        builder.show()
    }

    /** Same as [showErrorDialog]. */
    fun showError(fragment: Fragment, state: ErrorDialogState, view: View) = showErrorDialog(fragment, state, view)

    /** Records that the screen of fragment showed the server's error code. */
    fun reportErrorCode(fragment: Fragment, code: Int?) {
        timber.log.Timber.w("${fragment.javaClass.simpleName} showed error code $code")
    }
}
