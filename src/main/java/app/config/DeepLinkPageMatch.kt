package app.config

import android.net.Uri

/** True when the https link [uri] is the page [screen]. */
internal fun DeepLinkMatcher.matches(uri: Uri, screen: ScreenId): Boolean =
    DeepLinkRouter2.match(uri) == screen.id
