package app.settings

import app.prefs.EnvironmentPreferences

/**
 * The process-wide hold of the stored environment preference, so that code outside the graph can
 * read it. The graph sets [preferences] when it builds the feature-flag configuration.
 */
object EnvironmentSettings {

    lateinit var preferences: EnvironmentPreferences
}
