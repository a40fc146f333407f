package app.config

/**
 * What a store's configuration is unless it says otherwise. The flags and pages that AppStateBase
 * declares as properties are read here from the store's own members (the names StoreConfig
 * implements), and those members are the JP store's (StoreConfig's) values, with the web pages
 * under the store's own region and locale. A store overrides what differs.
 *
 * Values marked "guess" are not settled by any caller; they were picked by name and neighbours.
 */
abstract class StandardConfig : AppStateBase() {

    /** The store's region as the web paths name it, e.g. "jp". */
    protected abstract val pageRegion: String

    /** The store's language as the web paths name it, e.g. "ja". */
    protected abstract val pageLocale: String

    /** The scheme and host of the brand's web pages and API. */
    protected open val webHost: String get() = WEB_HOST

    // The base's flags and pages, each from the store member it means.

    override val webBaseUrl: String get() = "$webHost/$pageRegion/$pageLocale"

    override val baseUrl: String get() = webBaseUrl

    override val supportedRegions: List<String> get() = listOf(pageRegion)

    override val isCouponEnabled: Boolean get() = isCouponsEnabled()

    /** guess: the in-store mode goes with the store locator. */
    override val isStoreModeEnabled: Boolean get() = isStoreLocatorEnabled()

    override val isScanEnabled: Boolean get() = isBarcodeEnabled

    /** guess: every store scans member and product barcodes. */
    override val isBarcodeEnabled: Boolean get() = true

    /** The message box holds the push messages. */
    override val isMessageBoxEnabled: Boolean get() = isPushNotificationsEnabled()

    override val isMembershipEnabled: Boolean get() = isAccountEnabled()

    override val isOrderHistoryEnabled: Boolean get() = getOrdersUrl().isNotEmpty()

    override val isPurchaseHistoryEnabled: Boolean get() = getPurchaseHistoryUrl().isNotEmpty()

    /** guess: picking up in a store goes with the store stock. */
    override val isProductPickupEnabled: Boolean get() = isStockStatusEnabled()

    override val isStoreSelectionEnabled: Boolean get() = isStoreLocatorEnabled()

    /** A fixed configuration has nothing to apply; the store resets its preferences, if any. */
    override fun applySettings() = resetPreferences()

    override fun clearSettings() = clearCache()

    override val isPaymentEnabled: Boolean get() = isCheckoutEnabled()

    override val isReferralCampaignEnabled: Boolean get() = isPromotionsEnabled()

    override val isAffiliateEnabled: Boolean get() = getPartnerId().isNotEmpty()

    /** guess: style hints are a kind of recommendation. */
    override val isStyleHintEnabled: Boolean get() = isRecommendationsEnabled()

    /** guess: feature pages are the banners' campaign pages. */
    override val isFeaturePageEnabled: Boolean get() = isProductFeatureEnabled

    override val isProductFeatureEnabled: Boolean get() = isBannerEnabled()

    override val isForYouEnabled: Boolean get() = isRecommendationsEnabled()

    /** The native app's API of the region: `{region}/api/native-app/v5/{locale}`. */
    override val apiBaseUrl: String get() = "$webHost/$pageRegion/api/native-app/v5/$pageLocale"

    /** guess: no caller reads the API paths below; they follow the API's base. */
    override val imageBaseUrl: String get() = "https://image.shop.example/$pageRegion"

    override val storeApiUrl: String get() = "$apiBaseUrl/stores"

    override val couponApiUrl: String get() = "$apiBaseUrl/coupons"

    override val memberApiUrl: String get() = "$apiBaseUrl/members"

    override val searchApiUrl: String get() = "$apiBaseUrl/products"

    override val recommendationApiUrl: String get() = "$apiBaseUrl/recommendations"

    override val contentApiUrl: String get() = "$apiBaseUrl/cms"

    /** guess: rankings go with recommendations. */
    override val isCategoryRankingEnabled: Boolean get() = isRecommendationsEnabled()

    /** guess: the store has no client id of its own. */
    override val clientId: String get() = ""

    /** The app key of the analytics service. */
    override val appKey: String get() = getAnalyticsKey()

    /** The cart page, as UrlBuilder.getCartUrl builds it. */
    override val cartUrl: String get() = "$webBaseUrl/cart/"

    /** guess: the checkout page beside the cart. */
    override val checkoutUrl: String get() = "$webBaseUrl/checkout/"

    override val isInAppMessageEnabled: Boolean get() = isPushNotificationsEnabled()

    override val isNotificationSettingEnabled: Boolean get() = isPushNotificationsEnabled()

    /** guess: the terms and privacy pages under the region's root. */
    override val termsUrl: String get() = "$webBaseUrl/terms"

    override val privacyPolicyUrl: String get() = "$webBaseUrl/privacy"

    /** guess: the contact form is reached from the FAQ. */
    override val contactUrl: String get() = getFaqUrl()

    /** Shopping preferences are set in the US store only. */
    override val isPreferenceSettingEnabled: Boolean get() = this is UsConfig

    /** guess: search and recommendations are the Flutter screens wherever they are offered. */
    override val isFlutterSearchEnabled: Boolean get() = isSearchEnabled()

    override val isFlutterRecommendationEnabled: Boolean get() = isRecommendationsEnabled()

    /** The member screen's survey runs where the store names its Qualtrics brand. */
    override val isQualtricsEnabled: Boolean get() = qualtricsBrandId.isNotEmpty()

    override val storeLocatorUrl: String get() = getStoreMapUrl()

    /** guess: special features are promotions. */
    override val isSpecialFeatureEnabled: Boolean get() = isPromotionsEnabled()

    override val orderHistoryUrl: String get() = getOrdersUrl()

    override val accountSettingsUrl: String get() = getDetailsUrl()

    /** guess: off in every store. */
    override val isCartIdealEnabled: Boolean get() = false

    /** guess: linking an account starts at the registration page. */
    override val accountLinkUrl: String get() = getRegistrationUrl()

    /** guess: the licence screen is offered everywhere. */
    override val isLicenseEnabled: Boolean get() = true

    override val reviewUrl: String get() = getReviewsUrl()

    /** guess: web pages may be opened everywhere. */
    override val isOpenWebPageEnabled: Boolean get() = true

    /** Linking and unlinking accounts go with social login. */
    override val isAccountLinkEnabled: Boolean get() = isSocialLoginEnabled()

    override val isAccountUnlinkEnabled: Boolean get() = isSocialLoginEnabled()

    override val variant: Variant get() = getDefaultTier()

    /** guess: the catalogue screens are offered everywhere. */
    override val isCatalogEnabled: Boolean get() = true

    /** guess: multi-buy offers are promotions. */
    override val isMultiBuyEnabled: Boolean get() = isPromotionsEnabled()

    override val isStoreStockEnabled: Boolean get() = isStockStatusEnabled()

    override val isWalletEnabled: Boolean get() = getWalletUrl().isNotEmpty()

    /** guess: the push sender comes from the Firebase project, not from here. */
    override val pushSenderId: String get() = ""

    /** guess: the home is the Flutter one, not a web page. */
    override val isWebHomeEnabled: Boolean get() = false

    /** guess: the app's own deep-link scheme. */
    override val deepLinkScheme: String get() = "catalogue"

    override val isDeepLinkEnabled: Boolean get() = true

    override val isAnalyticsEnabled: Boolean get() = isTrackingEnabled()

    override val isCrashReportingEnabled: Boolean get() = isTrackingEnabled()

    override val isReviewPromptEnabled: Boolean get() = isAppRatingEnabled()

    /** The force-update check stays on in every store. */
    override val isForceUpdateEnabled: Boolean get() = true

    override val minimumVersion: String get() = getAppVersionTag()

    /** The maintenance check stays on in every store. */
    override val isMaintenanceEnabled: Boolean get() = true

    override val maintenanceMessage: String get() = getNoticeText()

    override val isTutorialEnabled: Boolean get() = isOnboardingEnabled

    /** The onboarding gate stays on in every store. */
    override val isOnboardingEnabled: Boolean get() = true

    override val isGeoLocationEnabled: Boolean get() = isStoreLocatorEnabled()

    override val isNewHomeEnabled: Boolean get() = variant == Variant.V2

    override val isWomenCategoryEnabled: Boolean get() = getBrandList().contains("women")

    override val hasWithdrawal: Boolean get() = getWithdrawalUrl().isNotEmpty()

    /** guess: the IQ chat assistant is offered as in the JP store. */
    override fun isIqEnabled(): Boolean = true

    /** guess: the IQ chat page under the region's root. */
    override fun iqConfiguration(): String = "$webBaseUrl/iq/"

    override fun getStoreSearchUrl(): String = getStoreMapUrl()

    /** guess: the page that openOpFragment opens is the region's top page. */
    override fun getOpUrl(): String = "$webBaseUrl/"

    // The store's own members: the values that the JP store (StoreConfig) has, the pages under
    // this store's root.

    override fun isCartEnabled(): Boolean = true

    override fun isWishlistEnabled(): Boolean = true

    override fun isDebugMenuEnabled(): Boolean = false

    override fun getHelpUrl(): String = ""

    /** guess: the FAQ of the region. */
    override fun getFaqUrl(): String = "https://faq.shop.example/$pageRegion/"

    override fun getAnalyticsKey(): String = ""

    override fun getCurrencyCode(): String = "JPY"

    override fun getPurchaseHistoryUrl(): String = "$webBaseUrl/member/purchase/history"

    override fun isGuestBrowsingEnabled(): Boolean = false

    override fun isRecommendationsEnabled(): Boolean = true

    override fun isBetaFeatureEnabled(): Boolean = false

    override fun isGiftWrapEnabled(): Boolean = true

    override fun isKioskModeEnabled(): Boolean = false

    override fun isCouponsEnabled(): Boolean = true

    override fun isCheckoutEnabled(): Boolean = true

    override fun isSocialLoginEnabled(): Boolean = false

    override fun isSearchEnabled(): Boolean = true

    override fun isGiftCardEnabled(): Boolean = true

    override fun isLanguageSwitchEnabled(): Boolean = true

    override fun isFreeShippingEnabled(): Boolean = true

    override fun isAccountEnabled(): Boolean = true

    override fun isTrackingEnabled(): Boolean = true

    override fun isStoreLocatorEnabled(): Boolean = true

    override fun resetPreferences() = Unit

    override fun isPhoneVerifyEnabled(): Boolean = false

    override fun isEmailOptInEnabled(): Boolean = false

    override fun isAgeGateEnabled(): Boolean = false

    override fun isRegionSelectorEnabled(): Boolean = true

    override fun getBrandList(): List<String> = listOf("top", "women", "men")

    override fun isPushNotificationsEnabled(): Boolean = true

    override fun getDefaultLocale(): String = ""

    override fun getOnlineStoreUrlFormat(): String = "$webBaseUrl/member/orders/online-store/%s"

    override fun getAppVersionTag(): String = ""

    override fun isVipAccessEnabled(): Boolean = false

    override fun getAddressesUrl(): String = "$webBaseUrl/member/addresses"

    override fun getSearchHint(): String = ""

    override fun getWalletUrl(): String = "$webBaseUrl/member/wallet"

    override fun getLanguageTag(): String = ""

    override fun getEmailEditUrl(): String = "$webBaseUrl/member/email/edit"

    override fun isSizeGuideEnabled(): Boolean = true

    override fun getPasswordEditUrl(): String = "$webBaseUrl/account/password/edit"

    override fun isEcoInfoEnabled(): Boolean = true

    override fun getDetailsUrl(): String = "$webBaseUrl/member/details"

    override fun isFavoritesEnabled(): Boolean = true

    override fun getMySizeUrl(): String = "$webBaseUrl/member/mysize"

    override fun isCookieBannerEnabled(): Boolean = false

    override fun getSupportPhone(): String = ""

    override fun getOrdersUrl(): String = "$webBaseUrl/member/orders"

    override fun isSubscriptionEnabled(): Boolean = false

    override fun getOrderSettingsUrl(): String = "$webBaseUrl/member/order-settings"

    override fun isRegionLockEnabled(): Boolean = false

    override fun isWeatherEnabled(): Boolean = true

    override fun getRegistrationUrl(): String = "$webBaseUrl/account/registry"

    override fun isDarkModeEnabled(): Boolean = false

    override fun getReviewsUrl(): String = "$webBaseUrl/member/reviews"

    override fun isStockStatusEnabled(): Boolean = true

    override fun isVideoEnabled(): Boolean = false

    override fun getWithdrawalUrl(): String = "$webBaseUrl/account/withdrawal"

    override fun clearCache() = Unit

    override fun isBiometricLoginEnabled(): Boolean = false

    override fun isReviewsEnabled(): Boolean = true

    override fun getDefaultTier(): Variant = Variant.V2

    override fun getStoreMapUrl(): String = "https://map.shop.example/$pageRegion/$pageLocale/"

    override fun getCampaignId(): String = ""

    override fun isBannerEnabled(): Boolean = true

    override fun getPromoCode(): String = ""

    override fun isPriceAlertsEnabled(): Boolean = true

    override fun isReturnsEnabled(): Boolean = true

    override fun isPromotionsEnabled(): Boolean = true

    /** guess: a store id of the JP store's kind is only known for the JP store (StoreConfig). */
    override fun getStoreId(): String = ""

    override fun isAdsEnabled(): Boolean = false

    override fun isGiftFinderEnabled(): Boolean = false

    override fun isLoyaltyEnabled(): Boolean = false

    override fun isLiveChatEnabled(): Boolean = false

    override fun isAppRatingEnabled(): Boolean = true

    override fun getNoticeText(): String = ""

    override fun isSizeChartEnabled(): Boolean = true

    override fun getPartnerId(): String = ""

    override fun isLiveUpdatesEnabled(): Boolean = true

    override fun isNewsletterEnabled(): Boolean = true

    override fun isLegacyCheckoutEnabled(): Boolean = false

    companion object {
        /** The web host of the store's pages, as StoreConfig's pages name it. */
        const val WEB_HOST = "https://www.shop.example"
    }
}
