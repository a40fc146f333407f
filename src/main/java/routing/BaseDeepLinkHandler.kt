package routing

import android.net.Uri
import app.api.ApiEndpoint
import app.config.DeepLinkRouter
import app.config.UriListener
import app.navigation.Navigator

/**
 * The base of the deep-link handlers that DeepLinkRouter2 dispatches to: a subclass handles the
 * screens it knows and hands every other page id to [handleUri] here, which routes it through
 * app.config.DeepLinkRouter (the onboarding gate first, then the screen of the page id).
 * [referrer] is passed to the web views that it opens.
 */
open class BaseDeepLinkHandler(
    endpoint: ApiEndpoint,
    navigator: Navigator,
    referrer: String?
) : UriListener {

    private val router = DeepLinkRouter(endpoint, navigator, referrer)

    override fun handleUri(screenId: Int, uri: Uri): Boolean = router.handleUri(screenId, uri)
}
