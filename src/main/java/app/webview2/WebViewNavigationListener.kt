/*
 * Navigation callbacks that DelegatingWebViewClient forwards from the WebView.
 */
package app.webview2

import android.net.Uri

interface WebViewNavigationListener {
    fun onPageFinished(url: String?)
    fun shouldOverrideUrl(url: Uri?): Boolean
    fun onPageStarted(url: String?)
}
