package app.webview

import android.net.Uri
import android.webkit.WebView
import app.api.ApiEndpoint
import app.config.DeepLinkRouter
import app.config.ScreenId
import app.config.UriListener
import app.data.RegionInfo
import app.navigation.Navigator
import com.dorritor.ja.catalogue.ext.HostComponent

/**
 * Handles the app links that a web page opens: each goes to its native screen through the app's
 * deep-link router, with the page's URL as the referrer. The web home and the women's top page
 * open the native home and close this web page.
 */
class WebDeepLinkDelegate(
    private val navigator: Navigator,
    private val hostComponent: HostComponent?,
    private val referrer: String?,
    private val webView: WebView,
    private val endpoint: ApiEndpoint,
    private val apiParameter: RegionInfo
) : UriListener {

    override fun handleUri(pageId: Int, uri: Uri): Boolean {
        timber.log.Timber.d("Web link $uri (page $pageId) from ${webView.url} in ${apiParameter.getRegion()}")
        if (pageId == ScreenId.WEB_HOME.id || pageId == ScreenId.WOMEN_L2.id) {
            navigator.openHome()
            hostComponent?.run { navigationController.close(currentScreen) }
            return true
        }
        return DeepLinkRouter(endpoint, navigator, referrer).handleUri(pageId, uri)
    }
}
