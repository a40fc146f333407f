package app.config

import app.prefs.SessionStore

/**
 * The build brand's stores outside JP, the US and Korea: the European stores, which the
 * country switcher moves between. The region and language are read from the stored region on
 * every call, so the pages and the currency follow a switch at once.
 */
class OtherRegionConfig(private val regionPreferences: SessionStore) : EuFeatureFlags() {

    /** The stored region, or the United Kingdom while none is stored (guess: the first EU store). */
    override val pageRegion: String
        get() = regionPreferences.get() ?: CountryCode.UNITED_KINGDOM.code

    /** The stored language, or English while none is stored (guess). */
    override val pageLocale: String
        get() = regionPreferences.getLanguage() ?: "en"

    override fun getCurrencyCode(): String = currencyOf(pageRegion)

    /** European pages ask for cookie consent (guess). */
    override fun isCookieBannerEnabled(): Boolean = true

    companion object {
        /** The ISO 4217 code of a European region's currency; the euro unless the country has its own. */
        fun currencyOf(region: String): String = when (region) {
            CountryCode.UNITED_KINGDOM.code -> "GBP"
            CountryCode.DENMARK.code -> "DKK"
            CountryCode.SWEDEN.code -> "SEK"
            CountryCode.POLAND.code -> "PLN"
            CountryCode.CZECH_REPUBLIC.code -> "CZK"
            CountryCode.HUNGARY.code -> "HUF"
            CountryCode.ROMANIA.code -> "RON"
            CountryCode.BULGARIA.code -> "BGN"
            CountryCode.JP.code -> "JPY"
            CountryCode.US.code -> "USD"
            CountryCode.KR.code -> "KRW"
            else -> "EUR"
        }
    }
}
