/*
 * Logs a failed search-history deletion with its throwable, then reports a fixed error with empty
 * code and details to Flutter.
 */
package app.account.presenter

import io.flutter.plugin.common.MethodChannel
import logging.Logger

class DeleteSearchHistoryErrorHandler(private val callback: MethodChannel.Result) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.e("Failed in deleting search history", error)
        callback.error("", "Failed in deleting search history", "")
    }
}
