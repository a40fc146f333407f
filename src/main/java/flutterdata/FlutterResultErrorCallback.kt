package flutterdata

import methodchannel.MethodResult

/**
 * Answers a platform-method call with an error when the native work fails; [code] tells the Dart
 * side which call failed.
 */
class FlutterResultErrorCallback(
    private val code: Int,
    private val result: MethodResult
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        result.error(code.toString(), error.message, null)
    }
}
