/*
 * Forwards a throwable's message as a Flutter error; does nothing when no callback is given.
 */
package app.account.presenter

import io.flutter.plugin.common.MethodChannel

class ErrorForwarder(private val callback: MethodChannel.Result?) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        callback?.error("", error.message, null)
    }
}
