package app.config

/**
 * The JP store of a brand other than UQ and GU (the graph's catch-all brand supports JP only): the
 * JP store's flags, with its pages on the brand's own domain, as ApiEndpoint names it for "pl".
 */
object DefaultBrandJpConfig : StandardConfig() {

    override val pageRegion: String = "jp"

    override val pageLocale: String = "ja"

    /** guess: the second brand's domain of ApiEndpoint. */
    override val webHost: String = "https://www.shop-second.example"

    override fun getCurrencyCode(): String = "JPY"
}
