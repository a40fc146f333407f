package app.prefs

import android.content.SharedPreferences

/**
 * The settings file that the Dart side keeps ("FlutterSharedPreferences", the file of Flutter's
 * shared_preferences plugin), opened on the native side.
 */
class FlutterPreferences(val preferences: SharedPreferences)
