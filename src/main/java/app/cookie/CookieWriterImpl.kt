/*
 * Wraps the Android CookieManager in deferred RxJava completables: each write method only captures
 * its arguments in an action, and the cookie work runs when the returned completable is
 * subscribed. Single and bulk writes go through SideEffectTask kinds 0 and 1, which flush after
 * writing. applyCookieFlags instead acts at once, reading the stored environment and region.
 */
package app.cookie

import android.webkit.CookieManager
import android.webkit.WebView
import app.cms.home.HomeCacheCleaner
import app.prefs.EnvironmentPreferences as EnvironmentStore
import app.prefs.SessionStore
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction

class CookieWriterImpl(
    val cookieManager: CookieManager,
    val regionPreferences: SessionStore,
    val environmentPreferences: EnvironmentStore
) : CookieWriter {

    override fun setCookies(urls: List<String>, values: List<String>): CompletableFromAction {
        // The secondary constructor takes values first and kind last, so values land in second and
        // urls in third, as kind 1 expects.
        return CompletableFromAction(SideEffectTask(values, this, urls, 1))
    }

    override fun setCookie(url: String, value: String): CompletableFromAction {
        return CompletableFromAction(SideEffectTask(0, this, url, value))
    }

    override fun flush(): CompletableFromAction {
        return CompletableFromAction(HomeCacheCleaner(this, 1))
    }

    override fun removeCookies(): CompletableFromAction {
        // The null callback means the outcome of the removal is not reported back.
        return CompletableFromAction { cookieManager.removeAllCookies(null) }
    }

    override fun applyCookieFlags(webView: WebView, url: String) {
        val envConfigurationFilePath = environmentPreferences.get()
        if (envConfigurationFilePath == ENV_MARTY || envConfigurationFilePath == ENV_CANARY) {
            if (!cookieManager.acceptCookie()) {
                cookieManager.setAcceptCookie(true)
            }

            // With a stored region of "us" this yields path=/us, so the flag cookie is scoped
            // under that region's path.
            val cookieFlag = "marty_flag=canary; path=${'/'}${regionPreferences.get()}; SameSite=None; Secure"
            cookieManager.setCookie(url, cookieFlag)

            if (!cookieManager.acceptThirdPartyCookies(webView)) {
                cookieManager.setAcceptThirdPartyCookies(webView, true)
            }
        }
    }

    companion object {
        const val ENV_MARTY = "3"
        const val ENV_CANARY = "1"
    }
}
