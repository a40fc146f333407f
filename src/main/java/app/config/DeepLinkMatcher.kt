package app.config

import android.content.UriMatcher
import android.net.Uri

/**
 * Matching of app-scheme deep links: the URI's host is the first token of the route (for example
 * "home" in "<scheme>://home"), followed by its path segments.
 */
object DeepLinkMatcher {

    /** The code that [matcher] registered for [uri], or UriMatcher.NO_MATCH (-1). */
    fun matchUri(matcher: UriMatcher, uri: Uri): Int = matcher.match(uri)
}
