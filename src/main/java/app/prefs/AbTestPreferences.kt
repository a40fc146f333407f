package app.prefs

import android.content.SharedPreferences

/**
 * Switches forced on from the debug menu. Each defaults to false, and a forced switch wins over
 * the remote config value it stands for.
 */
class AbTestPreferences(val preferences: SharedPreferences) {

    fun isFlutterWebViewEnabled(): Boolean =
        preferences.getBoolean(KEY_FLUTTER_WEBVIEW_ENABLED, false)

    fun isOfflineQueueEnabled(): Boolean =
        preferences.getBoolean(KEY_OFFLINE_QUEUE_ENABLED, false)

    companion object {
        const val KEY_FLUTTER_WEBVIEW_ENABLED = "ab_test_flutter_webview_enabled"
        const val KEY_OFFLINE_QUEUE_ENABLED = "ab_test_add_to_offline_queue_for_sending"
    }
}
