/*
 * Answers a failed search-history deletion with a fixed error message; the throwable itself is not
 * forwarded.
 */
package app.account.presenter

import io.flutter.plugin.common.MethodChannel

class DeleteSearchHistoryFailureHandler(private val callback: MethodChannel.Result) :
        (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        callback.error("", "Delete search history failed", "")
    }
}
