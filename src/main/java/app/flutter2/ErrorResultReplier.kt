/*
 * Answers a Flutter method call with success(null) on any Throwable, so the Dart side gets null
 * instead of an error.
 */
package app.flutter2

class ErrorResultReplier(result: io.flutter.plugin.common.MethodChannel.Result) : Function1<Throwable, Unit> {
    private val result: io.flutter.plugin.common.MethodChannel.Result = result

    override fun invoke(error: Throwable) {
        this.result.success(null)
    }
}
