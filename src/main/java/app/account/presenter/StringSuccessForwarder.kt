/*
 * Sends a string value to Flutter as the call's success result; a null callback ignores it.
 */
package app.account.presenter

import io.flutter.plugin.common.MethodChannel

/**
 * 成功時の呼び出し（Stringのみ）
 */
class StringSuccessForwarder(
    private val callback: MethodChannel.Result?
) : (String) -> Unit {
    override fun invoke(value: String) {
        callback?.success(value)
    }
}
