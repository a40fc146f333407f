/*
 * A Single source that, on subscribe, answers a Flutter call with a fixed reply chosen by type and
 * never signals its own observer.
 */
package app.account.presenter

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource

class FlutterResultObserver(private val type: Int, private val result: io.flutter.plugin.common.MethodChannel.Result) :
    SingleSource<Any> {
    override fun subscribe(disposable: SingleObserver<in Any>) {
        // Type 0 and unknown types reply false, 1 an empty string and 4 an empty list; 2 and 3
        // reply with errors.
        when (type) {
            0 -> {
                result.success(false)
            }
            1 -> {
                result.success("")
            }
            2 -> {
                result.error("", "refresh token failed", null)
            }
            3 -> {
                result.error("Get basket ID failed", null, null)
            }
            4 -> {
                result.success(emptyList<Any>())
            }
            else -> {
                result.success(false)
            }
        }
    }
}
