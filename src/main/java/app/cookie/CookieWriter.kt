package app.cookie

import android.webkit.WebView
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction

interface CookieWriter {
    fun setCookies(urls: List<String>, values: List<String>): CompletableFromAction
    fun setCookie(url: String, value: String): CompletableFromAction
    fun flush(): CompletableFromAction
    /** Removes every cookie of the web views (a session that the server no longer accepts). */
    fun removeCookies(): CompletableFromAction
    /**
     * Returns nothing, unlike the members above; the implementation writes cookies directly.
     */
    fun applyCookieFlags(webView: WebView, url: String)
}
