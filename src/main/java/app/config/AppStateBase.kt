package app.config

import core.ServiceType

/**
 * This declares every feature flag and endpoint a concrete app state must supply. Nothing has a
 * default, so a new member here forces every subclass to implement it.
 */
abstract class AppStateBase {

    abstract val isCouponEnabled: Boolean

    abstract val isStoreModeEnabled: Boolean

    abstract val isScanEnabled: Boolean

    abstract fun isCartEnabled(): Boolean

    abstract fun isWishlistEnabled(): Boolean

    abstract val isMessageBoxEnabled: Boolean

    abstract val isMembershipEnabled: Boolean

    abstract val isOrderHistoryEnabled: Boolean

    abstract val isPurchaseHistoryEnabled: Boolean

    abstract val isProductPickupEnabled: Boolean

    abstract val isStoreSelectionEnabled: Boolean

    /**
     * How settings are applied is left entirely to subclasses. This pairs with clearSettings.
     */
    abstract fun applySettings()

    abstract val isPaymentEnabled: Boolean

    abstract val isReferralCampaignEnabled: Boolean

    abstract val isAffiliateEnabled: Boolean

    abstract val isStyleHintEnabled: Boolean

    abstract val supportedRegions: List<String>

    /**
     * URLs are plain strings. Nothing here checks their format or trailing slashes, so callers get
     * exactly what the subclass returns.
     */
    abstract val baseUrl: String

    abstract val isFeaturePageEnabled: Boolean

    abstract val isForYouEnabled: Boolean

    abstract val apiBaseUrl: String

    abstract val webBaseUrl: String

    abstract val imageBaseUrl: String

    abstract val storeApiUrl: String

    abstract val couponApiUrl: String

    abstract val isCategoryRankingEnabled: Boolean

    abstract val clientId: String

    abstract val appKey: String

    abstract val memberApiUrl: String

    abstract val cartUrl: String

    abstract val checkoutUrl: String

    abstract val isInAppMessageEnabled: Boolean

    abstract fun getHelpUrl(): String

    abstract val isNotificationSettingEnabled: Boolean

    abstract val termsUrl: String

    abstract val isPreferenceSettingEnabled: Boolean

    abstract val privacyPolicyUrl: String

    abstract val isFlutterSearchEnabled: Boolean

    abstract fun getFaqUrl(): String

    abstract val isFlutterRecommendationEnabled: Boolean

    abstract val contactUrl: String

    abstract val isQualtricsEnabled: Boolean

    /**
     * The Qualtrics brand, project and intercept of the member screen's survey; empty where a
     * region has none.
     */
    open val qualtricsBrandId: String get() = ""

    open val qualtricsProjectId: String get() = ""

    open val qualtricsInterceptId: String get() = ""

    abstract val storeLocatorUrl: String

    abstract val isSpecialFeatureEnabled: Boolean

    abstract val orderHistoryUrl: String

    abstract val isProductFeatureEnabled: Boolean

    abstract val accountSettingsUrl: String

    abstract val isCartIdealEnabled: Boolean

    abstract val accountLinkUrl: String

    abstract val isLicenseEnabled: Boolean

    abstract val reviewUrl: String

    abstract val isOpenWebPageEnabled: Boolean

    abstract val searchApiUrl: String

    abstract fun clearSettings()

    abstract val isAccountLinkEnabled: Boolean

    abstract val isAccountUnlinkEnabled: Boolean

    abstract val variant: Variant

    /** Store distances are shown in kilometres, except by the US store, which shows miles. */
    open fun distanceInKilometers(): Boolean = this !is UsConfig

    abstract fun getAnalyticsKey(): String

    abstract val recommendationApiUrl: String

    abstract val isCatalogEnabled: Boolean

    abstract val contentApiUrl: String

    abstract val isMultiBuyEnabled: Boolean

    abstract val isStoreStockEnabled: Boolean

    abstract val isWalletEnabled: Boolean

    abstract val pushSenderId: String

    abstract val isWebHomeEnabled: Boolean

    abstract val deepLinkScheme: String

    abstract val isDeepLinkEnabled: Boolean

    abstract val isAnalyticsEnabled: Boolean

    abstract val isCrashReportingEnabled: Boolean

    abstract val isReviewPromptEnabled: Boolean

    abstract val isForceUpdateEnabled: Boolean

    /**
     * This is a String, not a number, so any ordering against the running version is the reader's
     * job.
     */
    abstract val minimumVersion: String

    abstract val isMaintenanceEnabled: Boolean

    abstract val maintenanceMessage: String

    abstract fun isDebugMenuEnabled(): Boolean

    abstract val isTutorialEnabled: Boolean

    abstract val isOnboardingEnabled: Boolean

    abstract val isGeoLocationEnabled: Boolean

    abstract val isBarcodeEnabled: Boolean

    abstract val isNewHomeEnabled: Boolean

    abstract val isWomenCategoryEnabled: Boolean

    /**
     * The ISO 4217 code of the store's currency (StoreConfig gives "JPY").
     */
    abstract fun getCurrencyCode(): String

    /**
     * The currency that analytics sends with shopping events; the same code as getCurrencyCode.
     */
    fun getCurrency(): String = getCurrencyCode()

    /**
     * Whether the IQ chat assistant (its button, bubble and page content) is offered.
     */
    abstract fun isIqEnabled(): Boolean

    /**
     * The base URL of the IQ chat page; IqChatRepository.buildIqUrl appends the page query to it.
     */
    abstract fun iqConfiguration(): String

    /**
     * The member's purchase history page (StoreConfig: .../member/purchase/history), which
     * Navigator.openPurchaseHistory opens in a modal web view.
     */
    abstract fun getPurchaseHistoryUrl(): String

    /**
     * The web page for finding a store, which Navigator.openStoreSearch opens.
     */
    abstract fun getStoreSearchUrl(): String

    /**
     * The web page that Navigator.openOpFragment opens in a web view fragment.
     */
    abstract fun getOpUrl(): String

    /**
     * Whether the store offers membership withdrawal in the app; the account settings screen shows
     * its loading state while it is on.
     */
    abstract val hasWithdrawal: Boolean

    /**
     * A flag that is off by default: no state turns it on, so readers see false.
     */
    open fun isDefaultOffEnabled(): Boolean = false

    /**
     * Whether product feature blocks are shown, as read by the view models that take the state
     * once at construction.
     */
    open fun isFeatureEnabled(): Boolean = isProductFeatureEnabled

    /**
     * The store's region code, as the web pages' cookies name it; empty when the store has none.
     */
    open fun getRegionCode(): String = ""

    /**
     * Whether this is the Japanese store, the one that sells in yen.
     */
    fun isJapan(): Boolean = getCurrencyCode() == "JPY"

    /**
     * Whether the virtual waiting room (CaldaTra) takes part in the web pages' checkout; off unless
     * a store turns it on.
     */
    open fun isCaldaTraEnabled(): Boolean = false


    // The store's own flags and pages, as each configuration (StoreConfig for the JP store)
    // declares them. StandardConfig reads the flags above from these.

    abstract fun isGuestBrowsingEnabled(): Boolean

    abstract fun isRecommendationsEnabled(): Boolean

    abstract fun isBetaFeatureEnabled(): Boolean

    abstract fun isGiftWrapEnabled(): Boolean

    abstract fun isKioskModeEnabled(): Boolean

    abstract fun isCouponsEnabled(): Boolean

    abstract fun isCheckoutEnabled(): Boolean

    abstract fun isSocialLoginEnabled(): Boolean

    abstract fun isSearchEnabled(): Boolean

    abstract fun isGiftCardEnabled(): Boolean

    abstract fun isLanguageSwitchEnabled(): Boolean

    abstract fun isFreeShippingEnabled(): Boolean

    abstract fun isAccountEnabled(): Boolean

    abstract fun isTrackingEnabled(): Boolean

    abstract fun isStoreLocatorEnabled(): Boolean

    abstract fun isPhoneVerifyEnabled(): Boolean

    abstract fun isEmailOptInEnabled(): Boolean

    abstract fun isAgeGateEnabled(): Boolean

    abstract fun isRegionSelectorEnabled(): Boolean

    abstract fun getBrandList(): List<String>

    abstract fun isPushNotificationsEnabled(): Boolean

    abstract fun getDefaultLocale(): String

    abstract fun getOnlineStoreUrlFormat(): String

    abstract fun getAppVersionTag(): String

    abstract fun isVipAccessEnabled(): Boolean

    abstract fun getAddressesUrl(): String

    abstract fun getSearchHint(): String

    abstract fun getWalletUrl(): String

    abstract fun getLanguageTag(): String

    abstract fun getEmailEditUrl(): String

    abstract fun isSizeGuideEnabled(): Boolean

    abstract fun getPasswordEditUrl(): String

    abstract fun isEcoInfoEnabled(): Boolean

    abstract fun getDetailsUrl(): String

    abstract fun isFavoritesEnabled(): Boolean

    abstract fun getMySizeUrl(): String

    abstract fun isCookieBannerEnabled(): Boolean

    abstract fun getSupportPhone(): String

    abstract fun getOrdersUrl(): String

    abstract fun isSubscriptionEnabled(): Boolean

    abstract fun getOrderSettingsUrl(): String

    abstract fun isRegionLockEnabled(): Boolean

    abstract fun isWeatherEnabled(): Boolean

    abstract fun getRegistrationUrl(): String

    abstract fun isDarkModeEnabled(): Boolean

    abstract fun getReviewsUrl(): String

    abstract fun isStockStatusEnabled(): Boolean

    abstract fun isVideoEnabled(): Boolean

    abstract fun getWithdrawalUrl(): String

    abstract fun isBiometricLoginEnabled(): Boolean

    abstract fun isReviewsEnabled(): Boolean

    abstract fun getDefaultTier(): Variant

    abstract fun getStoreMapUrl(): String

    abstract fun getCampaignId(): String

    abstract fun isBannerEnabled(): Boolean

    abstract fun getPromoCode(): String

    abstract fun isPriceAlertsEnabled(): Boolean

    abstract fun isReturnsEnabled(): Boolean

    abstract fun isPromotionsEnabled(): Boolean

    abstract fun getStoreId(): String

    abstract fun isAdsEnabled(): Boolean

    abstract fun isGiftFinderEnabled(): Boolean

    abstract fun isLoyaltyEnabled(): Boolean

    abstract fun isLiveChatEnabled(): Boolean

    abstract fun isAppRatingEnabled(): Boolean

    abstract fun getNoticeText(): String

    abstract fun isSizeChartEnabled(): Boolean

    abstract fun getPartnerId(): String

    abstract fun isLiveUpdatesEnabled(): Boolean

    abstract fun isNewsletterEnabled(): Boolean

    abstract fun isLegacyCheckoutEnabled(): Boolean

    /** Nothing to reset in a fixed configuration; StoreConfig keeps it empty. */
    abstract fun resetPreferences()

    /** Nothing cached in a fixed configuration; StoreConfig keeps it empty. */
    abstract fun clearCache()

    // The names that the screens read, each reaching the flag or page it means.

    @JvmName("membershipEnabled")
    fun isMembershipEnabled(): Boolean = isMembershipEnabled

    @JvmName("storeSelectionEnabled")
    fun isStoreSelectionEnabled(): Boolean = isStoreSelectionEnabled

    @JvmName("storeStockEnabled")
    fun isStoreStockEnabled(): Boolean = isStoreStockEnabled

    @JvmName("onboardingEnabled")
    fun isOnboardingEnabled(): Boolean = isOnboardingEnabled

    fun variant(): Variant = variant

    @JvmName("readVariant")
    fun getVariant(): Variant = variant

    /** The product list's layout follows the configuration's variant. */
    fun getLayoutVariant(): Variant = variant

    fun isLayoutV2(): Boolean = variant == Variant.V2

    /** The home CMS is asked for its "v2" pages on the second variant. */
    open fun isV2Enabled(): Boolean = variant == Variant.V2

    /** The store search API generation; the second variant sends its keyword origin. */
    fun serviceType(): ServiceType = if (variant == Variant.V2) ServiceType.V2 else ServiceType.V1

    /** The currency a product without a price currency is shown in. */
    open val defaultCurrency: String get() = getCurrencyCode()

    fun defaultCurrency(): String = defaultCurrency

    /** The cart summary block of the member screen goes with the cart. */
    open val isCartSummaryEnabled: Boolean get() = isCartEnabled()

    /** The recently viewed products of the member screen; a guess: shown where favourites are. */
    open val isRecentlyViewedEnabled: Boolean get() = isFavoritesEnabled()

    @JvmName("recentlyViewedEnabled")
    fun isRecentlyViewedEnabled(): Boolean = isRecentlyViewedEnabled

    /** The app id that the recommendation events are sent with. */
    open val appId: String get() = appKey

    // Account settings menu: each item is offered where the store has its page.

    open fun isOrderSettingEnabled(): Boolean = getOrderSettingsUrl().isNotEmpty()

    open fun isENewsLetterEnabled(): Boolean = isNewsletterEnabled()

    open fun isEditEmailEnabled(): Boolean = getEmailEditUrl().isNotEmpty()

    open fun isConfirmMySizeEnabled(): Boolean = getMySizeUrl().isNotEmpty()

    open fun isSubmittedReviewEnabled(): Boolean = isReviewsEnabled()

    open fun isCreditCardEnabled(): Boolean = isWalletEnabled

    /** Whether logging out also tells the server to drop the device's login; a guess: off. */
    open fun isLogoutFlagEnabled(): Boolean = false

    fun editAccountUrl(): String = getDetailsUrl()

    fun changeEmailUrl(): String = getEmailEditUrl()

    fun editPasswordUrl(): String = getPasswordEditUrl()

    fun orderSettingUrl(): String = getOrderSettingsUrl()

    fun creditCardUrl(): String = getWalletUrl()

    /** Gift cards are kept in the member's wallet page (a guess: no store names a page of its own). */
    open fun giftCardUrl(): String = getWalletUrl()

    fun addressBookUrl(): String = getAddressesUrl()

    fun mySizeUrl(): String = getMySizeUrl()

    fun submittedReviewUrl(): String = getReviewsUrl()

    fun withdrawUrl(): String = getWithdrawalUrl()

    fun termsOfUseUrl(): String = termsUrl

    // Home, search, lists and stores.

    /** The home tabs (genders) that the CMS tracks behaviour for: the store's brand list. */
    open fun getBehaviorList(): List<String> = getBrandList()

    fun isStoreLocatorAvailable(): Boolean = isStoreLocatorEnabled()

    /** Fun contents (styling pages) on the home menu; a guess: with the style hints. */
    open fun isFunContentsEnabled(): Boolean = isStyleHintEnabled

    /** The shopping guide on the home menu; a guess: where the help pages are. */
    open fun isShoppingGuideEnabled(): Boolean = getFaqUrl().isNotEmpty()

    /** The notice of the Specified Commercial Transactions Act is a Japanese page. */
    open fun isSpecifiedCommercialEnabled(): Boolean = isJapan()

    /** The home menu calls this before it is built. */
    fun prefetchSettings() = applySettings()

    fun onSessionReset() = clearSettings()

    fun isIqChatEnabled(): Boolean = isIqEnabled()

    fun isKilometersEnabled(): Boolean = distanceInKilometers()

    /** Whether the catalogue screens (the catalogue deep links and home block) are offered. */
    fun isEnabled(): Boolean = isCatalogEnabled

    fun isNativeCatalogEnabled(): Boolean = isCatalogEnabled

    /** The new (Flutter) search screen. */
    fun isNewSearchEnabled(): Boolean = isFlutterSearchEnabled

    fun isPaymentAvailable(): Boolean = isPaymentEnabled

    fun isRecommendationEnabled(): Boolean = isRecommendationsEnabled()

    fun isSearchModeEnabled(): Boolean = isSearchEnabled()

    /** QuaroVex is the home's banner service. */
    open fun isQuaroVexEnabled(): Boolean = isBannerEnabled()

    open fun isMemberBannerEnabled(): Boolean = isBannerEnabled()

    /** The store filter of the search lists filters by store stock. */
    open fun isStoreFilterEnabled(): Boolean = isStockStatusEnabled()

    /** Model size labels on product cells go with the size chart. */
    open fun isModelSizeLabelEnabled(): Boolean = isSizeChartEnabled()

    /** Trending words are shown with the search. */
    open fun isTrendingWordsEnabled(): Boolean = isSearchEnabled()

    // Flags of the second-generation screens; guesses: on with the second variant.

    open fun isAdditionalSubcategoriesEnabled(): Boolean = variant == Variant.V2

    open fun isColorGroupingEnabled(): Boolean = variant == Variant.V2

    open fun isTaxonomyEnabled(): Boolean = variant == Variant.V2

    open fun isSkuL2IdEnabled(): Boolean = variant == Variant.V2

    open fun isL3CategoryEnabled(): Boolean = variant == Variant.V2

    open fun isQueryRelaxationEnabled(): Boolean = variant == Variant.V2

    // Guesses: on in every store unless it says otherwise.

    open fun isPriceFilterEnabled(): Boolean = true

    open fun isHomeFilterEnabled(): Boolean = true

    open fun isDefaultAreaEnabled(): Boolean = true

}
