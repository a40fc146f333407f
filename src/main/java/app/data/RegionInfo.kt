package app.data

/**
 * Supplies brand, country, region and locale strings for the app.
 */
interface RegionInfo {

    fun getBrand(): String

    fun getCountry(): String

    fun getRegion(): String

    fun getLocale(): String
}
