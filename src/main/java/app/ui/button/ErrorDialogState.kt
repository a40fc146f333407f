package app.ui.button

import app.account.presenter.ErrorInfo

/**
 * What an error dialog shows: its message, and whether it offers a retry button, with its label
 * and the action it runs.
 * @param retryButtonDescription the string resource of the retry button's label
 * @param errorType the kind of failure, which chooses the text when no message is given
 */
data class ErrorDialogState(
    val retryButtonEnable: Boolean = false,
    val errorMessage: String? = null,
    val retryButtonDescription: Int? = null,
    val onRetry: (() -> Unit)? = null,
    val errorType: ErrorInfo.ConnectionState = ErrorInfo.ConnectionState.DEFAULT
) {
    /** The retry a click on the dialog's button runs; null when the dialog offers none. */
    val action: (() -> Unit)? get() = if (retryButtonEnable) onRetry else null
}
