package app.prefs

import android.content.SharedPreferences

/**
 * The app state of the earlier app version ("uniqlo-app-v4") and its barcode scan history
 * ("barcode-history"), two separate files.
 */
class AppStatePrefs(val preferences: SharedPreferences, val barcodeHistory: SharedPreferences)
