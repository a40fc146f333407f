package app.webview

import android.net.Uri

/**
 * Opens a page that the view model asks for in a new in-app web view.
 */
class OpenWebViewHandler(private val fragment: WebViewFragment2) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        fragment.navigator.openWebView(uri)
    }
}
