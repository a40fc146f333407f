/*
 * Builds a lambda that passes a String unchanged to result.success.
 */
package app.account.presenter

import io.flutter.plugin.common.MethodChannel

@Suppress("FunctionNaming")
public inline fun StringSuccessCallback(result: MethodChannel.Result): (String) -> Unit {
    return { result.success(it) }
}
