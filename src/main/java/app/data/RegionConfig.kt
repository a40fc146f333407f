/*
 * Supplies brand, country, region and locale from constructor defaults, falling back to
 * SessionStore values when those are absent.
 */
package app.data

import java.util.Locale
import app.prefs.SessionStore

class RegionConfig(
    private val defaultBrand: String,
    private val defaultRegion: String,
    private val regionPreferences: SessionStore,
    private val euMinorCountryList: List<String>
) : RegionInfo {

    override fun getBrand(): String = defaultBrand

    override fun getCountry(): String = "RS"

    override fun getRegion(): String {
        // Without a configured default region, use the stored one if there is any
        val region = if (defaultRegion == "not_set") regionPreferences.get() ?: defaultRegion else defaultRegion
        // Regions in the list get an "eu-" prefix, so "de" becomes "eu-de". An empty list leaves
        // every region unchanged.
        return if (euMinorCountryList.isEmpty()) region else {
            if (region in euMinorCountryList) "eu-$region" else region
        }
    }

    override fun getLocale(): String {
        // A stored language comes first. Otherwise the region decides: "jp" gives Japanese, "kr"
        // gives Korean, and anything else, including prefixed regions, gives English.
        return regionPreferences.getLanguage() ?: Locale.getDefault().language.run {
            when (getRegion()) {
                "jp" -> Locale.JAPANESE.language
                "kr" -> Locale.KOREAN.language
                else -> Locale.ENGLISH.language
            }
        }
    }
}
