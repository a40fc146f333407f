/*
 * Builds a no-argument lambda that completes the Flutter result with null.
 */
package app.account.presenter

import io.flutter.plugin.common.MethodChannel

@Suppress("FunctionNaming")
public inline fun SuccessCallback(result: MethodChannel.Result): () -> Unit {
    return { result.success(null) }
}
