/*
 * Lets page JavaScript report CVV button clicks; only the exact messages "register-clicked" and
 * "cancel-clicked" reach the delegate, and any other message is only logged.
 */
package app.webview2

import android.webkit.JavascriptInterface
import timber.log.Timber

class CvvJsInterface(val delegate: CvvButtonListener) {
    @JavascriptInterface
    fun jsCvvButtonClickMessageHandler(message: String) {
        Timber.d("jsCvvButtonClickMessageHandler: $message")
        when (message) {
            "register-clicked" -> delegate.onRegisterClicked()
            "cancel-clicked" -> delegate.onCancelClicked()
        }
    }
}
