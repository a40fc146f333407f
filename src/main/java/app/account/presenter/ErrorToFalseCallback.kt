/*
 * Turns any failure into a success reply of false to the Flutter call.
 */
package app.account.presenter

class ErrorToFalseCallback(private val result: io.flutter.plugin.common.MethodChannel.Result) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        this.result.success(false)
    }
}
