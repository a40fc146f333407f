/*
 * Passes a received list straight back as the Flutter call's success result.
 */
package app.account.presenter

class ListResultCallback(private val result: io.flutter.plugin.common.MethodChannel.Result) :
    (List<Any>) -> Unit {
    override fun invoke(list: List<Any>) {
        this.result.success(list)
    }
}
