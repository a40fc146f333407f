package com.dorritor.ja.catalogue.screen.common.businessmodel

/**
 * The remote config values that the Flutter screens read, built by
 * AccountSettingsPresenter.toRemoteConfigModel from the app's remote config. Property names double
 * as the keys that the Dart side asks for (FlutterRemoteConfigLookup looks a value up by its name).
 */
data class FlutterRemoteConfigBusinessModel(
    val bnpl: Boolean = false,
    val impressionTracking: Boolean = false,
    val trackingList: Boolean = false,
    val onNavigationBannerDuration: Int = 0,
    val collectionBannerCarouselSpeedMilliSeconds: Int = 0,
    val fullTextSearchMaxNoOfInputWords: Int = 0,
    val showGuestResetPasswordBtn: Boolean = false,
    val bannerEnabledStoreIdList: List<String> = emptyList(),
    val storeDetailTopMessage: String = "",
    val storeDetailBottomMessage: String = "",
    val inventoryResponse: String = "",
    val storeBookmarkUserOnboardingFullDesc: String = "",
    val showGuestVideoFeed: Boolean = false,
    val storeFloorMapEnabledStoreIds: List<String> = emptyList(),
    val useCustomQrCodeGenerator: Boolean = false,
    val needToShowRedirectionPageForProductReview: Boolean = false,
    val storeFloorMapPopUpTitleInventory: String = "",
    val storeFloorMapPopUpDescInventory: String = "",
    val useTabViewOnProductDetailScreen: Boolean = false,
    val collectionContentsViewType: String = "",
    val enableZozoTracking: Boolean = false,
    val productImageCarouselViewSpeedMilliSeconds: Int = 0,
    val storeCardViewEnabledStoreListIds: String = "",
    val hideNextPrevButton: Boolean = false,
    val bottomBarList: String = "",
    val confirmBookmarkDesc: String = "",
    val showRecipePaymentRequestQrCodeLocalExpiration: Boolean = false,
    val showRecipePaymentRequestQrCodeExternalDocomoExpiration: Boolean = false,
    val showRecipePaymentRequestQrCodeExternalPayPayExpiration: Boolean = false,
    val addToOfflineQueueForSending: Boolean = false,
    val homeHistoryCount: Int = 0,
    val hideGuestResendAuthenticationEmail: Boolean = false,
    val hideRecipePaymentRequestQrCodeDownloadButtons: Boolean = false,
    val useBsensorMonitoring: Boolean = false,
    val enableTcLogin: Boolean = false,
    val enableTcRegister: Boolean = false,
)
