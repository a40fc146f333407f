/*
 * Pairs a brand string with the SessionStore used for region preferences.
 */
package app.data

import app.prefs.SessionStore

class BrandSettings(
    val brand: String,
    val regionPreferences: SessionStore
)
