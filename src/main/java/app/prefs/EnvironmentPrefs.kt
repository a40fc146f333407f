package app.prefs

import android.content.SharedPreferences

/**
 * The stored backend environment, in the "environment_data" preferences file: the value of an
 * AppEnvironment, or null while none is stored.
 */
class EnvironmentPrefs(val preferences: SharedPreferences) : EnvironmentPreferences {

    override fun get(): String? {
        return preferences.getString(KEY_ENVIRONMENT, null)
    }

    override fun set(value: String?) {
        // commit writes to disk before returning, as the region preferences do.
        preferences.edit().putString(KEY_ENVIRONMENT, value).commit()
    }

    companion object {
        private const val KEY_ENVIRONMENT = "environment"
    }
}
