package com.dorritor.ja.catalogue.view.mobile

import android.content.SharedPreferences

/**
 * App-wide values that the start-up screens (onboarding, the country switcher) set: whether the
 * app runs as the PL brand, and when the session last resumed.
 */
class StartupPreferences(private val preferences: SharedPreferences) {

    /** Whether the app runs as the PL brand, stored when the first run's consent is given. */
    fun setPlCountry(isPl: Boolean) {
        preferences.edit().putBoolean(KEY_PL_BRAND, isPl).apply()
    }

    /** The same flag, stored when a withdrawal completes in the country switcher. */
    fun setBrandFlag(isPl: Boolean) = setPlCountry(isPl)

    fun isPlCountry(): Boolean = preferences.getBoolean(KEY_PL_BRAND, false)

    /** Marks the session as running again: the time of the last resume is stored. */
    fun resumeSession() {
        preferences.edit().putLong(KEY_SESSION_RESUMED_AT, System.currentTimeMillis()).apply()
    }

    fun getSessionResumedAt(): Long = preferences.getLong(KEY_SESSION_RESUMED_AT, 0L)

    companion object {
        private const val KEY_PL_BRAND = "is_pl_brand"
        private const val KEY_SESSION_RESUMED_AT = "session_resumed_at"
    }
}
