/*
 * Answers the Flutter method call with success value true.
 */
package app.account.presenter

import io.flutter.plugin.common.MethodChannel

class TrueSuccessAction(private val callback: MethodChannel.Result,
) : () -> Unit {
    override fun invoke() {
        callback.success(true)
    }

}
