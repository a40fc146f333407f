package app.cookie

import android.webkit.WebView
import ls.c_2

interface CookieWriter {
    fun setCookies(urls: List<String>, values: List<String>): c_2
    fun setCookie(url: String, value: String): c_2
    fun flush(): c_2
    /**
     * Returns nothing, unlike the members above; the implementation writes cookies directly.
     */
    fun applyCookieFlags(webView: WebView, url: String)
}
