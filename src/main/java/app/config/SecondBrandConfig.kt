package app.config

import app.prefs.SessionStore

/**
 * The GU brand's store, whatever the language: the JP store's flags, with the pages of the stored
 * region on the brand's own domain, as ApiEndpoint names it for "gu".
 */
class SecondBrandConfig(private val regionPreferences: SessionStore) : StandardConfig() {

    /** The stored region, or JP while none is stored (guess: the brand's home market). */
    override val pageRegion: String
        get() = regionPreferences.get() ?: CountryCode.JP.code

    /** The stored language, or Japanese while none is stored (guess). */
    override val pageLocale: String
        get() = regionPreferences.getLanguage() ?: "ja"

    override val webHost: String = "https://www.shop-third.example"

    override fun getCurrencyCode(): String = OtherRegionConfig.currencyOf(pageRegion)
}
