package app.prefs

/**
 * The selected region and language, and the regions chosen before. DefaultRegionPreferences
 * keeps them in SharedPreferences.
 */
interface SessionStore {
    fun setLanguage(language: String?)

    fun getLanguage(): String?

    fun setRegion(region: String?)

    fun getLastSelection(): String?

    /**
     * The regions chosen so far, each once, in the order they were first chosen.
     */
    fun getRegionHistory(): List<String>

    fun addRegionHistory(region: String)

    /**
     * The stored region, or null when none has been chosen.
     */
    fun get(): String?

    /**
     * Forgets the chosen region and language, so the next start asks for them again.
     */
    fun clear() {
        setRegion(null)
        setLanguage(null)
    }
}
