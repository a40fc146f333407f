/*
 * A WebViewFragment2 variant built through newInstance, which stores its url, title, navigation
 * flag, product, l1, browser-transition, guest and order values as fragment arguments. It enables
 * fit-to-width layout and pinch zoom on the inherited WebView, and it supplies a LoginWebViewModel
 * as its web view model. Its Lifecycle hooks do nothing.
 */
package app.webview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.dorritor.kr.catalogue.R
import app.injection.Lifecycle
import app.webauth.LoginWebViewModel
import app.webauth.WebLoginViewModel

class WebViewFragment : WebViewFragment2(), Lifecycle {

    companion object {
        fun newInstance(
            url: String?,
            title: String?,
            showNavigation: Boolean,
            productId: String = "",
            l1Id: String = "",
            transitionWithExternalBrowser: Boolean = false,
            guestId: String? = "",
            orderNo: String? = ""
        ): WebViewFragment {
            val fragment = WebViewFragment()
            // The 3 is only an initial capacity; the Bundle grows to hold all eight entries.
            val bundle = Bundle(3)
            bundle.putString("url", url)
            bundle.putString("title", title)
            bundle.putBoolean("showNavigation", showNavigation)
            bundle.putString("productId", productId)
            bundle.putString("l1Id", l1Id)
            bundle.putBoolean("transitionWithExternalBrowser", transitionWithExternalBrowser)
            bundle.putString("guest_id", guestId)
            bundle.putString("order_no", orderNo)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set after super.onAttach, before any view exists.
        cacheMode = -1
        // Runs in onAttach, so the view model has the login url before onCreateView builds the
        // view.
        webViewModel.setLoginUrl(webUrl)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // The settings are applied only if the inherited layout contains R.id.webView; otherwise
        // the root is returned untouched.
        rootView?.apply {
            findViewById<WebView>(R.id.webView)?.apply {
                // Overview mode together with a wide viewport fits the page to the screen width.
                // Zoom is enabled for pinch gestures, but the on-screen zoom buttons stay hidden.
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                settings.setSupportZoom(true)
                settings.builtInZoomControls = true
                settings.displayZoomControls = false
            }
        }
        return rootView
    }

    override fun isEnabled(): Boolean = false

    override fun release() {}

    override fun refresh() {}

    override fun createWebViewModel(): WebLoginViewModel {
        val factory = viewModelFactory
        // Scoped to this fragment and created with the inherited factory, so the view model lives
        // as long as this fragment does.
        return ViewModelProvider(this, factory)[LoginWebViewModel::class.java]
    }
}
