package app.config

import android.webkit.WebView
import app.prefs.UserSettings
import app.webauth.ApiMethod
import com.google.gson.Gson

/**
 * Answers a web page's call to the app bridge: calls the page's JavaScript function [callback] with
 * the answer as a JSON object. [userSettings] is the signed-in account the answers are made from.
 */
class JsCallbackInvoker(
    private val gson: Gson,
    val userSettings: UserSettings
) {
    fun invoke(webView: WebView, callback: String, apiMethod: ApiMethod) {
        val json = gson.toJson(apiMethod)
        webView.post {
            webView.evaluateJavascript("$callback($json)", null)
        }
    }
}
