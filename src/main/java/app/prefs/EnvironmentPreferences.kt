package app.prefs

/**
 * The stored backend environment: the value of an AppEnvironment (CookieWriterImpl compares it
 * with "1" for canary and "3" for marty), or null while none is stored.
 */
interface EnvironmentPreferences {
    fun get(): String?

    fun set(value: String?)
}
