package app.webview

import android.webkit.ValueCallback
import org.json.JSONArray

/**
 * Receives a value that the page holds in its localStorage under [key] (a JSON literal, "null" when
 * there is none) and keeps it, so that the next page gets it as its default.
 */
class LocalStorageValueCallback(
    private val fragment: WebViewFragment2,
    private val key: String
) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        if (value == null || value == "null") return
        // evaluateJavascript gives the string as a JSON literal, quotes included.
        val text = runCatching { JSONArray("[$value]").getString(0) }.getOrNull() ?: return
        if (text.isBlank()) return
        WebViewFragment2.localStorageDefaults[key] = text
        fragment.webViewModel.webDataManager.setLocalStorageValue(key, text)
    }
}
