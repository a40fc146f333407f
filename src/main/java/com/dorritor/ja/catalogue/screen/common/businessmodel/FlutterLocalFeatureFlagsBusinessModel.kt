/*
 * Holds a flat set of boolean switches that control what various screens show or allow, each
 * defaulting to false. The companion factory reads nineteen of them from an r configuration object
 * and leaves the rest at their defaults. Callers can then read a single flag by its property name
 * through getLocalFeatureFlag, which looks it up with Kotlin reflection instead of a hand-written
 * mapping.
 */
package com.dorritor.ja.catalogue.screen.common.businessmodel

import kotlin.reflect.full.memberProperties
import qn.r

/**
 * Every parameter defaults to false, so a no-argument instance has every flag off. Because this is
 * a data class, equality and copy cover all flags, and two instances match only when every flag
 * matches.
 */
data class FlutterLocalFeatureFlagsBusinessModel(
    val lengthFeelingIsAvailable: Boolean = false,
    val showViewSizeInfo: Boolean = false,
    val reportReviewIsAvailable: Boolean = false,
    val likeReviewIsAvailable: Boolean = false,
    val sizeReviewIsAvailable: Boolean = false,
    val fitFeelingReviewIsAvailable: Boolean = false,
    val incentivizedReviewIsAvailable: Boolean = false,
    val legacyAppWebIntegrationEnabled: Boolean = false,
    val productHasRepSku: Boolean = false,
    val productHasL1Ids: Boolean = false,
    val l2IdHasDisplayFlag: Boolean = false,
    val priceHasDiscountFlag: Boolean = false,
    val productHasPriceGroupSequence: Boolean = false,
    val bodygramEnabled: Boolean = false,
    val showStoreFilterButton: Boolean = false,
    val loginOpenWebViewEnabledByDefault: Boolean = false,
    val mapCategoryNamesEnabled: Boolean = false,
    val showAMOrPMOnStore: Boolean = false,
    val show12HourTimeFormat: Boolean = false,
    val showFooterOfAnnouncingNoTaxDisplayed: Boolean = false,
    val hideDisclaimerOnCartConfirm: Boolean = false,
    val belnolixRecommendationsAvailable: Boolean = false,
    val semiOrderAvailable: Boolean = false,
    val isCouponIdAreaAvailable: Boolean = false,
    val showPriceFilter: Boolean = false,
    val hideProductSizeLabelIfNecessary: Boolean = false,
    val showDualPriceIfAvailable: Boolean = false,
    val v6MigrationIsEnabled: Boolean = false,
    val shouldSendGenderInfoAsCustomDimention: Boolean = false,
    val showCountryOfOrigin: Boolean = false,
    val showCustomerServiceInformation: Boolean = false,
    val showMRPInPrice: Boolean = false,
    val showInclusiveOfAllTaxes: Boolean = false,
    val cmsIsUsingGenreBasedDataSource: Boolean = false,
    val storePurchaseAvailable: Boolean = false,
    val showStylingOnPDP: Boolean = false,
    val showStylingOnlyStyleHint: Boolean = false,
    val cmsWantsVideoFeature: Boolean = false,
    val showUqtopButtonInGenderSpinner: Boolean = false,
    val showAccessSectionInStoreDetails: Boolean = false,
    val showOrderAndPickLink: Boolean = false,
    val findInStoreAvailable: Boolean = false,
    val showNoResultImage: Boolean = false,
    val showWishListButtonOnProductCollection: Boolean = false,
    val showIncentivizedReviewSectionHeaderText: Boolean = false,
    val addUnitToHeightOfStyleHint: Boolean = false,
    val decimalIsAvailableInLengthOfBasketsAPI: Boolean = false,
    val showScanInHomeNavigation: Boolean = false,
    val showL3Banner: Boolean = false,
    val showPDPBanner: Boolean = false,
    val showCCPAAgreement: Boolean = false,
    val isStyleHintHeightUnitInInches: Boolean = false,
    val showModelSizeAndProductSize: Boolean = false,
    val isTypeaheadAvailable: Boolean = false,
    val isImageSearchAvailable: Boolean = false,
    val showPDPIQChatIcon: Boolean = false,
    val isPCOAvailable: Boolean = false,
    val isPersonalizationStoreAvailable: Boolean = false,
    val isTypeZeroHitAvailable: Boolean = false,
    val isTrendingWordAvailable: Boolean = false,
    val isIqAvailable: Boolean = false,
    val isQueryRelaxationAvailable: Boolean = false,
    val isNotificationSettingsAvailable: Boolean = false,
    val showWearingItems: Boolean = false,
    val sizeChartTooltipEnabled: Boolean = false,
    val isTopSellerEnabled: Boolean = false,
    val isPdpRecentlyViewedEnabled: Boolean = false,
    val isCartFrequentlyBoughtEnabled: Boolean = false,
    val hasQuaroVexBanner: Boolean = false,
    val isSubcategoryFilterEnabled: Boolean = false,
) {
    // Getter for local feature flag values from the model
    fun getLocalFeatureFlag(key: String): Boolean {
        // The lookup scans all member properties by exact, case-sensitive name on each call, and
        // needs the kotlin-reflect library at runtime. For example, "showL3Banner" finds that
        // property, while "ShowL3Banner" or an empty key finds nothing.
        val property = FlutterLocalFeatureFlagsBusinessModel::class.memberProperties.find { it.name == key }
        // An unknown key leaves property null, so the safe call yields null and the elvis returns
        // false. Every declared property is a Boolean, so the safe cast succeeds whenever a name
        // matches. As a result, a missing flag cannot be told apart from one that is set to false.
        return property?.get(this) as? Boolean ?: false
    }

    // This factory is the only path shown that fills flags from configuration; any flag it does
    // not name stays false.
    companion object {
        // Builds the local flags from the feature flag configuration
        fun fromFeatureFlagConfiguration(featureFlagsConfiguration: r): FlutterLocalFeatureFlagsBusinessModel {
            // This call runs before any of the getters below, and its return value is discarded.
            featureFlagsConfiguration.N()
            // Only nineteen flags are assigned from the configuration, and each named argument
            // maps one getter to one flag. showStylingOnlyStyleHint is the one inverted value: if
            // Q0() returns true, that flag is false, and if Q0() returns false, it is true.
            return FlutterLocalFeatureFlagsBusinessModel(
                priceHasDiscountFlag = featureFlagsConfiguration.w(),
                bodygramEnabled = featureFlagsConfiguration.a1(),
                showStoreFilterButton = featureFlagsConfiguration.I0(),
                show12HourTimeFormat = featureFlagsConfiguration.Y0(),
                belnolixRecommendationsAvailable = featureFlagsConfiguration.a0(),
                showStylingOnPDP = featureFlagsConfiguration.f0(),
                showStylingOnlyStyleHint = !featureFlagsConfiguration.Q0(),
                findInStoreAvailable = featureFlagsConfiguration.d1(),
                showOrderAndPickLink = featureFlagsConfiguration.W(),
                showL3Banner = featureFlagsConfiguration.M(),
                showPDPBanner = featureFlagsConfiguration.V(),
                isPersonalizationStoreAvailable = featureFlagsConfiguration.F(),
                isIqAvailable = featureFlagsConfiguration.f1(),
                storePurchaseAvailable = featureFlagsConfiguration.d0(),
                showWearingItems = featureFlagsConfiguration.R(),
                sizeChartTooltipEnabled = featureFlagsConfiguration.k1(),
                showModelSizeAndProductSize = featureFlagsConfiguration.Q(),
                isTopSellerEnabled = featureFlagsConfiguration.n1(),
                hasQuaroVexBanner = featureFlagsConfiguration.O()
            )
        }
    }
}
