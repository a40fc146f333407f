/*
 * Builds a lambda that passes a nullable Boolean, null included, straight to result.success.
 */
package app.account.presenter

import io.flutter.plugin.common.MethodChannel

@Suppress("FunctionNaming")
public inline fun BooleanSuccessCallback(result: MethodChannel.Result): (Boolean?) -> Unit {
    return { result.success(it) }
}
