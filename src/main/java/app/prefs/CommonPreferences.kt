package app.prefs

/**
 * The app-wide settings store under the name its readers use; AppPreferences is the one behind it.
 */
typealias CommonPreferences = MutablePreferences
