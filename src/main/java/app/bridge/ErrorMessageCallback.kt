package app.bridge

import io.flutter.plugin.common.MethodChannel

private class ErrorMessageCallback(
    private val result: MethodChannel.Result
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Non-null cast: a null value throws here instead of sending an error.
        val message = value as String
        result.error("", message, null)
    }
}
