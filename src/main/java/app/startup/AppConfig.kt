package app.startup

import com.quamenix.data.remoteconfig.entity.StoreModePocStore

/**
 * The app's remote config, as RemoteConfigMapper builds it from a RemoteConfigEntity. Every value
 * has the local default that RemoteConfigDefaults gives Firebase, so AppConfig() is the config of
 * an app that could read nothing remotely (callers use it as the fallback on a fetch error).
 */
data class AppConfig(
    val forceUpdateAppVersionCode: Int = Int.MIN_VALUE,
    val forceUpdatePlaystoreUrl: String = "",
    val forceUpdateText: String = "",
    val maintenanceUrl: String = "",
    val maintenanceText: String = "",
    val isMaintenanceMode: Boolean = false,
    val maintenanceDisabledAppVersion: Int = Int.MIN_VALUE,
    val storeReviewEnableAppVersion: Int = 0,
    val stalenessDaysForFlexibleUpdate: Int = 4,
    val storeModeEnabled: Boolean = false,
    val storeModeMaintenanceMessage: String = "",
    val mySizeAssistTooltipEnabled: Boolean = false,
    val l3BannerEnabled: Boolean = false,
    val appLinksForPdpEnable: Boolean = true,
    val typeaheadKeywordsLimit: Int = 4,
    val typeaheadCategoriesLimit: Int = 4,
    val typeaheadFeaturesLimit: Int = 4,
    val pdpOrderAndPickEnable: Boolean = true,
    val floorMapEnabled: Boolean = false,
    /** JSON text listing the stores that have a floor map. */
    val floorMapEnabledStores: String = "",
    val storeInformationPromotionBannerEnabledStoreId: String = "",
    val storeInformationPromotionBannerOnBanner: Boolean = false,
    val storeInformationPromotionBannerCampaignName: String = "",
    val storeInformationPromotionBannerCampaignUrl: String = "",
    val storeInformationPromotionBannerImageUrl: String = "",
    val cartBadgeEnabled: Boolean = false,
    val nextModelEnabled: Boolean = true,
    val isPersonalizedStorePageEnabled: Boolean = false,
    val isPersonalizedTopPageForYouEnabled: Boolean = false,
    // Read with getString while the local default is the boolean false, hence "false".
    val l2Recommend: String = "false",
    val l2Ranking: String = "false",
    val isQualtricsEnabled: Boolean = false,
    val searchWithGenderEnabled: Boolean = false,
    val storeModePOCStores: List<StoreModePocStore> = emptyList(),
    val isEnableRecopf: Boolean = false,
    val typeaheadProductEnabled: Boolean = false,
    val isPersonalizedTypeaheadEnabled: Boolean = false,
    val overwriteFixConsentInstruction: String = "",
    val overwriteFixConsentApp: String = "",
    val relatedKeywordEnabled: Boolean = false,
    val payPromotionData: Map<String, Any?> = emptyMap(),
    val uniqloPayCreditCardRegistrationEnabled: Boolean = true,
    val payMaintenanceState: Boolean = false,
    val dPayEnabled: Boolean = true,
    val flutterWebViewEnabled: Boolean = false,
    val balloontipHomeEnabled: Boolean = true,
    val balloontipNavigationEnabled: Boolean = true,
    val balloontipMembershipEnabled: Boolean = true,
    val balloontipWishlistEnabled: Boolean = true,
    val balloontipVideobuttonEnabled: Boolean = true
)
