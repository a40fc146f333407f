/*
 * Builds a lambda that sends a String-keyed map unchanged to result.success.
 */
package app.account.presenter

import io.flutter.plugin.common.MethodChannel

@Suppress("FunctionNaming")
public inline fun MapSuccessCallback(result: MethodChannel.Result): (Map<String, Any>) -> Unit {
    return { result.success(it) }
}
