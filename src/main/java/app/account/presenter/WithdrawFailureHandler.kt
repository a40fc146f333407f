/*
 * Reports a failed withdrawal to Flutter with a fixed error code and the throwable's message.
 */
package app.account.presenter

import io.flutter.plugin.common.MethodChannel

class WithdrawFailureHandler(private val callback: MethodChannel.Result) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        callback.error("withdraw from app failed", error.message, null)
    }
}
