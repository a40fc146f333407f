/*
 * Keeps the language, the current region, the last selection and a region history in one
 * SharedPreferences, and writes each change with a synchronous commit. get() returns the region
 * that setRegion stored, and SharedAccountPreferences uses that value as the key for its
 * per-region entries.
 */
package app.prefs

import android.content.SharedPreferences

class DefaultRegionPreferences(val preferences: SharedPreferences) : SessionStore {

    override fun setLanguage(language: String?) {
        preferences.edit().putString("language", language).commit()
    }

    override fun getLanguage(): String? {
        return preferences.getString("language", null)
    }

    override fun setRegion(region: String?) {
        preferences.edit().putString("region", region).commit()
    }

    override fun getLastSelection(): String? {
        return preferences.getString("last_selection", null)
    }

    // The region history is stored as a comma-separated list.
    override fun getRegionHistory(): List<String> {
        val regionList = preferences.getString("region_history", "")
        // Without this check, "".split(",") would return [""], a list holding one empty region.
        if (regionList.isNullOrEmpty()) {
            return emptyList()
        }
        return regionList.split(",")
    }

    override fun addRegionHistory(region: String) {
        val regionList = getRegionHistory().toMutableList()
        // Duplicates are skipped, so each region appears once, in the order it was first added.
        // For example, adding "fr" to "de,fr" leaves the stored string unchanged.
        if (regionList.contains(region)) {
            return
        }
        regionList.add(region)
        preferences.edit().putString("region_history", regionList.joinToString(",")).commit()
    }

    override fun get(): String? {
        return preferences.getString("region", null)
    }
}
