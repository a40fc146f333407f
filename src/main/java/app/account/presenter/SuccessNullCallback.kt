/*
 * Answers a Flutter call with a null success when invoked.
 */
package app.account.presenter

class SuccessNullCallback(private val result: io.flutter.plugin.common.MethodChannel.Result) : () -> Unit {
    override fun invoke() {
        this.result.success(null)
    }
}
