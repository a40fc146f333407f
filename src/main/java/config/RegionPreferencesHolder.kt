package config

import app.prefs.SessionStore

/**
 * Static holder of the region preferences, set once by App.onCreate, so that code without
 * injection reads the same SessionStore instance.
 */
object RegionPreferencesHolder {
    lateinit var regionPreferences: SessionStore
}
