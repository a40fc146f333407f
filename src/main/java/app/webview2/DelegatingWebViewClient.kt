/*
 * Forwards WebView page-start, page-finish and URL-override events to a WebViewNavigationListener,
 * so navigation decisions live outside the WebView client. Each callback calls the WebViewClient
 * base method and logs before handing the URL to the delegate.
 */
package app.webview2

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

class DelegatingWebViewClient(val delegate: WebViewNavigationListener) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Timber.d("onPageFinished: $url")
        delegate.onPageFinished(url)
    }

    override fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?) {
        super.onPageStarted(view, url, bitmap)
        Timber.d("onPageStarted: $url")
        delegate.onPageStarted(url)
    }

    /**
     * The delegate's answer is returned directly; by the WebViewClient contract, true stops the
     * WebView from loading the URL itself, and false lets it proceed. A null request passes a null
     * Uri to the delegate.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        super.shouldOverrideUrlLoading(view, request)
        Timber.d(
            "shouldOverrideUrlLoading: from: ${view?.url?.let { Uri.parse(it) }}, to: ${request?.url}, request: $request"
        )
        view?.url?.let { Uri.parse(it) }
        return delegate.shouldOverrideUrl(request?.url)
    }
}
