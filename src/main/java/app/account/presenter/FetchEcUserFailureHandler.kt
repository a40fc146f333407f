/*
 * Reports a failed EC user fetch to Flutter with a fixed error code and the throwable's message.
 */
package app.account.presenter

import io.flutter.plugin.common.MethodChannel

class FetchEcUserFailureHandler(private val callback: MethodChannel.Result) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        callback.error("fetch EC user failed", error.message, null)
    }
}
