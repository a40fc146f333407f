package app.config

/**
 * The Korean store, this build's default country. It is a RegionConfig: the legacy basket
 * migration, the chat id prefill and the KR onboarding consent migration run for it. Its pages are
 * under "kr/ko"; everything the Korean code paths do not set apart is as in the JP store. It is
 * FeatureFlagsEnabled: Home reminds the user to recheck the notification settings when the
 * remote config's consent overwrite asks for it (the KR consent re-confirmation), and order status
 * shows the shipping steps of this store.
 */
object KrRegionConfig : RegionConfig(), common.FeatureFlagsEnabled {

    override val pageRegion: String = "kr"

    override val pageLocale: String = "ko"

    override fun getCurrencyCode(): String = "KRW"
}
