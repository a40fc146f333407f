package app.prefs

class ActionTask(
    val owner: CommonPreferencesRepositoryImpl,
    val selector: Int
) : gs.a_2 {
    /**
     * Any selector other than 0 or 1 calls invalidateCache.
     */
    override fun run() {
        when (selector) {
            0 -> owner.preferences.reset()
            1 -> owner.preferences.refresh()
            else -> owner.preferences.invalidateCache()
        }
    }
}
