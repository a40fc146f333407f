/*
 * Each call opens a new editor for one value. apply returns at once and writes to disk later,
 * while commit writes before returning and its Boolean result is dropped.
 */
package util

import android.content.SharedPreferences

/**
 * Writes of single preference values: the plain forms apply in the background, the Sync forms
 * commit before they return.
 */
object HashUtils {
    fun putString(preferences: SharedPreferences, key: String, value: String?) =
        preferences.edit().putString(key, value).apply()

    fun putStringSync(preferences: SharedPreferences, key: String, value: String?) {
        preferences.edit().putString(key, value).commit()
    }

    fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean) =
        preferences.edit().putBoolean(key, value).apply()

    fun putBooleanSync(preferences: SharedPreferences, key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).commit()
    }

    fun putInt(preferences: SharedPreferences, key: String, value: Int) =
        preferences.edit().putInt(key, value).apply()

    fun putIntSync(preferences: SharedPreferences, key: String, value: Int) {
        preferences.edit().putInt(key, value).commit()
    }

    /**
     * This is Kotlin string concatenation, so a null value turns into the text null: concat("id",
     * null) gives "idnull".
     */
    fun concat(prefix: String, value: Any?): String = prefix + value
}
