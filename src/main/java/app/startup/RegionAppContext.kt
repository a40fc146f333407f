package app.startup

import android.app.Application
import app.prefs.SessionStore

/**
 * Holds the [Application] together with its region preferences.
 *
 * @property application The application instance.
 * @property regionPreferences The session store for region preferences.
 */
class RegionAppContext(
    val application: Application,
    val regionPreferences: SessionStore
)
