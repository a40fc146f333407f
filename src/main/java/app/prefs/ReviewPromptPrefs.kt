package app.prefs

import android.content.SharedPreferences

/** The file of the times kept for the app review prompt ("timestamp"). */
class ReviewPromptPrefs(val preferences: SharedPreferences)
