package com.dorritor.ja.catalogue.ext

import android.net.Uri

/**
 * The app's own deep-link scheme, the value of the string resource deeplink_scheme: the custom
 * scheme of the build's brand that isUniqloAppUri accepts ("uniqloapp" for "uq"), so that
 * DeepLinkActivity's custom links reach DeepLinkRouter2's host matcher.
 */
const val APP_DEEP_LINK_SCHEME = "uniqloapp"

/** Whether this URI uses the app's own deep-link scheme (case-sensitive, like isHttpsUri). */
fun Uri.isAppSchemeUri(): Boolean {
    return APP_DEEP_LINK_SCHEME == scheme
}
