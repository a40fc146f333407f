package app.config

/**
 * The US store: a UsConfig, so shopping preferences, the UKS order labels and miles for store
 * distances apply. Its pages are under "us/en", in dollars.
 */
object UsRegionConfig : UsConfig() {

    override val pageRegion: String = "us"

    override val pageLocale: String = "en"

    override fun getCurrencyCode(): String = "USD"

    /** Home deliveries of US orders are the US shipping kind (OrderDisplayHelper reads this). */
    override fun isLanguageSwitchEnabled(): Boolean = false
}
