/*
 * Marks that the intercept should be evaluated on init, and evaluates it immediately only if the
 * code was already sent.
 */
package app.flutter2

import android.os.Bundle

class FlutterReadyHandler(private val host: FlutterSingleContainerFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(
        platform: String,
        data: Bundle
    ) {
        this.host.evaluateInterceptOnInit = true
        if (this.host.isCodeSent) {
            this.host.evaluateQualtricsIntercept()
        }
    }
}
