/*
 * Ignores the result it receives and, 500 ms later on the main thread, runs OrderStatusContent for
 * the host with 1.
 */
package app.flutter2

import android.os.Handler
import android.os.Looper

class DelayedRetryTrigger(
    private val host: FlutterSingleContainerFragment
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        Handler(Looper.getMainLooper()).postDelayed(OrderStatusContent(this.host, 1), 500L)
    }
}
