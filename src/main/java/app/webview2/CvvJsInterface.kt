package app.webview2

import android.webkit.JavascriptInterface
import wx.a_2

class CvvJsInterface(val delegate: CvvButtonListener) {
    @JavascriptInterface
    fun jsCvvButtonClickMessageHandler(message: String) {
        a_2.a.b("jsCvvButtonClickMessageHandler: $message")
        // Any other message is ignored. Matching is exact and case-sensitive.
        when (message) {
            "register-clicked" -> delegate.onRegisterClicked()
            "cancel-clicked" -> delegate.onCancelClicked()
        }
    }
}
