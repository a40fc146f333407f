/*
 * An RxJava Action that, when run, answers a Flutter method call with a null success, whichever
 * type it was built with.
 */
package app.account.presenter

import io.reactivex.rxjava3.functions.Action

class DelayedResultRunnable(private val type: Int, private val result: io.flutter.plugin.common.MethodChannel.Result) :
    Action {
    override fun run() {
        when (type) {
            0 -> {
                this.result.success(null)
            }
            else -> {
                this.result.success(null)
            }
        }
    }
}
