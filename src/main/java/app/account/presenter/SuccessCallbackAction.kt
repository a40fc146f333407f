/*
 * Answers the Flutter method call with a null success result.
 */
package app.account.presenter

import io.flutter.plugin.common.MethodChannel

class SuccessCallbackAction(private val callback: MethodChannel.Result) : () -> Unit {
    override fun invoke() {
        callback.success(null)
    }
}
