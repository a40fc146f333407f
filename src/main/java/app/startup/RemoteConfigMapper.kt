/*
 * Turns a remote configuration entity into the app's AppConfig. convert copies each entity
 * property into its matching AppConfig parameter, with one exception: storeModePOCStores arrives
 * as a JSON string and goes through parsePocStores, which decodes it with JsonMapper and keeps
 * only its stores list. The mapper holds no fields, so the result depends only on the entity
 * passed in.
 */
package app.startup

import app.data.Converter
import json.JsonMapper
import logging.Logger
import com.quamenix.data.remoteconfig.entity.RemoteConfigEntity
import com.quamenix.data.remoteconfig.entity.StoreModePocStores
import com.google.gson.JsonSyntaxException

/**
 * Converter takes the result type first and the source type second, so this maps a
 * RemoteConfigEntity to an AppConfig.
 */
class RemoteConfigMapper : Converter<AppConfig, RemoteConfigEntity> {

    /**
     * The entity is only read. Beyond plain copying, the only work is decoding the store list,
     * which can still throw for errors other than malformed JSON.
     */
    override fun convert(
        entity: RemoteConfigEntity
    ): AppConfig {
        // Arguments are named, and several entity names differ from the AppConfig names
        // (floormap_enabled to floorMapEnabled, personalizedForYouEnabled to
        // isPersonalizedTopPageForYouEnabled, typeaheadProductdEnabled to
        // typeaheadProductEnabled). Renaming a property on either side means editing its pairing
        // here by hand.
        val config = AppConfig(
            forceUpdateAppVersionCode = entity.forceUpdateAppVersionCode,
            forceUpdatePlaystoreUrl = entity.forceUpdatePlaystoreUrl,
            forceUpdateText = entity.forceUpdateText,
            maintenanceUrl = entity.maintenanceUrl,
            maintenanceText = entity.maintenanceText,
            isMaintenanceMode = entity.isMaintenanceMode,
            maintenanceDisabledAppVersion = entity.maintenanceDisabledAppVersion,
            storeReviewEnableAppVersion = entity.storeReviewEnableAppVersion,
            stalenessDaysForFlexibleUpdate = entity.stalenessDaysForFlexibleUpdate,
            storeModeEnabled = entity.storeModeEnabled,
            storeModeMaintenanceMessage = entity.storeModeMaintenanceMessage,
            mySizeAssistTooltipEnabled = entity.mySizeAssistTooltipEnabled,
            l3BannerEnabled = entity.l3BannerEnabled,
            appLinksForPdpEnable = entity.appLinksForPdpEnable,
            typeaheadKeywordsLimit = entity.typeaheadKeywordsLimit,
            typeaheadCategoriesLimit = entity.typeaheadCategoriesLimit,
            typeaheadFeaturesLimit = entity.typeaheadFeaturesLimit,
            pdpOrderAndPickEnable = entity.pdpOrderAndPickEnable,
            floorMapEnabled = entity.floormap_enabled,
            floorMapEnabledStores = entity.floormap_enabled_stores,
            storeInformationPromotionBannerEnabledStoreId = entity.storeInformationPromotionBannerEnabledStoreId,
            storeInformationPromotionBannerOnBanner = entity.storeInformationPromotionBannerOnBanner,
            storeInformationPromotionBannerCampaignName = entity.storeInformationPromotionBannerCampaignName,
            storeInformationPromotionBannerCampaignUrl = entity.storeInformationPromotionBannerCampaignUrl,
            storeInformationPromotionBannerImageUrl = entity.storeInformationPromotionBannerImageUrl,
            cartBadgeEnabled = entity.cartBadgeEnabled,
            nextModelEnabled = entity.nextModelEnabled,
            isPersonalizedStorePageEnabled = entity.personalizedStorePageEnabled,
            isPersonalizedTopPageForYouEnabled = entity.personalizedForYouEnabled,
            l2Recommend = entity.l2Recommend,
            l2Ranking = entity.l2Ranking,
            isQualtricsEnabled = entity.qualtricsEnabled,
            searchWithGenderEnabled = entity.searchWithGenderEnabled,
            storeModePOCStores = parsePocStores(entity.storeModePOCStores),
            isEnableRecopf = entity.isEnableRecopf,
            typeaheadProductEnabled = entity.typeaheadProductdEnabled,
            isPersonalizedTypeaheadEnabled = entity.personalizedTypeaheadEnabled,
            overwriteFixConsentInstruction = entity.overwriteFixConsentInstruction,
            overwriteFixConsentApp = entity.overwriteFixConsentApp,
            relatedKeywordEnabled = entity.relatedKeywordEnabled,
            payPromotionData = entity.payPromotionData,
            uniqloPayCreditCardRegistrationEnabled = entity.uniqlopayCreditCardRegistrationEnabled,
            payMaintenanceState = entity.payMaintenanceState,
            dPayEnabled = entity.dPayEnabled,
            flutterWebViewEnabled = entity.flutterWebViewEnabled,
            balloontipHomeEnabled = entity.balloontipHomeEnabled,
            balloontipNavigationEnabled = entity.balloontipNavigationEnabled,
            balloontipMembershipEnabled = entity.balloontipMembershipEnabled,
            balloontipWishlistEnabled = entity.balloontipWishlistEnabled,
            balloontipVideobuttonEnabled = entity.balloontipVideobuttonEnabled
        )

        return config
    }

    // Malformed JSON is logged and treated as an empty store list.
    private fun parsePocStores(json: String?) = try {
        // A new JsonMapper is built on every call. Only JsonSyntaxException is caught below, so
        // any other exception raised while decoding propagates out of convert.
        JsonMapper().fromJson(StoreModePocStores::class.java, json)
    } catch (e: JsonSyntaxException) {
        // The error is only logged, so a bad storeModePOCStores value yields an empty list instead
        // of failing the whole conversion.
        Logger.d(e)
        // This fallback object ends the catch path in an empty list. A null result from fromJson
        // also becomes an empty list, through the safe call and elvis that apply to the whole try
        // expression.
        StoreModePocStores(emptyList())
    }?.stores ?: emptyList()
}
