package app.config

/**
 * This declares every feature flag and endpoint a concrete app state must supply. Nothing has a
 * default, so a new member here forces every subclass to implement it.
 */
abstract class AppStateBase {

    abstract val isCouponEnabled: Boolean

    abstract val isStoreModeEnabled: Boolean

    abstract val isScanEnabled: Boolean

    abstract val isCartEnabled: Boolean

    abstract val isWishlistEnabled: Boolean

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

    abstract val helpUrl: String

    abstract val isNotificationSettingEnabled: Boolean

    abstract val termsUrl: String

    abstract val isPreferenceSettingEnabled: Boolean

    abstract val privacyPolicyUrl: String

    abstract val isFlutterSearchEnabled: Boolean

    abstract val faqUrl: String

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

    abstract val analyticsKey: String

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

    abstract val isDebugMenuEnabled: Boolean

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

}
