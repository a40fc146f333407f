/*
 * Supplies the fixed settings of the Japanese store as a singleton StandardConfig: region jp,
 * locale ja, currency JPY, account and order page addresses, and feature switches. Every value is
 * a val set when the object is first initialized, and every override simply returns a private
 * field or a literal, so nothing changes at runtime. Switches answered with a literal false have
 * no backing field, so turning one on means editing that method itself. The two maintenance
 * overrides have empty bodies.
 */
package app.config

import app.filter.state.FilterState

object StoreConfig : StandardConfig() {

    /**
     * The member URLs below write the jp and ja path segments as literals instead of building them
     * from these two values, so changing region or locale leaves those URLs untouched; only the
     * FAQ address lacks the segments.
     */
    override val pageRegion: String = "jp"

    override val pageLocale: String = "ja"

    private val defaultTier: Variant = Variant.V2

    // Compares the same instance, so this always yields the JP04 id
    private val storeId: String =
        if (FilterState.SuccessState != FilterState.SuccessState) "ExampleStoreJP07"
        else "ExampleStoreJP04"

    /**
     * ISO 4217 code for the yen, returned as-is by getCurrencyCode.
     */
    private val currencyCode: String = "JPY"

    /**
     * Like campaignId, defaultLocale and regionCode below, this holds an empty string that its
     * getter returns unchanged; no getter here substitutes another value.
     */
    private val promoCode: String = ""

    private val campaignId: String = ""

    private val defaultLocale: String = ""

    private val regionCode: String = ""

    /**
     * The store map uses a separate map host and is the only address here ending with a slash; the
     * member and account pages have no trailing slash.
     */
    private val storeMapUrl: String = "https://map.shop.example/jp/ja/"

    /**
     * Registration, password edit and withdrawal sit under the account path, while the other
     * personal pages sit under the member path.
     */
    private val registrationUrl: String = "https://www.shop.example/jp/ja/account/registry"

    private val purchaseHistoryUrl: String = "https://www.shop.example/jp/ja/member/purchase/history"

    private val ordersUrl: String = "https://www.shop.example/jp/ja/member/orders"

    private val mySizeUrl: String = "https://www.shop.example/jp/ja/member/mysize"

    private val reviewsUrl: String = "https://www.shop.example/jp/ja/member/reviews"

    private val detailsUrl: String = "https://www.shop.example/jp/ja/member/details"

    private val emailEditUrl: String = "https://www.shop.example/jp/ja/member/email/edit"

    private val passwordEditUrl: String = "https://www.shop.example/jp/ja/account/password/edit"

    private val orderSettingsUrl: String = "https://www.shop.example/jp/ja/member/order-settings"

    private val walletUrl: String = "https://www.shop.example/jp/ja/member/wallet"

    private val addressesUrl: String = "https://www.shop.example/jp/ja/member/addresses"

    private val withdrawalUrl: String = "https://www.shop.example/jp/ja/account/withdrawal"

    private val helpUrl: String = ""

    /**
     * The only address on the FAQ host and the only one without jp/ja segments, so a locale change
     * made in the other URLs won't reach it.
     */
    private val faqUrl: String = "https://faq.shop.example/articles/FAQ/100007403"

    private val supportPhone: String = ""

    private val partnerId: String = ""

    /**
     * From here on, the Boolean fields are switches set to true; each matching override returns
     * its field unchanged.
     */
    private val regionSelectorEnabled: Boolean = true

    private val storeLocatorEnabled: Boolean = true

    private val sizeGuideEnabled: Boolean = true

    private val newsletterEnabled: Boolean = true

    private val freeShippingEnabled: Boolean = true

    private val reviewsEnabled: Boolean = true

    private val cartEnabled: Boolean = true

    private val weatherEnabled: Boolean = true

    /**
     * A read-only list kept in this order; getBrandList hands out this same instance on every
     * call.
     */
    private val brandList: List<String> = listOf("top", "women", "men")

    private val checkoutEnabled: Boolean = true

    private val languageSwitchEnabled: Boolean = true

    private val trackingEnabled: Boolean = true

    private val stockStatusEnabled: Boolean = true

    private val ecoInfoEnabled: Boolean = true

    private val bannerEnabled: Boolean = true

    private val wishlistEnabled: Boolean = true

    private val giftCardEnabled: Boolean = true

    private val returnsEnabled: Boolean = true

    /**
     * Format string with one %s slot: String.format with the argument 123 gives an address ending
     * in /online-store/123, and formatting without an argument throws
     * MissingFormatArgumentException.
     */
    private val onlineStoreUrlFormat: String = "https://www.shop.example/jp/ja/member/orders/online-store/%s"

    private val accountEnabled: Boolean = true

    private val analyticsKey: String = ""

    private val giftWrapEnabled: Boolean = true

    private val couponsEnabled: Boolean = true

    private val sizeChartEnabled: Boolean = true

    private val recommendationsEnabled: Boolean = true

    private val promotionsEnabled: Boolean = true

    private val searchEnabled: Boolean = true

    private val favoritesEnabled: Boolean = true

    private val priceAlertsEnabled: Boolean = true

    private val languageTag: String = ""

    private val appVersionTag: String = ""

    private val searchHint: String = ""

    private val pushNotificationsEnabled: Boolean = true

    private val appRatingEnabled: Boolean = true

    private val noticeText: String = ""

    private val liveUpdatesEnabled: Boolean = true

    /**
     * Guest browsing has no field, like the other switches answered with a literal false, so
     * enabling it means changing this return.
     */
    override fun isGuestBrowsingEnabled(): Boolean {
        return false
    }

    override fun isRecommendationsEnabled(): Boolean {
        return recommendationsEnabled
    }

    override fun isBetaFeatureEnabled(): Boolean {
        return false
    }

    override fun isGiftWrapEnabled(): Boolean {
        return giftWrapEnabled
    }

    override fun isKioskModeEnabled(): Boolean {
        return false
    }

    override fun isCouponsEnabled(): Boolean {
        return couponsEnabled
    }

    override fun isCheckoutEnabled(): Boolean {
        return checkoutEnabled
    }

    override fun isSocialLoginEnabled(): Boolean {
        return false
    }

    override fun isSearchEnabled(): Boolean {
        return searchEnabled
    }

    override fun isGiftCardEnabled(): Boolean {
        return giftCardEnabled
    }

    override fun isLanguageSwitchEnabled(): Boolean {
        return languageSwitchEnabled
    }

    override fun isFreeShippingEnabled(): Boolean {
        return freeShippingEnabled
    }

    override fun isAccountEnabled(): Boolean {
        return accountEnabled
    }

    override fun isTrackingEnabled(): Boolean {
        return trackingEnabled
    }

    override fun isStoreLocatorEnabled(): Boolean {
        return storeLocatorEnabled
    }

    /**
     * Empty body, so calling this on the JP config has no effect.
     */
    override fun resetPreferences() {
    }

    override fun isPhoneVerifyEnabled(): Boolean {
        return false
    }

    override fun isEmailOptInEnabled(): Boolean {
        return false
    }

    override fun isAgeGateEnabled(): Boolean {
        return false
    }

    override fun isRegionSelectorEnabled(): Boolean {
        return regionSelectorEnabled
    }

    override fun getBrandList(): List<String> {
        return brandList
    }

    override fun getHelpUrl(): String {
        return helpUrl
    }

    /**
     * Fixed at false; no build or runtime flag is consulted.
     */
    override fun isDebugMenuEnabled(): Boolean {
        return false
    }

    override fun isPushNotificationsEnabled(): Boolean {
        return pushNotificationsEnabled
    }

    override fun getDefaultLocale(): String {
        return defaultLocale
    }

    override fun getAnalyticsKey(): String {
        return analyticsKey
    }

    /**
     * Returns the unformatted string with its %s still in place.
     */
    override fun getOnlineStoreUrlFormat(): String {
        return onlineStoreUrlFormat
    }

    override fun getRegionCode(): String {
        return regionCode
    }

    override fun getAppVersionTag(): String {
        return appVersionTag
    }

    override fun isVipAccessEnabled(): Boolean {
        return false
    }

    override fun getAddressesUrl(): String {
        return addressesUrl
    }

    override fun getSearchHint(): String {
        return searchHint
    }

    override fun getWalletUrl(): String {
        return walletUrl
    }

    override fun getLanguageTag(): String {
        return languageTag
    }

    override fun getEmailEditUrl(): String {
        return emailEditUrl
    }

    override fun isSizeGuideEnabled(): Boolean {
        return sizeGuideEnabled
    }

    override fun getPasswordEditUrl(): String {
        return passwordEditUrl
    }

    override fun isEcoInfoEnabled(): Boolean {
        return ecoInfoEnabled
    }

    override fun getDetailsUrl(): String {
        return detailsUrl
    }

    override fun isFavoritesEnabled(): Boolean {
        return favoritesEnabled
    }

    override fun getMySizeUrl(): String {
        return mySizeUrl
    }

    override fun isCookieBannerEnabled(): Boolean {
        return false
    }

    override fun getSupportPhone(): String {
        return supportPhone
    }

    override fun isCartEnabled(): Boolean {
        return cartEnabled
    }

    override fun getOrdersUrl(): String {
        return ordersUrl
    }

    override fun isSubscriptionEnabled(): Boolean {
        return false
    }

    override fun getOrderSettingsUrl(): String {
        return orderSettingsUrl
    }

    override fun isRegionLockEnabled(): Boolean {
        return false
    }

    override fun getPurchaseHistoryUrl(): String {
        return purchaseHistoryUrl
    }

    override fun isWeatherEnabled(): Boolean {
        return weatherEnabled
    }

    override fun getRegistrationUrl(): String {
        return registrationUrl
    }

    override fun isDarkModeEnabled(): Boolean {
        return false
    }

    override fun getReviewsUrl(): String {
        return reviewsUrl
    }

    override fun isStockStatusEnabled(): Boolean {
        return stockStatusEnabled
    }

    override fun getFaqUrl(): String {
        return faqUrl
    }

    override fun isVideoEnabled(): Boolean {
        return false
    }

    override fun getWithdrawalUrl(): String {
        return withdrawalUrl
    }

    /**
     * Empty like resetPreferences; calling it does nothing here.
     */
    override fun clearCache() {
    }

    override fun isBiometricLoginEnabled(): Boolean {
        return false
    }

    override fun isReviewsEnabled(): Boolean {
        return reviewsEnabled
    }

    /**
     * Returns the V2 tier held in defaultTier.
     */
    override fun getDefaultTier(): Variant {
        return defaultTier
    }

    override fun getStoreMapUrl(): String {
        return storeMapUrl
    }

    override fun getCampaignId(): String {
        return campaignId
    }

    override fun isBannerEnabled(): Boolean {
        return bannerEnabled
    }

    override fun getPromoCode(): String {
        return promoCode
    }

    override fun isPriceAlertsEnabled(): Boolean {
        return priceAlertsEnabled
    }

    override fun isReturnsEnabled(): Boolean {
        return returnsEnabled
    }

    override fun isPromotionsEnabled(): Boolean {
        return promotionsEnabled
    }

    /**
     * Returns the id computed once at initialization; the FilterState comparison is not re-run on
     * each call.
     */
    override fun getStoreId(): String {
        return storeId
    }

    override fun isAdsEnabled(): Boolean {
        return false
    }

    override fun getCurrencyCode(): String {
        return currencyCode
    }

    override fun isGiftFinderEnabled(): Boolean {
        return false
    }

    override fun isWishlistEnabled(): Boolean {
        return wishlistEnabled
    }

    override fun isLoyaltyEnabled(): Boolean {
        return false
    }

    override fun isLiveChatEnabled(): Boolean {
        return false
    }

    override fun isAppRatingEnabled(): Boolean {
        return appRatingEnabled
    }

    override fun getNoticeText(): String {
        return noticeText
    }

    override fun isSizeChartEnabled(): Boolean {
        return sizeChartEnabled
    }

    override fun getPartnerId(): String {
        return partnerId
    }

    override fun isLiveUpdatesEnabled(): Boolean {
        return liveUpdatesEnabled
    }

    override fun isNewsletterEnabled(): Boolean {
        return newsletterEnabled
    }

    override fun isLegacyCheckoutEnabled(): Boolean {
        // Fixed at false, independent of checkoutEnabled, which makes isCheckoutEnabled return
        // true.
        return false
    }
}

/**
 * The JP store of the build's brand under the name that the graph picks by country: the fixed JP
 * configuration above.
 */
typealias JpRegionConfig = StoreConfig
