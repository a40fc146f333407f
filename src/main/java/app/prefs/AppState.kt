package app.prefs

/**
 * Another account store read as a whole, for copying into the current one (UserSettings.setAppState).
 */
typealias AppState = ReadableAccountPreferences
