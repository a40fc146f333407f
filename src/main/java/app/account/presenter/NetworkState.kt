package app.account.presenter

import android.content.res.Resources
import androidx.annotation.StringRes

/**
 * What a screen shows for a failure: the message, the error code, and the action button. Built
 * from an [ErrorInfo] by BaseErrorViewModel.toErrorData.
 *
 * @param isRetryable true when the failure has a retry action
 * @param message the message text, or null for a failure that shows none
 * @param errorCode the server's error code, shown beside the message; null when there is none
 * @param actionTextResId the label of the action button, or null for none
 * @param error the failure itself
 * @param connectionState the kind of failure
 */
data class NetworkState(
    val isRetryable: Boolean,
    @StringRes val message: Int?,
    val errorCode: String?,
    @StringRes val actionTextResId: Int?,
    val error: ErrorInfo,
    val connectionState: ErrorInfo.ConnectionState
) {
    /** The kind of failure, under the name that the message box reads it by. */
    val connection: ErrorInfo.ConnectionState get() = connectionState

    /** The message text, or null when there is none. */
    fun getMessage(resources: Resources): String? = message?.let { resources.getString(it) }

    companion object {
        /** The same state with another message. */
        @JvmStatic
        fun withMessage(state: NetworkState, @StringRes message: Int): NetworkState = state.copy(message = message)
    }
}
