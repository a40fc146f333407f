/*
 * Adapts callback into an error handler that drops any Throwable and passes null.
 */
package app.account.presenter

@Suppress("FunctionNaming")
public inline fun ErrorCallback(
    crossinline callback: (String?) -> Unit
): (Throwable) -> Unit {
    return { callback(null) }
}
