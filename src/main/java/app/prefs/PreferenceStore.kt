package app.prefs

import android.content.SharedPreferences

// Receives the default preferences but does not keep them.
open class PreferenceStore(defaultPreferences: SharedPreferences)
