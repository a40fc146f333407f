/*
 * Implements LocaleStore by delegating each call to a SessionStore.
 */
package app.account

import app.prefs.SessionStore

class LocaleStoreImpl(private val regionPreferences: SessionStore) : LocaleStore {

  override fun setLanguage(language: String) {
    regionPreferences.setLanguage(language)
  }

  override fun getLanguage(): String? {
    return regionPreferences.getLanguage()
  }

  override fun getLocalePair(): Pair<String, String>? {
    // The last selection must hold two comma-separated parts. A null selection gives null, and a
    // value without a comma throws on it[1].
    return regionPreferences.getLastSelection()?.split(",")?.let {
      it[0] to it[1]
    }
  }

  override fun getRegion(defaultRegion: String): String {
    // Falls back to the caller's default only when the store returns null.
    return regionPreferences.get() ?: defaultRegion
  }

  override fun setRegion(region: String) {
    regionPreferences.setRegion(region)
  }

  override fun setCountry(region: String) {
    // Country values are added to the region history, not set as the current region.
    regionPreferences.addRegionHistory(region)
  }
}
