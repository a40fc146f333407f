/*
 * A no-argument callback that answers a Flutter call with a null success.
 */
package app.account.presenter

class EmptySuccessCallback(private val result: io.flutter.plugin.common.MethodChannel.Result) : () -> Unit {
    override fun invoke() {
        result.success(null)
    }
}
