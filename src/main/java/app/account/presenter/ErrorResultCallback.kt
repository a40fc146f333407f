/*
 * Answers a Flutter call with an error of empty code, message and details.
 */
package app.account.presenter

class ErrorResultCallback(private val result: io.flutter.plugin.common.MethodChannel.Result) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        this.result.error("", "", "")
    }
}
