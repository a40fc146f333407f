package app.webview

import android.content.Intent

/**
 * What an "intent:" link in a web page resolves to: the intent when an installed app handles it,
 * otherwise the page's browser fallback URL (either may be null).
 */
data class UriHolder(val intent: Intent?, val fallbackUrl: String?)
