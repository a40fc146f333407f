package app.bridge

import feature.CountrySwitcherTransitionFrom as CountryCode
import app.page.PageRoute
import bridgemodel.PermissionType
import methodchannel.MethodResult
import com.quamenix.data.order.entity.local.OrderStatusCache
import com.quamenix.data.uqpay.entity.PayBankRegistrationInfo
import com.quamenix.data.uqpay.entity.PayCreditCardRegistrationInfo
import com.dorritor.ja.catalogue.screen.order.businessmodel.NormalizedOrderStatusData
import io.flutter.plugin.common.MethodChannel
import logging.Logger
import navigation.NavigationOptions
import app.product.model.ProductStyleType

/**
 * Operations the native side performs for calls coming from the Flutter layer.
 *
 * Methods with a default body only log that the implementing class does not support them.
 */
interface FlutterHostApi {
    /**
     * Methods differ in result type, taking MethodChannel.Result here and MethodResult elsewhere,
     * so an implementation must reply through the type each method declares.
     */
    fun getRemoteConfig(key: String, defaultValue: String, result: MethodChannel.Result)

    fun getLocation(result: MethodChannel.Result)

    fun openRecommendedProductList(itemIds: String, title: String) {
        Logger.tag("flutter-android")
        Logger.warn("openRecommendedProductList is not implemented in the subclass.")
    }

    fun isLoggedIn(): Boolean

    /**
     * Returns Unit, so even an override hands no value back to the caller.
     */
    fun getPreferredGender() {
        Logger.tag("flutter-android")
        Logger.warn("getPreferredGender is not implemented in the subclass.")
    }

    fun setFavorite(result: MethodResult, productId: String, isFavorite: Boolean)

    fun setSound(enabled: Boolean)

    fun openHome()

    /**
     * isMigrated arrives as a String, not a Boolean.
     */
    fun setUserIdentifier(userId: String, isMigrated: String)

    fun hideSplash()

    fun showSplash()

    fun isAuthenticated(): Boolean

    fun observeLocale(callback: (String) -> Unit)

    fun isGuestMode(): Boolean

    fun openSharing(
        l1Id: String,
        l2Id: String,
        productId: String,
        priceGroup: String,
        productName: String,
        colorDisplayCode: String,
        sizeDisplayCode: String,
        lengthDisplayCode: String,
    ) {
        Logger.tag("flutter-android")
        Logger.warn("openSharing is not implemented in the subclass.")
    }

    fun observeAccessToken(callback: (String) -> Unit)

    /**
     * The default never touches result, so a Flutter call routed here gets no reply unless an
     * implementation overrides it.
     */
    fun signInSMS(verificationCode: String, verificationId: String, result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("signInSMS is not implemented in the subclass.")
    }

    /**
     * As with signInSMS, the default leaves result uncompleted.
     */
    fun startOTSDK(countryCode: String, languageCode: String, result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("startOTSDK is not implemented in the subclass.")
    }

    fun setAnalyticsEnabled(enabled: Boolean)

    fun setNotificationEnabled(enabled: Boolean)

    fun setSource(source: String)

    fun isUqpayEnabled(): Boolean

    fun setLanguage(language: String)

    fun fetchProduct(productId: String, result: MethodResult)

    fun clearHistory()

    fun clearAuth()

    fun getPushToken(result: MethodChannel.Result)

    fun checkFavorites(productIds: List<String>, result: MethodChannel.Result)

    fun openFIS(
        productId: String,
        priceGroupSequence: String,
        l2Id: String,
        productName: String,
        eventId: String
    ) {
        Logger.tag("flutter-android")
        Logger.warn("openFIS is not implemented in the subclass.")
    }

    fun updateHeaders(headers: Map<String, String>)

    /**
     * result is nullable, so implementations must handle a refresh that has nobody to reply to.
     */
    fun refreshSession(result: MethodResult?)

    fun fetchStore(storeId: String, result: MethodResult)

    fun trackEvent(eventName: String, parameters: Map<String, Any>)

    fun setRegion(region: String)

    fun openFeature(permission: PermissionType, result: MethodResult)

    fun setTrackingEnabled(enabled: Boolean)

    fun setBasketItemCount(count: Int)

    fun getFavoriteIds(): List<String>

    fun fetchOrder(orderId: String, result: MethodResult)

    fun hasNotificationPermission(): Boolean

    /**
     * The default leaves result uncompleted.
     */
    fun ccpaContinueButtonClicked(result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("ccpaContinueButtonClicked is not implemented in the subclass.")
    }

    fun isDebugBuild(): Boolean

    fun getMemberInfo(result: MethodChannel.Result)

    fun getToken(): String

    fun resetLinkage()

    fun trackScreen(screenName: String, parameters: Map<String, Any>)

    /**
     * May return null.
     */
    fun getUserId(): String?

    fun reloadPage()

    fun requestResult(requestCode: Int, result: MethodChannel.Result)

    /**
     * storeId is the only optional argument.
     */
    fun openStoreSelection(
        productId: String,
        productName: String,
        imageUrl: String,
        color: String,
        size: String,
        communicationCode: String,
        l2Id: String,
        storeId: String?,
    ) {
        Logger.tag("flutter-android")
        Logger.warn("openStoreSelection is not implemented in the subclass.")
    }

    /**
     * The callback type is nested in PlatformMethodHandler, so this interface depends on that
     * class. The same holds for requestLogin, requestPayment and postLinkageSuccess.
     */
    fun requestLocation(callback: PlatformMethodHandler.LocationCallback)

    /**
     * Only title is required, and every filter may be null.
     */
    fun openProductList(title: String, categoryId: String?, genderId: String?, query: String?, sort: String?)

    fun updateSessionIdToken()

    fun openUrl(url: String)

    fun setFullScreen(enabled: Boolean)

    fun requestPermission(permission: PermissionType, result: MethodResult)

    /**
     * The default only logs, so the onboarding selections are dropped unless an implementation
     * overrides it.
     */
    fun saveOnboardingInfo(
        selectedGender: List<String>,
        selectedCategories: List<String>,
        selectedTastes: Map<String, List<String>>
    ) {
        Logger.tag("flutter-android")
        Logger.warn("saveOnboardingInfo is not implemented in the subclass.")
    }

    fun hideBiometrics()

    /**
     * The default leaves result uncompleted.
     */
    fun getOnboardingWithSurveyInterestsGender(result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("getOnboardingWithSurveyInterestsGender is not implemented in the subclass.")
    }

    fun setUserProperty(name: String, value: String) {
        Logger.tag("flutter-android")
        Logger.warn("setUserProperty is not implemented in the subclass.")
    }

    fun getBasket(result: MethodChannel.Result)

    fun getUserConsent(result: MethodResult)

    fun getAppId(): String

    fun openOrderHistory()

    fun navigate(route: String, title: String, options: NavigationOptions?)

    fun getUserProperties(): Map<String, Any>

    fun getLocale(): String

    fun setBackEnabled(enabled: Boolean)

    fun getBaseUrl(): String

    fun setToolbarVisible(visible: Boolean)

    /**
     * The default only logs, so the chosen country and language go nowhere unless overridden.
     */
    fun updateSelectedCountry(countryCode: String, languageCode: String, from: CountryCode) {
        Logger.tag("flutter-android")
        Logger.warn("updateSelectedCountry is not implemented in the subclass.")
    }

    fun deletePayCard(cardId: String, result: MethodResult)

    fun observeHeaders(callback: (Map<String, String>) -> Unit)

    fun openCoupons()

    fun setRoute(route: PageRoute)

    fun openScanner()

    fun hideLoading()

    /**
     * May return null.
     */
    fun getCountryCode(): String?

    fun syncPostFavoriteStatus(
        l2Id: String,
        isFavorite: Boolean,
        productId: String,
        productName: String,
        flutterResult: MethodResult
    ) {
        // The default leaves flutterResult uncompleted.
        Logger.tag("flutter-android")
        Logger.warn("syncPostFavoriteStatus is not implemented in the subclass. ")
    }

    fun setWatchlist(productIds: List<String>)

    fun openProductDetail(productId: String)

    fun showLoading()

    /**
     * sort sits between minPrice and maxPrice, so positional callers must keep this exact order.
     * Every filter except query may be null.
     */
    fun searchProducts(
        query: String,
        categoryId: String?,
        genderId: String?,
        colorId: String?,
        minPrice: Int?,
        sort: String?,
        maxPrice: Int?,
        filter: String?,
        limit: Int?,
        result: MethodResult
    )

    fun getRegisteredCards(result: MethodResult)

    fun setUserAttributes(attributes: Map<String, Any>)

    fun deletePayBank(bankId: String, result: MethodResult)

    fun applyCoupon(couponCode: String, result: MethodResult)

    fun setScreenshotEnabled(enabled: Boolean)

    fun getRegisteredBanks(result: MethodResult)

    fun refreshToken()

    fun initializationData(): Map<String, String>

    fun logout()

    fun isTablet(): Boolean

    fun setSelectedTab(index: Int)

    fun getVersionCode(): Int

    fun saveOrderStatus(cache: OrderStatusCache)

    fun openStoreDetail(storeId: String)

    fun openOrderDetails(orderId: String)

    fun openSearch()

    fun fetchCoupons(result: MethodResult)

    fun openAppSettings()

    fun openSharingWithReferralCode(
        text: String,
        referralCodeTitle: String,
        referralCode: String,
        storeUrlTitle: String,
        storeUrl: String
    ) {
        Logger.tag("flutter-android")
        Logger.warn("openSharingWithReferralCode is not implemented in the subclass.")
    }

    fun isFirstLaunch(): Boolean

    fun getPreference(key: String, result: MethodChannel.Result)

    fun setKeepScreenOn(enabled: Boolean)

    fun openProductImages(imageUrls: List<String>, styleType: ProductStyleType, position: Int)

    /**
     * Elements are untyped, and nothing in this signature fixes what a basket item is.
     */
    fun addToBasket(items: List<*>, result: MethodResult)

    fun fetchMembership(result: MethodResult)

    fun copyToClipboard(text: String)

    fun fetchReviews(productId: String, result: MethodResult)

    fun getDeviceId(): String

    fun openHelp()

    fun savePayCreditCard(data: PayCreditCardRegistrationInfo, result: MethodResult)

    fun openPrivacySettings()

    fun getFavorites(result: MethodChannel.Result)

    fun setPushEnabled(enabled: Boolean, result: MethodResult)

    fun getAppInfo(result: MethodChannel.Result)

    fun openProfile()

    fun fetchPayStatus(result: MethodResult)

    fun openAccountDeletion()

    fun getConsentStatus(result: MethodChannel.Result)

    fun requestLogin(callback: PlatformMethodHandler.LoginCallback)

    fun openBarcodeScanner(
        title: String,
        showHistory: Boolean,
        showFlash: Boolean,
        allowManualInput: Boolean,
        source: String
    )

    fun getAccessToken(): String

    fun isBiometricsEnabled(): Boolean

    fun openReviewList(
        productId: String,
        productName: String,
        priceGroup: String,
        canWriteReview: Boolean,
        hasReviews: Boolean
    ) {
        Logger.tag("flutter-android")
        Logger.warn("openReviewList is not implemented in the subclass.")
    }

    fun savePayBank(data: PayBankRegistrationInfo, result: MethodResult)

    fun fetchNotificationCount(result: MethodResult)

    /**
     * The default leaves result uncompleted. basketId may be null, but basketETag may not.
     */
    fun saveBasketInfo(basketId: String?, basketETag: String, result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("saveBasketInfo is not implemented in the subclass.")
    }

    fun addFavorites(productIds: List<String>)

    fun getStoreInfo(result: MethodChannel.Result)

    /**
     * The default calls neither onSuccess nor onError, so a caller waiting on either one gets
     * nothing.
     */
    fun postLinkageSuccess(
        linkage: Map<*, *>,
        isLinked: Boolean,
        onSuccess: PlatformMethodHandler.LinkageSuccessCallback,
        onError: PlatformMethodHandler.LinkageErrorCallback
    ) {
        Logger.tag("flutter-android")
        Logger.warn("postLinkageSuccess is not implemented in the sub class.")
    }

    fun requestReview()

    fun fetchBasketCount(result: MethodResult)

    fun requestNotificationPermission(result: MethodChannel.Result)

    fun getSessionId(): String

    fun getOrderStatuses(): List<NormalizedOrderStatusData>

    fun requestPayment(paymentUrl: String, callback: PlatformMethodHandler.PaymentCallback)

    fun logEvent(category: String, action: String, label: String?)

    fun openPaymentSettings()
}
