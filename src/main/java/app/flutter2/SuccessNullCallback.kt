package app.flutter2

// SuccessNullCallback answers a method result with null once an error is reported.
internal class SuccessNullCallback(private val callback: io.flutter.plugin.common.MethodChannel.Result) : (Throwable) -> Unit {
    /**
     * The error is dropped; the call always succeeds with null.
     */
    override fun invoke(ignored: Throwable) {
        callback.success(null)
    }
}
