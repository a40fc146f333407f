/*
 * Builds a lambda that forwards a nullable Boolean, null included, unchanged to result.success.
 */
package app.account.presenter

import io.flutter.plugin.common.MethodChannel

@Suppress("FunctionNaming")
public inline fun ToggleSuccessCallback(result: MethodChannel.Result): (Boolean?) -> Unit {
    return { result.success(it) }
}
