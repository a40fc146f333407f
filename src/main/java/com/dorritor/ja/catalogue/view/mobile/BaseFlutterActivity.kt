/*
 * Supplies a base activity for screens that host Flutter, answering the bridge calls from
 * FlutterHostApiDefaults so that a concrete subclass overrides only the calls its screen handles.
 * Most answers here write one info line under the "flutter-android" tag and return Unit or an
 * empty, false, zero or null default. A few hand the call to the inherited implementation, and
 * logAnalyticsEvent forwards to the injected analytics manager. The activity also wraps its base
 * context through LocaleHelper and keeps a broadcast receiver that, on a "start geoFence" intent,
 * fetches a store and passes it with the order number to StoreLocationHandler. onDestroy disposes
 * that fetch and the shared CompositeDisposable.
 */
package com.dorritor.ja.catalogue.view.mobile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import analytics.FirebaseAnalyticsManager
import com.dorritor.ja.catalogue.view.mobile.BaseActivity
import app.bridge.PlatformMethodHandler.LinkageErrorCallback as ErrorMessageCallback
import app.bridge.MigrateDataReceiver as MigrateDataCallback
import app.bridge.PlatformMethodHandler.LinkageSuccessCallback as NullSuccessCallback
import app.bridge.RemoteConfigReceiver as RemoteConfigCallback
import app.bridge.VersionTextReceiver as VersionTextCallback
import app.bridge.FlutterHostApi
import app.bridge.FlutterHostApiDefaults
import dagger.android.HasAndroidInjector
import app.config.LocaleHelper
import app.flutter2.CrashLogHandler
import app.flutter2.StoreLocationHandler
import app.navigation.Navigator
import app.product.model.ProductStyleType
import app.store2.StoreRepository
import methodchannel.MethodResult
import io.flutter.plugin.common.MethodChannel as NativeChannel
import com.quamenix.data.order.entity.local.OrderStatusCache
import com.quamenix.data.uqpay.entity.PayBankRegistrationInfo
import com.quamenix.data.uqpay.entity.PayCreditCardRegistrationInfo
import com.dorritor.ja.catalogue.screen.order.businessmodel.NormalizedOrderStatusData
import feature.CountrySwitcherTransitionFrom as CountryCode
import app.page.PageRoute
import bridgemodel.PermissionType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import storeselection.StoreSelectionType
import timber.log.Timber

/**
 * Abstract, so only subclasses are launched. Whatever a subclass does not override falls back to
 * the logging stubs or the inherited delegates below. HasAndroidInjector is declared here, and the
 * one injected field is used by logAnalyticsEvent.
 */
abstract class BaseFlutterActivity : BaseActivity(), FlutterHostApiDefaults, HasAndroidInjector {

    /**
     * Filled by Dagger through field injection and read only by logAnalyticsEvent. Because it is
     * lateinit, calling that method before injection throws UninitializedPropertyAccessException
     * instead of dropping the event.
     */
    @Inject lateinit var firebaseAnalyticsManager: FirebaseAnalyticsManager

    /**
     * Holds the one store fetch started by the broadcast receiver. Starting as Disposable.empty()
     * gives the receiver and onDestroy something to dispose before any fetch exists, and that
     * first dispose() does nothing.
     */
    private var storeDetailDisposable: Disposable = Disposable.empty()

    /**
     * Disposed together with the store fetch in onDestroy. Under RxJava's CompositeDisposable
     * rules, anything added after that point is disposed immediately on add.
     */
    private val flutterDisposables = CompositeDisposable()

    /**
     * Expression-bodied stubs like this one return the Unit from the Timber call. A call Flutter
     * makes without a subclass override therefore leaves only a log line and changes no state.
     */
    override fun saveNotificationPermissionRequestTime() =
        Timber.tag("flutter-android").i("saveNotificationPermissionRequestTime is not implemented in the subclass.")

    /**
     * The MethodResult passed in is not replied to here. A Flutter caller awaiting this result
     * gets an answer only once a subclass overrides the method and completes it.
     */
    override fun getMigrationPayData(result: MethodResult) =
        Timber.tag("flutter-android").i("getMigrationPayData is not implemented in the subclass.")

    /**
     * Delegates to the inherited implementation instead of logging. Every `super.` pass-through in
     * this class behaves this way, so its outcome is whatever the parent type defines.
     */
    override fun getOnboardingWithSurveyInterestsGender(result: MethodResult) =
        super.getOnboardingWithSurveyInterestsGender(result)

    /**
     * bankCode is ignored, and the result is left unanswered, as in the other payment-registration
     * stubs below.
     */
    override fun fetchCafisBankAccountRegistrationParameter(bankCode: String, result: MethodResult) =
        Timber.tag("flutter-android").i("fetchCafisBankAccountRegistrationParameter is not implemented in the subclass.")

    /**
     * Returns an empty string as the fallback tab name. Callers comparing it against real tab
     * names will match none of them.
     */
    override fun getSelectedTab(): String {
        Timber.tag("flutter-android").i("getSelectedTab is not implemented in the subclass.")
        return ""
    }

    /**
     * Takes Flutter's raw MethodChannel.Result, imported here as NativeChannel, rather than the
     * MethodResult wrapper. Neither type is completed by the fallbacks.
     */
    override fun proceedWithdrawal(flutterResult: NativeChannel.Result) =
        Timber.tag("flutter-android").i("proceedWithdrawal is not implemented in the subclass.")

    override fun getFavoriteStatusWithL2Id(l2Id: String, result: NativeChannel.Result) =
        Timber.tag("flutter-android").i("getFavoriteStatusWithL2Id is not implemented in the subclass.")

    override fun ccpaContinueButtonClicked(result: MethodResult) = super.ccpaContinueButtonClicked(result)

    override fun renameOTProfile() =
        Timber.tag("flutter-android").i("renameOTProfile is not implemented in the subclass.")

    override fun requestPermission(type: PermissionType, result: MethodResult) =
        Timber.tag("flutter-android").i("requestPermission is not implemented in the subclass.")

    /**
     * selectionType may be null. The fallback reads none of the three arguments, so no store is
     * stored and getStoreSelection keeps returning an empty map.
     */
    override fun saveStore(storeId: String, storeName: String, selectionType: StoreSelectionType?) =
        Timber.tag("flutter-android").i("saveStore is not implemented in the subclass. ")

    /**
     * Unlike the other MethodResult parameters, this one is nullable. A subclass override must
     * handle a null result before replying.
     */
    override fun getMemberId(result: MethodResult?) =
        Timber.tag("flutter-android").i("getMemberId is not implemented in the subclass.")

    override fun initializeCafisSDK(mode: String, result: MethodResult) =
        Timber.tag("flutter-android").i("initializeCafisSDK is not implemented in the subclass.")

    override fun getDeviceToken(result: MethodResult) =
        Timber.tag("flutter-android").i("getDeviceToken is not implemented in the subclass.")

    override fun getReadMessageIds(result: NativeChannel.Result) =
        Timber.tag("flutter-android").i("getReadMessageIds is not implemented in the subclass.")

    override fun requestCafisOneTimeAccountToken(paymentMethodId: String, result: MethodResult) =
        Timber.tag("flutter-android").i("requestCafisOneTimeAccountToken is not implemented in the subclass.")

    override fun setShowHomeNotificationDialogFlag() =
        Timber.tag("flutter-android").i("setShowHomeNotificationDialogFlag is not implemented in the subclass.")

    /**
     * scheme is optional and is forwarded unchanged with the other two arguments.
     */
    override fun openRecommendedProductList(itemId: String, title: String, scheme: String?) =
        super.openRecommendedProductList(itemId, title, scheme)

    override fun getFlowerDisclaimerConfirmationByUser(flutterResult: NativeChannel.Result) =
        Timber.tag("flutter-android").i("getFlowerDisclaimerConfirmationByUser is not implemented in the subclass.")

    override fun deleteCafisPaymentMethod(paymentMethodId: String, result: MethodResult) =
        Timber.tag("flutter-android").i("deleteCafisPaymentMethod is not implemented in the subclass.")

    /**
     * Nothing is written, so getOrdersFromCache below still returns an empty list after this call
     * unless both methods are overridden together.
     */
    override fun saveOrdersToCache(orderStatusCache: OrderStatusCache) =
        Timber.tag("flutter-android").i("saveOrdersToCache is not implemented in the subclass.")

    /**
     * All five arguments, including the result to answer, go unchanged to the inherited
     * implementation, which decides when the result is completed.
     */
    override fun syncPostFavoriteStatus(
        l2Id: String,
        isFavorite: Boolean,
        productId: String,
        productName: String,
        result: MethodResult
    ) = super.syncPostFavoriteStatus(l2Id, isFavorite, productId, productName, result)

    /**
     * Returns an immutable empty list. A subclass returning real data replaces this list rather
     * than adding to it.
     */
    override fun getOrdersFromCache(): List<NormalizedOrderStatusData> {
        Timber.tag("flutter-android").i("getOrdersFromCache is not implemented in the subclass.")
        return emptyList()
    }

    override fun closeCardMigrationWebView() =
        Timber.tag("flutter-android").i("closeCardMigrationWebView is not implemented in the subclass.")

    /**
     * false is the fallback answer. For example, calling setShowHomeNotificationDialogFlag first
     * still leaves this returning false, because that setter only logs.
     */
    override fun getShowHomeNotificationDialogFlag(): Boolean {
        Timber.tag("flutter-android").i("getShowHomeNotificationDialogFlag is not implemented in the subclass.")
        return false
    }

    override fun displayCardMigrationErrorMessage(errorCode: Int) =
        Timber.tag("flutter-android").i("displayCardMigrationErrorMessage is not implemented in the subclass.")

    /**
     * Paired with setShouldMigrateConsentFlag below. Since the setter stores nothing,
     * setShouldMigrateConsentFlag(true) followed by this getter still yields false.
     */
    override fun getShouldMigrateConsentFlag(): Boolean {
        Timber.tag("flutter-android").i("getShouldMigrateConsentFlag is not implemented in the subclass.")
        return false
    }

    override fun setShouldMigrateConsentFlag(shouldMigrate: Boolean) =
        Timber.tag("flutter-android").i("setShouldMigrateConsentFlag is not implemented in the subclass.")

    override fun stopPushNotificationDialog(stop: Boolean) =
        Timber.tag("flutter-android").i("stopPushNotificationDialog is not implemented in the subclass.")

    override fun registerCafisCreditCard(info: PayCreditCardRegistrationInfo, result: MethodResult) =
        Timber.tag("flutter-android").i("registerCafisCreditCard is not implemented in the subclass.")

    /**
     * The VersionTextCallback is never invoked, so code waiting on it receives no version text.
     */
    override fun getVersionText(versionText: VersionTextCallback) =
        Timber.tag("flutter-android").i("getVersionText is not implemented in the subclass.")

    override fun toggleNativeSystemBack(enabled: Boolean) =
        Timber.tag("flutter-android").i("toggleNativeSystemBack is not implemented in the subclass.")

    override fun proceedRegister(flutterResult: MethodResult) =
        Timber.tag("flutter-android").i("proceedRegister is not implemented in the subclass. ")

    override fun registerCafisCustomerAccessToken(customerAccessToken: String, result: MethodResult) =
        Timber.tag("flutter-android").i("registerCafisCustomerAccessToken is not implemented in the subclass.")

    override fun updateShowHomeNotificationDialogFlag() =
        Timber.tag("flutter-android").i("setShowHomeNotificationDialogFlag is not implemented in the subclass.")

    override fun setIqSetting(status: String) =
        Timber.tag("flutter-android").i("setIqSetting is not implemented in the subclass.")

    /**
     * The data map is dropped. Unlike logAnalyticsEvent, this fallback does not reach the
     * analytics manager.
     */
    override fun receiveAnalyticsData(data: Map<String, Any>) =
        Timber.tag("flutter-android").i("receiveAnalyticsData is not implemented in the sub class.")

    /**
     * Together with showFloorMapToolTipEnabled and getFloorMapEnabledStoreIds, this fallback
     * reports floor map support as off.
     */
    override fun getFloorMapEnabled(): Boolean {
        Timber.tag("flutter-android").i("getFloorMapEnabled is not implemented in the subclass. ")
        return false
    }

    override fun openImageSearch() =
        Timber.tag("flutter-android").i("openImageSearch is not implemented in the subclass.")

    override fun getLinkageStatus(flutterResult: NativeChannel.Result) =
        Timber.tag("flutter-android").i("getLinkageStatus is not implemented in the subclass. ")

    override fun setUserDemographicProperty(state: String, gender: String) =
        Timber.tag("flutter-android").i("setUserDemographicProperty is not implemented in the subclass.")

    override fun updateIQPageInfo(pageInfo: PageRoute) =
        Timber.tag("flutter-android").i("updateIQPageInfo is not implemented in the subclass.")

    override fun getIQSettings(flutterResult: MethodResult) =
        Timber.tag("flutter-android").i("getIQSettings is not implemented in the subclass.")

    override fun registerCafisBank(info: PayBankRegistrationInfo, result: MethodResult) =
        Timber.tag("flutter-android").i("registerCafisBank is not implemented in the subclass.")

    override fun openMessageList() =
        Timber.tag("flutter-android").i("openMessageList is not implemented in the subclass.")

    /**
     * The deviceHash lambda is not called, not even with null, although its parameter type allows
     * null.
     */
    override fun getDeviceHash(deviceHash: (String?) -> Unit) =
        Timber.tag("flutter-android").i("getDeviceHash is not implemented in the subclass.")

    override fun openStoreDetail(storeId: String) =
        Timber.tag("flutter-android").i("openStoreDetail is not implemented in the subclass.")

    override fun getAllSearchHistory(flutterResult: MethodResult) =
        Timber.tag("flutter-android").i("getAllSearchHistory is not implemented in the subclass.")

    override fun closeUnreadNotificationRedDot() =
        Timber.tag("flutter-android").i("closeUnreadNotificationRedDot is not implemented in the subclass.")

    override fun openAppSettings() =
        Timber.tag("flutter-android").i("openAppSettings is not implemented in the subclass.")

    override fun openNavigationScreen() =
        Timber.tag("flutter-android").i("openNavigationScreen is not implemented in the subclass.")

    override fun isExistingUserForKR(): Boolean {
        Timber.tag("flutter-android").i("isExistingUserForKR is not implemented in the subclass.")
        return false
    }

    override fun shouldShowPushNotificationDialog(): Boolean {
        Timber.tag("flutter-android").i("shouldShowPushNotificationDialog is not implemented in the subclass.")
        return false
    }

    /**
     * All five routing arguments are ignored. No navigation takes place unless a subclass
     * overrides this method.
     */
    override fun openRoute(
        url: String,
        basket: Boolean,
        wishlist: Boolean,
        close: Boolean,
        title: String
    ) = Timber.tag("flutter-android").i("openRoute is not implemented in the subclass. ")

    override fun setVideoPlaybackSetting(status: String) =
        Timber.tag("flutter-android").i("setVideoPlaybackSetting is not implemented in the subclass.")

    override fun getPreferredGender() = super.getPreferredGender()
    /**
     * Returns an empty string as the device name.
     */
    override fun getDeviceName(): String {
        Timber.tag("flutter-android").i("getDeviceName is not implemented in the subclass.")
        return ""
    }

    override fun needGetMessagesFromCache(result: NativeChannel.Result) =
        Timber.tag("flutter-android").i("needGetMessagesFromCache is not implemented in the subclass.")

    override fun initCardMigrationWebView(formData: String) =
        Timber.tag("flutter-android").i("initCardMigrationWebView is not implemented in the subclass.")

    override fun saveShowFloorMapToolTip(show: Boolean) =
        Timber.tag("flutter-android").i("saveShowFloorMapToolTip is not implemented in the subclass.")

    /**
     * onSuccess is never called for the given key. Code that waits for a remote config value gets
     * none from this fallback.
     */
    override fun getRemoteConfigAsync(key: String, onSuccess: RemoteConfigCallback) =
        Timber.tag("flutter-android").i("getRemoteConfigAsync is not implemented in the subclass.")

    override fun savePreferredGenderKey(genderKey: String) =
        Timber.tag("flutter-android").i("savePreferredGenderKey is not implemented in the subclass.")

    /**
     * Returns an empty string rather than a connection label.
     */
    override fun getNetworkConnectionType(): String {
        Timber.tag("flutter-android").i("getNetworkConnectionType is not implemented in the subclass.")
        return ""
    }

    override fun sendAppsFlyerEvent(eventName: String, eventValue: Map<String, Any>) =
        Timber.tag("flutter-android").i("sendAppsFlyerEvent is not implemented in the subclass.")

    /**
     * Returns an immutable empty map, so a caller reading any key from the store selection gets
     * null.
     */
    override fun getStoreSelection(): Map<String, Any> {
        Timber.tag("flutter-android").i("getStoreSelection is not implemented in the subclass.")
        return emptyMap()
    }

    /**
     * All five product arguments are forwarded in their declared order to the inherited
     * implementation.
     */
    override fun openFIS(productId: String, priceGroupSequence: String, l2Id: String, productName: String, eventId: String) =
        super.openFIS(productId, priceGroupSequence, l2Id, productName, eventId)

    override fun saveReadMessageIds(messageIds: List<String>) =
        Timber.tag("flutter-android").i("saveReadMessageIds is not implemented in the subclass.")

    /**
     * The gender list, category list and taste map are passed through unchanged.
     */
    override fun saveOnboardingInfo(selectedGender: List<String>, selectedCategories: List<String>, selectedTastes: Map<String, List<String>>) =
        super.saveOnboardingInfo(selectedGender, selectedCategories, selectedTastes)

    /**
     * Every field of the search entry is nullable except type and result. None of them are read
     * here, and the result is not answered.
     */
    override fun createSearchHistory(
        type: String,
        keyword: String?,
        searchProductId: String?,
        category: String?,
        keywordCount: Int?,
        gender: String?,
        categoryCount: Int?,
        featureId: String?,
        featureCount: Int?,
        result: MethodResult
    ) = Timber.tag("flutter-android").i("createSearchHistory is not implemented in the subclass.")

    override fun startOTSDK(countryCode: String, languageCode: String, result: MethodResult) =
        super.startOTSDK(countryCode, languageCode, result)

    override fun openQualtrics() =
        Timber.tag("flutter-android").i("openQualtrics is not implemented in the subclass.")

    override fun getVideoPlayBackSetting(flutterResult: MethodResult) =
        Timber.tag("flutter-android").i("getVideoPlayBackSetting is not implemented in the subclass.")

    override fun getPreferredGenderKey(): String {
        Timber.tag("flutter-android").i("getPreferredGenderKey is not implemented in the subclass.")
        return ""
    }

    /**
     * The block body returns Unit, just as the expression-bodied stubs do. The l2Ids list is not
     * read.
     */
    override fun getFavoriteStatus(l2Ids: List<String>, flutterResult: NativeChannel.Result) {
        Timber.tag("flutter-android").i("getFavoriteStatus is not implemented in the subclass. ")
    }

    override fun getLastProductIdOnPDP() =
        Timber.tag("flutter-android").i("getLastProductIdOnPDP is not implemented in the subclass.")

    override fun getDPaySpecifiedParameter(designatedCode: String, result: MethodResult) =
        Timber.tag("flutter-android").i("getDPaySpecifiedParameter is not implemented in the subclass.")

    override fun getStorePurchaseConfirm(): Boolean {
        Timber.tag("flutter-android").i("getStorePurchaseConfirm is not implemented in the subclass.")
        return false
    }

    override fun syncDeleteFavoriteStatus(l2Ids: List<String>, flutterResult: MethodResult) =
        Timber.tag("flutter-android").i("syncDeleteFavoriteStatus is not implemented in the subclass. ")

    override fun setBottomNavigationHidden(hidden: Boolean) =
        Timber.tag("flutter-android").i("setBottomNavigationHidden is not implemented in the subclass.")

    /**
     * The return type is nullable, but the fallback returns an empty string rather than null, so a
     * caller that checks only for null sees a present value.
     */
    override fun getOTJSConsent(): String? {
        Timber.tag("flutter-android").i("iOTJSConsent is not implemented in the subclass.")
        return ""
    }

    override fun openSharingWithReferralCode(text: String, referralCodeTitle: String, referralCode: String, storeUrlTitle: String, storeUrl: String) =
        super.openSharingWithReferralCode(text, referralCodeTitle, referralCode, storeUrlTitle, storeUrl)

    /**
     * basketId may be null and is forwarded as is, together with the eTag and the raw channel
     * result.
     */
    override fun saveBasketInfo(basketId: String?, basketETag: String, result: NativeChannel.Result) =
        super.saveBasketInfo(basketId, basketETag, result)

    override fun setBlueGateData(blueGateData: String, result: MethodResult) =
        Timber.tag("flutter-android").i("setBlueGateData is not implemented in the subclass.")

    override fun checkPermission(type: PermissionType, result: MethodResult) =
        Timber.tag("flutter-android").i("checkPermission is not implemented in the subclass.")

    override fun saveLatestMessageId(messageId: String) =
        Timber.tag("flutter-android").i("saveLatestMessageId is not implemented in the subclass.")

    /**
     * Returns null, the only fallback in this class that answers with null rather than an empty
     * value.
     */
    override fun getAccessToken(): String? {
        Timber.tag("flutter-android").i("getAccessToken is not implemented in the sub class.")
        return null
    }

    override fun showFloorMapToolTipEnabled(): Boolean {
        Timber.tag("flutter-android").i("showFloorMapToolTipEnabled is not implemented in the subclass.")
        return false
    }

    override fun openSystemPushNotificationSetting() =
        Timber.tag("flutter-android").i("openSystemPushNotificationSetting is not implemented in the subclass.")

    override fun clearSearchHistory(result: NativeChannel.Result) =
        Timber.tag("flutter-android").i("clearSearchHistory is not implemented in the subclass.")

    override fun onBackToPreviousPage() =
        Timber.tag("flutter-android").i("onBackToPreviousPage is not implemented in the subclass.")

    override fun verifyPhoneNumberBySMS(result: MethodResult, phoneNumber: String, resend: Boolean) =
        Timber.tag("flutter-android").i("verifyPhoneNumberBySMS is not implemented in the subclass.")

    /**
     * The verification code, id and result go to the inherited implementation. The matching
     * verifyPhoneNumberBySMS above only logs.
     */
    override fun signInSMS(verificationCode: String, verificationId: String, result: MethodResult) =
        super.signInSMS(verificationCode, verificationId, result)

    override fun openApplication(url: String) =
        Timber.tag("flutter-android").i("openApplication is not implemented in the subclass. ")

    /**
     * The firebaseInstanceId lambda is not called, so no identifier reaches the caller.
     */
    override fun getFirebaseInstanceId(firebaseInstanceId: (String) -> Unit) =
        Timber.tag("flutter-android").i("getFirebaseInstanceId is not implemented in the subclass.")

    override fun deleteSearchHistory(id: Int, result: NativeChannel.Result) =
        Timber.tag("flutter-android").i("deleteSearchHistory is not implemented in the subclass.")

    /**
     * Reports notification permission as not granted by default.
     */
    override fun getPushNotificationAuthorizationStatus(): Boolean {
        Timber.tag("flutter-android").i("getPushNotificationAuthorizationStatus is not implemented in the subclass.")
        return false
    }

    override fun setShapeSecureValues(data: Map<String, String>) =
        Timber.tag("flutter-android").i("setShapeSecureValues is not implemented in the sub class.")

    override fun setHomeBalloonTipHidden(hidden: Boolean) =
        Timber.tag("flutter-android").i("setHomeBalloonTipHidden is not implemented in the subclass.")

    override fun hideHomeBalloonTip() =
        Timber.tag("flutter-android").i("setHomeBalloonTipHidden is not implemented in the subclass.")

    /**
     * Returns an empty list, so no store id counts as floor-map enabled.
     */
    override fun getFloorMapEnabledStoreIds(): List<String> {
        Timber.tag("flutter-android").i("getFloorMapEnabledStoreIds is not implemented in the subclass. ")
        return emptyList()
    }

    /**
     * The eight product and display-code arguments are forwarded in their declared order.
     */
    override fun openSharing(
        l1Id: String,
        l2Id: String,
        productId: String,
        priceGroup: String,
        productName: String,
        colorDisplayCode: String,
        sizeDisplayCode: String,
        lengthDisplayCode: String
    ) =
        super.openSharing(l1Id, l2Id, productId, priceGroup, productName, colorDisplayCode, sizeDisplayCode, lengthDisplayCode)

    /**
     * Mirrors openSharing but takes a nullable extra in place of lengthDisplayCode. It is
     * forwarded the same way.
     */
    override fun openSharingWithExtras(
        l1Id: String,
        l2Id: String,
        productId: String,
        priceGroup: String,
        productName: String,
        colorDisplayCode: String,
        sizeDisplayCode: String,
        extra: String?
    ) =
        super.openSharingWithExtras(l1Id, l2Id, productId, priceGroup, productName, colorDisplayCode, sizeDisplayCode, extra)

    /**
     * Returns an empty string as the presentation type.
     */
    override fun getPresentationType(): String {
        Timber.tag("flutter-android").i("getPresentationType is not implemented in the subclass.")
        return ""
    }

    override fun proceedToWithdrawalFromMembership() =
        Timber.tag("flutter-android").i("proceedToWithdrawalFromMembership is not implemented in the subclass.")

    override fun openWishlist() =
        Timber.tag("flutter-android").i("openWishlist is not implemented in the subclass.")

    override fun getBasketId(flutterResult: NativeChannel.Result) =
        Timber.tag("flutter-android").i("getBasketId is not implemented in the subclass.")

    override fun isOTRecommendAvailable(): Boolean {
        Timber.tag("flutter-android").i("isOTRecommendAvailable is not implemented in the subclass.")
        return false
    }

    override fun openReviewList(productId: String, productName: String, priceGroup: String, canWriteReview: Boolean, hasReviews: Boolean) =
        super.openReviewList(productId, productName, priceGroup, canWriteReview, hasReviews)

    /**
     * Returns an empty string.
     */
    override fun getSub(): String {
        Timber.tag("flutter-android").i("getSub is not implemented in the subclass. ")
        return ""
    }

    override fun setUserProperty(name: String, value: String) =
        super.setUserProperty(name, value)

    override fun getLinkageEcMemberId(flutterResult: NativeChannel.Result) =
        Timber.tag("flutter-android").i("getLinkageEcMemberId is not implemented in the subclass. ")

    /**
     * Both callbacks go to the inherited implementation along with the success flag. Which
     * callback fires is decided there.
     */
    override fun postLinkageSuccess(
        linkageRequest: Map<out Any?, Any?>,
        success: Boolean,
        successCallback: NullSuccessCallback,
        errorCallback: ErrorMessageCallback
    ) =
        super.postLinkageSuccess(linkageRequest, success, successCallback, errorCallback)

    /**
     * The only bridge call in this class that does work on its own. The event name and parameters
     * go unchanged to the injected manager.
     */
    override fun logAnalyticsEvent(eventName: String, params: Map<String, Any>) =
        firebaseAnalyticsManager.logCustomEvent(eventName, params)

    override fun openStyling(styleIds: List<String>, type: ProductStyleType, index: Int) =
        Timber.tag("flutter-android").i("openStyling is not implemented in the subclass. ")

    override fun openSystemSetting() = Timber.tag("flutter-android").i("openSystemSetting is not implemented in the subclass.")

    override fun saveStorePurchaseConfirm(value: Boolean) =
        Timber.tag("flutter-android").i("saveStorePurchaseConfirm is not implemented in the subclass.")

    override fun closeDPayWebview() =
        Timber.tag("flutter-android").i("closeDPayWebview is not implemented in the subclass.")

    override fun saveCartItemCount(count: Int) =
        Timber.tag("flutter-android").i("saveCartItemCount is not implemented in the subclass.")

    override fun openIQChatWindow(value: Boolean) =
        Timber.tag("flutter-android").i("openIQChatWindow is not implemented in the subclass.")

    override fun updateCaldaTraCookie(cookies: List<String>) =
        Timber.tag("flutter-android").i("updateCaldaTraCookie is not implemented in the subclass.")

    /**
     * Only productId is required. The four optional codes are ignored along with it.
     */
    override fun openPDP(productId: String, colorDisplayCode: String?, priceGroupSequence: String?, sizeDisplayCode: String?, lengthDisplayCode: String?) {
        Timber.tag("flutter-android").i("openPDP is not implemented in the subclass. ")
    }

    override fun getShapeSecureValues(): Map<String, String> {
        Timber.tag("flutter-android").i("getShapeSecureValues is not implemented in the sub class.")
        return emptyMap()
    }

    /**
     * CountryCode is the import alias of CountrySwitcherTransitionFrom. The three values are
     * passed through unchanged.
     */
    override fun updateSelectedCountry(countryCode: String, languageCode: String, from: CountryCode) =
        super.updateSelectedCountry(countryCode, languageCode, from)

    override fun openWaitingRoom(customerId: String, eventId: String) =
        Timber.tag("flutter-android").i("openWaitingRoom is not implemented in the subclass.")

    override fun openCart() =
        Timber.tag("flutter-android").i("openCart is not implemented in the subclass.")

    override fun showLocationPermissionPopup() =
        Timber.tag("flutter-android").i("showLocationPermissionPopup is not implemented in the subclass.")

    override fun proceedLogout() =
        Timber.tag("flutter-android").i("proceedLogout is not implemented in the subclass.")

    override fun getMigrationData(onSuccess: MigrateDataCallback) =
        Timber.tag("flutter-android").i("getMigrationData is not implemented in the subclass.")

    override fun initDPayWebview(result: MethodResult) =
        Timber.tag("flutter-android").i("initDPayWebview is not implemented in the subclass.")

    override fun saveFlowerDisclaimerConfirmationByUser(confirmed: Boolean) =
        Timber.tag("flutter-android").i("saveFlowerDisclaimerConfirmationByUser is not implemented in the subclass.")

    /**
     * The result lambda is never called, so a caller waiting for the country and language map
     * receives nothing.
     */
    override fun getCurrentCountryAndLanguage(result: (Map<String, String>) -> Unit) =
        Timber.tag("flutter-android").i("getCurrentCountryAndLanguage is not implemented in the subclass.")

    /**
     * Returns 0 as the height, so layout computed from it adds no space for a bottom navigation
     * bar.
     */
    override fun getBottomNavigationHeight(): Int {
        Timber.tag("flutter-android").i("getBottomNavigationHeight is not implemented in the subclass.")
        return 0
    }

    override fun showOTPreference() =
        Timber.tag("flutter-android").i("showOTPreference is not implemented in the subclass.")

    override fun proceedLogin(value: Boolean, flutterResult: MethodResult) =
        Timber.tag("flutter-android").i("proceedLogin is not implemented in the subclass. ")

    override fun membershipWithdrawalComplete() =
        Timber.tag("flutter-android").i("membershipWithdrawalComplete is not implemented in the sub class.")

    override fun queryCafisAccountDetail(accountId: String?, accountMethod: String, result: MethodResult) =
        Timber.tag("flutter-android").i("queryCafisAccountDetail is not implemented in the subclass.")

    override fun fetchEcUser(flutterResult: NativeChannel.Result) =
        Timber.tag("flutter-android").i("fetchEcUser is not implemented in the subclass.")

    /**
     * Adds nothing beyond the parent's onCreate. Subclasses extend it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The wrapping happens before super, so the activity and everything it inflates resolve
     * resources through the context LocaleHelper returns. Android calls this before onCreate.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrapContext(newBase))
    }

    /**
     * Reacts to intents by their action string; the two handled actions are checked below.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // The action is compared against exact strings. Any other action, or a null one,
            // matches no branch and does nothing.
            when (intent.action) {
                "start geoFence" -> {
                    // extras may be null, in which case both values below come out null.
                    val orderId = intent.extras?.getString("order no")
                    val storeId = intent.extras?.getString("store id")
                    // Both an order number and a store id are required. If either is missing, the
                    // intent is ignored and any earlier fetch keeps running.
                    if (orderId == null || storeId == null) return

                    // Cancels the previous fetch first, so at most one store lookup is delivered.
                    // For example, two "start geoFence" intents in a row leave only the second
                    // store's result to reach StoreLocationHandler.
                    storeDetailDisposable.dispose()
                    // The fetch result is delivered on the main thread. A failure goes to
                    // CrashLogHandler, and a loaded store goes to StoreLocationHandler, built with
                    // this activity and the order number read above.
                    storeDetailDisposable = storeDetailUseCase
                        .fetchStore(storeId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = CrashLogHandler,
                            onSuccess = StoreLocationHandler(
                                this@BaseFlutterActivity,
                                orderId
                            )
                        )
                }

                "enter store" -> {

                }
            }
        }
    }

    /**
     * super runs first, then both subscriptions are cancelled, so a store fetch that completes
     * later no longer reaches StoreLocationHandler with this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        storeDetailDisposable.dispose()
        flutterDisposables.dispose()
    }
}
