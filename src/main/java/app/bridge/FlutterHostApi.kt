/*
 * Declares everything the Flutter layer can ask of its native host, with answers coming back as
 * return values, callbacks or MethodChannel.Result and MethodResult replies. Members without a
 * body must be written by every implementer. The logging defaults set the flutter-android log tag,
 * warn that the member is missing and, where a type is required, return an empty, false or zero
 * value; they never answer a result or call a callback. A long tail of short members only hands a
 * call to another member here, sometimes across two or three hops, so overriding the last member
 * of a chain serves every name in it. Engine creation sits here too: getFlutterEngine falls
 * through to provideFlutterEngine, which prepares the shared engine group and starts a new engine
 * from it.
 */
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
import android.content.Context
import cache.CacheEntry
import com.quamenix.data.order.entity.OrderStatusResult
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineGroup
import storeselection.StoreSelectionType

/**
 * Operations the native side performs for calls coming from the Flutter layer.
 *
 * Methods with a default body only log that the implementing class does not support them.
 */
interface FlutterHostApi {
    /**
     * The answer goes back through result rather than as a return value, and a Dart caller
     * awaiting this call stays pending until the implementer calls success, error or
     * notImplemented on it once.
     */
    fun getRemoteConfig(key: String, defaultValue: String, result: MethodChannel.Result)

    /**
     * Like getRemoteConfig, this is answered only through result, so every path in an
     * implementation, failures included, has to reply to it.
     */
    fun getLocation(result: MethodChannel.Result)

    /**
     * Overloaded by the three-argument openRecommendedProductList with a nullable scheme; the two
     * are separate members with separate logging defaults, so overriding one leaves calls to the
     * other only logging.
     */
    fun openRecommendedProductList(itemIds: String, title: String) {
        Logger.tag("flutter-android")
        Logger.warn("openRecommendedProductList is not implemented in the subclass.")
    }

    /**
     * Answered synchronously on the calling thread, unlike the result-based members;
     * isAuthenticated and isGuestMode are the other login-state checks, and none of the three
     * forwards to another.
     */
    fun isLoggedIn(): Boolean

    /**
     * Returns nothing and takes no callback, so no gender can come back through this signature;
     * getPreferredGenderKey is a different member.
     */
    fun getPreferredGender() {
        Logger.tag("flutter-android")
        Logger.warn("getPreferredGender is not implemented in the subclass.")
    }

    /**
     * The result comes first here, with productId and the flag after it, unlike most members that
     * take the result last; positional callers must keep that order.
     */
    fun setFavorite(result: MethodResult, productId: String, isFavorite: Boolean)

    fun setSound(enabled: Boolean)

    fun openHome()

    /**
     * The state and gender that the Dart side sends; a missing one arrives as "".
     */
    fun setUserDemographicsGaProperties(state: String, gender: String)

    fun hideSplash()

    fun showSplash()

    fun isAuthenticated(): Boolean

    /**
     * Takes a callback instead of returning a value, which lets an implementer report the current
     * locale and later changes through the same function; how often it fires is left to the
     * implementer.
     */
    fun observeLocale(callback: (String) -> Unit)

    fun isGuestMode(): Boolean

    /**
     * All eight string parameters are non-null, so a caller without a display code still has to
     * pass some string for it; the default only logs.
     */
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

    /**
     * Same callback shape as observeLocale; getAccessToken and getToken give one-off answers
     * instead, and none of the three forwards to another.
     */
    fun observeAccessToken(callback: (String) -> Unit)

    /**
     * smsAuthSignIn forwards here with the same arguments, so overriding this covers both names;
     * the default never answers result.
     */
    fun signInSMS(verificationCode: String, verificationId: String, result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("signInSMS is not implemented in the subclass.")
    }

    /**
     * startOtSdk forwards here unchanged; countryCode and languageCode travel as separate strings,
     * and the default drops result after logging.
     */
    fun startOTSDK(countryCode: String, languageCode: String, result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("startOTSDK is not implemented in the subclass.")
    }

    fun setAnalyticsEnabled(enabled: Boolean)

    fun setNotificationEnabled(enabled: Boolean)

    fun setSource(source: String)

    fun isUqpayEnabled(): Boolean

    fun setLanguage(sessionId: String)

    /**
     * Answered through result; fetchStore, fetchOrder and fetchReviews follow the same shape of
     * one id plus a result.
     */
    fun fetchProduct(productId: String, result: MethodResult)

    fun clearHistory()

    fun clearAuth()

    fun getPushToken(result: MethodChannel.Result)

    /**
     * The product ids arrive as one list and the answer goes back through a single result, so one
     * reply has to cover every id in the call.
     */
    fun checkFavorites(productIds: List<String>, result: MethodChannel.Result)

    /**
     * openFis forwards here with its five strings in the same order, so overriding this covers
     * both spellings.
     */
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

    /**
     * Takes headers as a flat name-to-value map; observeHeaders is the subscription side, and the
     * two do not forward to each other.
     */
    fun updateHeaders(headers: Map<String, String>)

    /**
     * result is nullable, so an implementation must cope with a call that has no one waiting for a
     * reply; the no-argument refreshSession further down is a separate overload with only a
     * logging default.
     */
    fun refreshSession(result: MethodResult?)

    fun fetchStore(storeId: String, result: MethodResult)

    /**
     * One of several event members, with sendGaEvent, logEvent, logAnalyticsEvent and
     * sendAppsFlyerEvent; none forwards to another, so each call reaches only its own
     * implementation.
     */
    fun trackEvent(eventName: String, parameters: Map<String, Any>)

    /**
     * Differs from setVideoPlaybackSetting only in the capital B; this one has no body and that
     * one only logs, so an override must match the exact spelling a caller uses.
     */
    fun setVideoPlayBackSetting(status: String)

    /**
     * Distinct from checkPermission, which has a logging default; a host that overrides only
     * checkPermission still has to provide this one.
     */
    fun checkPermissionStatus(permission: PermissionType, result: MethodResult)

    fun setTrackingEnabled(enabled: Boolean)

    /**
     * Not linked to saveCartItemCount or syncCartItemCount, so a count sent through those never
     * reaches this member.
     */
    fun setBasketItemCount(count: Int)

    /**
     * Returns the ids directly, whereas getFavorites, checkFavorites and getFavoriteStatus answer
     * through a result.
     */
    fun getFavoriteIds(): List<String>

    fun fetchOrder(orderId: String, result: MethodResult)

    fun hasNotificationPermission(): Boolean

    /**
     * The default logs and leaves result without any reply.
     */
    fun ccpaContinueButtonClicked(result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("ccpaContinueButtonClicked is not implemented in the subclass.")
    }

    fun isDebugBuild(): Boolean

    fun getMemberInfo(result: MethodChannel.Result)

    fun getToken(): String

    fun resetLinkage()

    fun sendGaEvent(eventName: String, parameters: Map<String, Any>)

    /**
     * Nullable, so callers must handle a host with no member user id; getMemberId further down
     * answers through a nullable result instead.
     */
    fun getMemberUserId(): String?

    fun reloadPage()

    fun requestResult(requestCode: Int, result: MethodChannel.Result)

    /**
     * storeId is the only nullable parameter, so a call may arrive with no store chosen while
     * every other field must be a string.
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
     * The callback type is nested in PlatformMethodHandler, which ties every implementation of
     * this interface to that class's LocationCallback.
     */
    fun requestLocation(callback: PlatformMethodHandler.LocationCallback)

    /**
     * Only title is required; categoryId, genderId, query and sort may each be null independently.
     */
    fun openProductList(title: String, categoryId: String?, genderId: String?, query: String?, sort: String?)

    fun updateSessionIdToken()

    /**
     * Overloaded by the five-argument openUrl, which has a default forwarding to openRoute; a
     * one-string call resolves here and never enters that chain.
     */
    fun openUrl(url: String)

    fun setFullScreen(enabled: Boolean)

    fun requestPermission(permission: PermissionType, result: MethodResult)

    /**
     * selectedTastes maps a key to a list of selections, so one call carries all onboarding
     * answers at once; the default drops them after logging.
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
     * getOnBoardingWithSurveyInterestsGender, with a capital B, forwards here, so one override
     * serves both spellings.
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

    /**
     * options is nullable, so a navigation without extra settings arrives as null rather than as a
     * NavigationOptions value.
     */
    fun navigate(route: String, title: String, options: NavigationOptions?)

    fun getUserProperties(): Map<String, Any>

    fun getLocale(): String

    fun setBackEnabled(enabled: Boolean)

    fun getBaseUrl(): String

    fun setToolbarVisible(visible: Boolean)

    /**
     * The from parameter is a CountrySwitcherTransitionFrom, imported under the alias CountryCode;
     * the country itself travels in the countryCode string.
     */
    fun updateSelectedCountry(countryCode: String, languageCode: String, from: CountryCode) {
        Logger.tag("flutter-android")
        Logger.warn("updateSelectedCountry is not implemented in the subclass.")
    }

    /**
     * Separate from deleteCafisPaymentMethod and deletePaymentMethod, which end at their own
     * logging default instead of here.
     */
    fun deletePayCard(cardId: String, result: MethodResult)

    fun observeHeaders(callback: (Map<String, String>) -> Unit)

    fun openCoupons()

    /**
     * updateIQPageInfo, spelled with IQ in capitals, is a different member with a logging default;
     * only this spelling is required of every host.
     */
    fun updateIqPageInfo(route: PageRoute)

    fun openScanner()

    fun hideLoading()

    fun getCountryCode(): String?

    fun syncPostFavoriteStatus(
        l2Id: String,
        isFavorite: Boolean,
        productId: String,
        productName: String,
        flutterResult: MethodResult
    ) {
        Logger.tag("flutter-android")
        Logger.warn("syncPostFavoriteStatus is not implemented in the subclass. ")
    }

    /**
     * Receives cookies as a list of strings; updateCaldaTraCookie takes the same shape but is a
     * separate member with only a logging default.
     */
    fun queueItAcceptedCookiesDidUpdate(cookies: List<String>)

    /**
     * One-argument form; the eight-argument openProductDetail further down is an overload that
     * does not come here.
     */
    fun openProductDetail(productId: String)

    fun showLoading()

    /**
     * Every filter is nullable, and sort sits between minPrice and maxPrice, so a positional call
     * passes minPrice fifth, sort sixth and maxPrice seventh; named arguments keep the two prices
     * from being swapped with sort.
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

    /**
     * Answered through result; the Cafis members further down keep their own defaults and are not
     * reached from here.
     */
    fun getRegisteredCards(result: MethodResult)

    fun setUserAttributes(attributes: Map<String, Any>)

    fun deletePayBank(bankId: String, result: MethodResult)

    fun applyCoupon(couponCode: String, result: MethodResult)

    fun setScreenshotEnabled(enabled: Boolean)

    fun getRegisteredBanks(result: MethodResult)

    /**
     * Not the same as refreshAppToken; proceedRefreshToken forwards only to refreshAppToken, never
     * here.
     */
    fun refreshToken()

    /**
     * Returned synchronously as string pairs, so any non-string value has to be turned into a
     * string by the implementer.
     */
    fun initializationData(): Map<String, String>

    fun logout()

    fun isTablet(): Boolean

    /**
     * Takes an index, while getSelectedTab hands back a name string, so the two do not round-trip
     * through the same value.
     */
    fun setSelectedTab(index: Int)

    /**
     * An Int returned directly; getVersionText gives a string through a callback and does not
     * reach this member.
     */
    fun getVersionCode(): Int

    /**
     * cacheOrderStatus does not reach this member; it builds an OrderStatusCache and hands it to
     * saveOrdersToCache, so a host overriding only this one misses those calls.
     */
    fun saveOrderStatus(cache: OrderStatusCache)

    /**
     * One-string form; the five-string openStoreDetail further down is an overload that never
     * comes here.
     */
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
     * Items arrive as a list of unknown element type, so an implementation has to check or cast
     * each element before use.
     */
    fun addToBasket(items: List<*>, result: MethodResult)

    fun fetchMembership(result: MethodResult)

    fun copyToClipboard(text: String)

    fun fetchReviews(productId: String, result: MethodResult)

    fun getDeviceIdentifier(): String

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

    /**
     * Like requestLocation and requestPayment, the answer comes through a callback type declared
     * in PlatformMethodHandler.
     */
    fun requestLogin(callback: PlatformMethodHandler.LoginCallback)

    /**
     * Separate from openScanner, which takes no arguments; all five settings here are required.
     */
    fun openBarcodeScanner(
        title: String,
        showHistory: Boolean,
        showFlash: Boolean,
        allowManualInput: Boolean,
        source: String
    )

    /**
     * Nullable, unlike getToken, so callers must handle null here but not from getToken; the two
     * do not forward to each other.
     */
    fun getAccessToken(): String?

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

    /**
     * Distinct from registerCafisBank and registerBankAccount, which take the same data type but
     * end at their own default.
     */
    fun savePayBank(data: PayBankRegistrationInfo, result: MethodResult)

    fun fetchNotificationCount(result: MethodResult)

    /**
     * basketId may be null here, but syncBasketInfo forwards a non-null id, so only direct callers
     * can pass null; the default drops the call after logging.
     */
    fun saveBasketInfo(basketId: String?, basketETag: String, result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("saveBasketInfo is not implemented in the subclass.")
    }

    fun addFavorites(productIds: List<String>)

    fun getStoreInfo(result: MethodChannel.Result)

    /**
     * postLinkage further down wraps two lambdas in these callback types and forwards here; the
     * default calls neither, so a waiting caller hears nothing.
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

    /**
     * Different from requestPermission, which takes a PermissionType and a MethodResult; the two
     * never forward to one another.
     */
    fun requestNotificationPermission(result: MethodChannel.Result)

    /**
     * Returned directly; saveSessionId is the writing side and has its own logging default.
     */
    fun getSessionId(): String

    /**
     * getOrdersFromCache has the same return type but its own default of an empty list; neither
     * forwards to the other.
     */
    fun getOrderStatuses(): List<NormalizedOrderStatusData>

    fun requestPayment(paymentUrl: String, callback: PlatformMethodHandler.PaymentCallback)

    /**
     * label is nullable; category and action are not.
     */
    fun logEvent(category: String, action: String, label: String?)

    fun openPaymentSettings()

    /*
     * The members below are those that the implementers (FlutterSingleContainerFragment,
     * BaseFlutterActivity) override. Each default only logs, as above, and hands back a fixed
     * value; where the fragment and the activity name the same work differently, the default of
     * one name hands on to the other, so either override is reached.
     */
    fun checkPermission(type: PermissionType, result: MethodResult) {
        // Unlike checkPermissionStatus, which has no body, this has a default that only logs and
        // never replies to result.
        Logger.tag("flutter-android")
        Logger.warn("checkPermission is not implemented in the subclass.")
    }

    /**
     * clearAllSearchHistory forwards here, so overriding this covers both names.
     */
    fun clearSearchHistory(result: MethodChannel.Result) {
        Logger.tag("flutter-android")
        Logger.warn("clearSearchHistory is not implemented in the subclass.")
    }

    fun closeCardMigrationWebView() {
        Logger.tag("flutter-android")
        Logger.warn("closeCardMigrationWebView is not implemented in the subclass.")
    }

    fun closeDPayWebview() {
        Logger.tag("flutter-android")
        Logger.warn("closeDPayWebview is not implemented in the subclass.")
    }

    fun closeUnreadNotificationRedDot() {
        Logger.tag("flutter-android")
        Logger.warn("closeUnreadNotificationRedDot is not implemented in the subclass.")
    }

    /**
     * Only type and result are required; every other field may be null, and the default ignores
     * them all.
     */
    fun createSearchHistory(type: String, keyword: String?, searchProductId: String?, category: String?, keywordCount: Int?, gender: String?, categoryCount: Int?, featureId: String?, featureCount: Int?, result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("createSearchHistory is not implemented in the subclass.")
    }

    fun deleteCafisPaymentMethod(paymentMethodId: String, result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("deleteCafisPaymentMethod is not implemented in the subclass.")
    }

    /**
     * removeSearchHistory forwards here with the same index and result.
     */
    fun deleteSearchHistory(index: Int, result: MethodChannel.Result) {
        Logger.tag("flutter-android")
        Logger.warn("deleteSearchHistory is not implemented in the subclass.")
    }

    fun displayCardMigrationErrorMessage(errorCode: Int) {
        Logger.tag("flutter-android")
        Logger.warn("displayCardMigrationErrorMessage is not implemented in the subclass.")
    }

    /**
     * fetchBankAccountRegistrationParameter forwards here with the same bank code and result.
     */
    fun fetchCafisBankAccountRegistrationParameter(bankCode: String, result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("fetchCafisBankAccountRegistrationParameter is not implemented in the subclass.")
    }

    fun fetchEcUser(flutterResult: MethodChannel.Result) {
        Logger.tag("flutter-android")
        Logger.warn("fetchEcUser is not implemented in the subclass.")
    }

    fun getAllSearchHistory(flutterResult: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("getAllSearchHistory is not implemented in the subclass.")
    }

    fun getBasketId(flutterResult: MethodChannel.Result) {
        Logger.tag("flutter-android")
        Logger.warn("getBasketId is not implemented in the subclass.")
    }

    /**
     * Returns 0, the only default here with an Int result, so callers see a height of zero unless
     * a host overrides it.
     */
    fun getBottomNavigationHeight(): Int {
        Logger.tag("flutter-android")
        Logger.warn("getBottomNavigationHeight is not implemented in the subclass.")
        return 0
    }

    /**
     * The result is a callback that receives a string map; the default never calls it, so a caller
     * waiting on it gets nothing.
     */
    fun getCurrentCountryAndLanguage(result: (Map<String, String>) -> Unit) {
        Logger.tag("flutter-android")
        Logger.warn("getCurrentCountryAndLanguage is not implemented in the subclass.")
    }

    fun getDPaySpecifiedParameter(designatedCode: String, result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("getDPaySpecifiedParameter is not implemented in the subclass.")
    }

    /**
     * getDeviceId forwards here; the callback accepts null, so an implementation can report that
     * it has no hash.
     */
    fun getDeviceHash(deviceHash: (String?) -> Unit) {
        Logger.tag("flutter-android")
        Logger.warn("getDeviceHash is not implemented in the subclass.")
    }

    /**
     * The default returns an empty name rather than null, since the return type is non-null.
     */
    fun getDeviceName(): String {
        Logger.tag("flutter-android")
        Logger.warn("getDeviceName is not implemented in the subclass.")
        return ""
    }

    fun getDeviceToken(result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("getDeviceToken is not implemented in the subclass.")
    }

    /**
     * Answers a list of l2Ids in one reply; getFavoriteStatusWithL2Id is the single-id form with
     * its own default.
     */
    fun getFavoriteStatus(l2Ids: List<String>, flutterResult: MethodChannel.Result) {
        Logger.tag("flutter-android")
        Logger.warn("getFavoriteStatus is not implemented in the subclass.")
    }

    fun getFavoriteStatusWithL2Id(l2Id: String, result: MethodChannel.Result) {
        Logger.tag("flutter-android")
        Logger.warn("getFavoriteStatusWithL2Id is not implemented in the subclass.")
    }

    fun getFirebaseInstanceId(firebaseInstanceId: (String) -> Unit) {
        Logger.tag("flutter-android")
        Logger.warn("getFirebaseInstanceId is not implemented in the subclass.")
    }

    /**
     * isFloorMapEnabled forwards here, so overriding this covers both names, and without an
     * override both give false.
     */
    fun getFloorMapEnabled(): Boolean {
        Logger.tag("flutter-android")
        Logger.warn("getFloorMapEnabled is not implemented in the subclass.")
        return false
    }

    /**
     * Returns an empty list by default, independent of what getFloorMapEnabled answers.
     */
    fun getFloorMapEnabledStoreIds(): List<String> {
        Logger.tag("flutter-android")
        Logger.warn("getFloorMapEnabledStoreIds is not implemented in the subclass.")
        return emptyList()
    }

    /**
     * getFlowerDisclaimerConfirmation forwards here; saveFlowerDisclaimerConfirmationByUser is the
     * writing side with its own default.
     */
    fun getFlowerDisclaimerConfirmationByUser(flutterResult: MethodChannel.Result) {
        Logger.tag("flutter-android")
        Logger.warn("getFlowerDisclaimerConfirmationByUser is not implemented in the subclass.")
    }

    /** Onboarding answers it with the language code; no platform method asks for it. */
    fun getSettings(result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("getSettings is not implemented in the subclass.")
    }

    /**
     * getIqSetting forwards here with the same result.
     */
    fun getIQSettings(flutterResult: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("getIQSettings is not implemented in the subclass.")
    }

    /**
     * Returns Unit, so no id comes back from this or from getLastProductIdOnPdp, which forwards
     * here.
     */
    fun getLastProductIdOnPDP() {
        Logger.tag("flutter-android")
        Logger.warn("getLastProductIdOnPDP is not implemented in the subclass.")
    }

    fun getLinkageEcMemberId(flutterResult: MethodChannel.Result) {
        Logger.tag("flutter-android")
        Logger.warn("getLinkageEcMemberId is not implemented in the subclass.")
    }

    fun getLinkageStatus(flutterResult: MethodChannel.Result) {
        Logger.tag("flutter-android")
        Logger.warn("getLinkageStatus is not implemented in the subclass.")
    }

    /**
     * result is nullable, so an override has to check it before replying.
     */
    fun getMemberId(result: MethodResult?) {
        Logger.tag("flutter-android")
        Logger.warn("getMemberId is not implemented in the subclass.")
    }

    /**
     * onSuccess takes a map whose values may be null, and this signature offers no error path.
     */
    fun getMigrationData(onSuccess: (Map<String, Any?>) -> Unit) {
        Logger.tag("flutter-android")
        Logger.warn("getMigrationData is not implemented in the subclass.")
    }

    fun getMigrationPayData(result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("getMigrationPayData is not implemented in the subclass.")
    }

    fun getNetworkConnectionType(): String = getLocale()

    fun getOrdersFromCache(): List<NormalizedOrderStatusData> {
        Logger.tag("flutter-android")
        Logger.warn("getOrdersFromCache is not implemented in the subclass.")
        return emptyList()
    }

    /**
     * Reached from getOtJsConsent through iOTJSConsent, so overriding this answers all three; the
     * default returns an empty string although the type allows null.
     */
    fun getOTJSConsent(): String? {
        Logger.tag("flutter-android")
        Logger.warn("getOTJSConsent is not implemented in the subclass.")
        return ""
    }

    fun getPreferredGenderKey(): String = getToken()

    fun getPresentationType(): String {
        Logger.tag("flutter-android")
        Logger.warn("getPresentationType is not implemented in the subclass.")
        return ""
    }

    /**
     * hasNotificationPermission has no body and is a separate member; this one defaults to false.
     */
    fun getPushNotificationAuthorizationStatus(): Boolean {
        Logger.tag("flutter-android")
        Logger.warn("getPushNotificationAuthorizationStatus is not implemented in the subclass.")
        return false
    }

    fun getReadMessageIds(result: MethodChannel.Result) {
        Logger.tag("flutter-android")
        Logger.warn("getReadMessageIds is not implemented in the subclass.")
    }

    fun getRecommendations(flutterResult: MethodResult) = getVideoPlayBackSetting(flutterResult)

    /**
     * The asynchronous counterpart of getRemoteConfig, with only a success callback and no default
     * value; the default never calls onSuccess.
     */
    fun getRemoteConfigAsync(key: String, onSuccess: (String) -> Unit) {
        Logger.tag("flutter-android")
        Logger.warn("getRemoteConfigAsync is not implemented in the subclass.")
    }

    fun getSelectedTab(): String = getSelectedTabName()

    /**
     * getSelectedTab forwards here, so overriding this covers both; the default returns an empty
     * name.
     */
    fun getSelectedTabName(): String {
        Logger.tag("flutter-android")
        Logger.warn("getSelectedTabName is not implemented in the subclass.")
        return ""
    }

    /**
     * Paired with setShapeSecureValues, which has its own default; neither default stores
     * anything, so without overrides an empty map comes back every time.
     */
    fun getShapeSecureValues(): Map<String, String> {
        Logger.tag("flutter-android")
        Logger.warn("getShapeSecureValues is not implemented in the subclass.")
        return emptyMap()
    }

    /**
     * shouldMigrateConsentFlag forwards here; setShouldMigrateConsentFlag is the writing side with
     * its own default.
     */
    fun getShouldMigrateConsentFlag(): Boolean {
        Logger.tag("flutter-android")
        Logger.warn("getShouldMigrateConsentFlag is not implemented in the subclass.")
        return false
    }

    /**
     * shouldShowHomeNotificationDialog forwards here, so one override serves both names.
     */
    fun getShowHomeNotificationDialogFlag(): Boolean {
        Logger.tag("flutter-android")
        Logger.warn("getShowHomeNotificationDialogFlag is not implemented in the subclass.")
        return false
    }

    fun getStorePurchaseConfirm(): Boolean {
        Logger.tag("flutter-android")
        Logger.warn("getStorePurchaseConfirm is not implemented in the subclass.")
        return false
    }

    fun getStoreSelection(): Map<String, Any> {
        Logger.tag("flutter-android")
        Logger.warn("getStoreSelection is not implemented in the subclass.")
        return emptyMap()
    }

    fun getSub(): String {
        Logger.tag("flutter-android")
        Logger.warn("getSub is not implemented in the subclass.")
        return ""
    }

    /**
     * The text goes out through a callback, which the default never calls.
     */
    fun getVersionText(versionText: (String) -> Unit) {
        Logger.tag("flutter-android")
        Logger.warn("getVersionText is not implemented in the subclass.")
    }

    /**
     * getVideoPlaybackSetting reaches here through getRecommendations, so overriding this serves
     * all three names, while overriding getRecommendations stops the chain before it gets here.
     */
    fun getVideoPlayBackSetting(flutterResult: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("getVideoPlayBackSetting is not implemented in the subclass.")
    }

    /**
     * proceedRefreshToken forwards here; refreshToken is a separate member without a body.
     */
    fun refreshAppToken(flutterResult: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("refreshAppToken is not implemented in the subclass.")
    }

    fun hideHomeBalloonTip() {
        Logger.tag("flutter-android")
        Logger.warn("hideHomeBalloonTip is not implemented in the subclass.")
    }

    /**
     * The middle link between getOtJsConsent and getOTJSConsent; overriding it cuts getOTJSConsent
     * out of that chain.
     */
    fun iOTJSConsent(): String? = getOTJSConsent()

    /**
     * cardMigrationInitWebView forwards here with the same formData string.
     */
    fun initCardMigrationWebView(formData: String) {
        Logger.tag("flutter-android")
        Logger.warn("initCardMigrationWebView is not implemented in the subclass.")
    }

    /**
     * initDPayWebView, with a capital V, forwards here.
     */
    fun initDPayWebview(result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("initDPayWebview is not implemented in the subclass.")
    }

    /**
     * initializeCafisSdk forwards here with the same mode and result.
     */
    fun initializeCafisSDK(mode: String, result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("initializeCafisSDK is not implemented in the subclass.")
    }

    /**
     * enableCountrySwitcher forwards here, so with no override that check answers false.
     */
    fun isEnabled(): Boolean {
        Logger.tag("flutter-android")
        Logger.warn("isEnabled is not implemented in the subclass.")
        return false
    }

    fun isExistingUserForKR(): Boolean {
        Logger.tag("flutter-android")
        Logger.warn("isExistingUserForKR is not implemented in the subclass.")
        return false
    }

    /**
     * isOtRecoComponentAvailable forwards here, giving false without an override.
     */
    fun isOTRecommendAvailable(): Boolean {
        Logger.tag("flutter-android")
        Logger.warn("isOTRecommendAvailable is not implemented in the subclass.")
        return false
    }

    fun logAnalyticsEvent(eventName: String, params: Map<String, Any>) {
        Logger.tag("flutter-android")
        Logger.warn("logAnalyticsEvent is not implemented in the subclass.")
    }

    /**
     * onMembershipWithdrawalComplete forwards here.
     */
    fun membershipWithdrawalComplete() {
        Logger.tag("flutter-android")
        Logger.warn("membershipWithdrawalComplete is not implemented in the subclass.")
    }

    fun needGetMessagesFromCache(result: MethodChannel.Result) {
        Logger.tag("flutter-android")
        Logger.warn("needGetMessagesFromCache is not implemented in the subclass.")
    }

    /**
     * backToPreviousPage forwards here.
     */
    fun onBackToPreviousPage() {
        Logger.tag("flutter-android")
        Logger.warn("onBackToPreviousPage is not implemented in the subclass.")
    }

    fun openApplication(url: String) {
        Logger.tag("flutter-android")
        Logger.warn("openApplication is not implemented in the subclass.")
    }

    /**
     * openIqChatWindow forwards here with the same flag.
     */
    fun openIQChatWindow(showChat: Boolean) {
        Logger.tag("flutter-android")
        Logger.warn("openIQChatWindow is not implemented in the subclass.")
    }

    fun openImageSearch() {
        Logger.tag("flutter-android")
        Logger.warn("openImageSearch is not implemented in the subclass.")
    }

    fun openMessageList() {
        Logger.tag("flutter-android")
        Logger.warn("openMessageList is not implemented in the subclass.")
    }

    fun openNavigationScreen() {
        Logger.tag("flutter-android")
        Logger.warn("openNavigationScreen is not implemented in the subclass.")
    }

    /**
     * openPdp forwards here; only productId is required, and each display code and the price group
     * sequence may be null.
     */
    fun openPDP(productId: String, colorDisplayCode: String?, priceGroupSequence: String?, sizeDisplayCode: String?, lengthDisplayCode: String?) {
        Logger.tag("flutter-android")
        Logger.warn("openPDP is not implemented in the subclass.")
    }

    fun openQualtrics() {
        Logger.tag("flutter-android")
        Logger.warn("openQualtrics is not implemented in the subclass.")
    }

    /**
     * Overload of the two-argument openRecommendedProductList, adding a nullable scheme; each
     * keeps its own logging default.
     */
    fun openRecommendedProductList(itemId: String, title: String, scheme: String?) {
        Logger.tag("flutter-android")
        Logger.warn("openRecommendedProductList is not implemented in the subclass.")
    }

    /**
     * End of the web-view chain: openWebView goes to the five-argument openUrl, which comes here,
     * so overriding this serves all of them while overriding an earlier link stops the chain at
     * that link.
     */
    fun openRoute(url: String, isWebView: Boolean, enablePageLoad: Boolean, clearPageLoad: Boolean, title: String) {
        Logger.tag("flutter-android")
        Logger.warn("openRoute is not implemented in the subclass.")
    }

    /**
     * extra is the only nullable field, and unlike openSharing no length display code is taken.
     */
    fun openSharingWithExtras(l1Id: String, l2Id: String, productId: String, priceGroup: String, productName: String, colorDisplayCode: String, sizeDisplayCode: String, extra: String?) {
        Logger.tag("flutter-android")
        Logger.warn("openSharingWithExtras is not implemented in the subclass.")
    }

    fun openStyles(styleIds: List<String>, type: ProductStyleType, position: Int) =
        openStyling(styleIds, type, position)

    /**
     * openStyles forwards here with the same list, type and position.
     */
    fun openStyling(styleIds: List<String>, type: ProductStyleType, position: Int) {
        Logger.tag("flutter-android")
        Logger.warn("openStyling is not implemented in the subclass.")
    }

    fun openSystemPushNotificationSetting() {
        Logger.tag("flutter-android")
        Logger.warn("openSystemPushNotificationSetting is not implemented in the subclass.")
    }

    fun openSystemSetting() {
        Logger.tag("flutter-android")
        Logger.warn("openSystemSetting is not implemented in the subclass.")
    }

    fun openWaitingRoom(customerId: String, eventId: String) {
        Logger.tag("flutter-android")
        Logger.warn("openWaitingRoom is not implemented in the subclass.")
    }

    /**
     * Goes to the five-argument openUrl, not the one-string form, because the argument count picks
     * the overload.
     */
    fun openWebView(url: String, isWebView: Boolean, enablePageLoad: Boolean, clearPageLoad: Boolean, title: String) =
        openUrl(url, isWebView, enablePageLoad, clearPageLoad, title)

    /** The country switcher's name for openWebView. */
    fun openUrl(url: String, isWebView: Boolean, enablePageLoad: Boolean, clearPageLoad: Boolean, title: String) =
        openRoute(url, isWebView, enablePageLoad, clearPageLoad, title)

    fun openWishlist() {
        Logger.tag("flutter-android")
        Logger.warn("openWishlist is not implemented in the subclass.")
    }

    fun proceedLogin(shouldRedirect: Boolean, flutterResult: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("proceedLogin is not implemented in the subclass.")
    }

    fun proceedLogout() {
        Logger.tag("flutter-android")
        Logger.warn("proceedLogout is not implemented in the subclass.")
    }

    fun proceedRegister(flutterResult: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("proceedRegister is not implemented in the subclass.")
    }

    fun proceedToWithdrawalFromMembership() {
        Logger.tag("flutter-android")
        Logger.warn("proceedToWithdrawalFromMembership is not implemented in the subclass.")
    }

    /**
     * Separate from proceedToWithdrawalFromMembership, which takes no result and has its own
     * default.
     */
    fun proceedWithdrawal(flutterResult: MethodChannel.Result) {
        Logger.tag("flutter-android")
        Logger.warn("proceedWithdrawal is not implemented in the subclass.")
    }

    /**
     * queryAccountDetail forwards here; paymentMethodId may be null while accountMethod may not.
     */
    fun queryCafisAccountDetail(paymentMethodId: String?, accountMethod: String, result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("queryCafisAccountDetail is not implemented in the subclass.")
    }

    fun receiveAnalyticsData(data: Map<String, Any>) {
        Logger.tag("flutter-android")
        Logger.warn("receiveAnalyticsData is not implemented in the subclass.")
    }

    /**
     * A no-argument overload of refreshSession(result); calls without a result resolve here and
     * only log unless overridden.
     */
    fun refreshSession() {
        Logger.tag("flutter-android")
        Logger.warn("refreshSession is not implemented in the subclass.")
    }

    /**
     * registerBankAccount forwards here with the same info and result.
     */
    fun registerCafisBank(info: PayBankRegistrationInfo, result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("registerCafisBank is not implemented in the subclass.")
    }

    /**
     * registerCreditCard forwards here with the same info and result.
     */
    fun registerCafisCreditCard(info: PayCreditCardRegistrationInfo, result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("registerCafisCreditCard is not implemented in the subclass.")
    }

    /**
     * registerCustomerAccessToken forwards here unchanged.
     */
    fun registerCafisCustomerAccessToken(customerAccessToken: String, result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("registerCafisCustomerAccessToken is not implemented in the subclass.")
    }

    fun renameOTProfile() {
        Logger.tag("flutter-android")
        Logger.warn("renameOTProfile is not implemented in the subclass.")
    }

    /**
     * requestOneTimeAccountToken forwards here unchanged.
     */
    fun requestCafisOneTimeAccountToken(paymentMethodId: String, result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("requestCafisOneTimeAccountToken is not implemented in the subclass.")
    }

    fun resetShowHomeNotificationDialogFlag() = updateShowHomeNotificationDialogFlag()

    /**
     * syncCartItemCount forwards here; setBasketItemCount is a separate member without a body.
     */
    fun saveCartItemCount(count: Int) {
        Logger.tag("flutter-android")
        Logger.warn("saveCartItemCount is not implemented in the subclass.")
    }

    fun saveFlowerDisclaimerConfirmationByUser(isConfirmed: Boolean) {
        Logger.tag("flutter-android")
        Logger.warn("saveFlowerDisclaimerConfirmationByUser is not implemented in the subclass.")
    }

    fun saveLatestMessageId(messageId: String) {
        Logger.tag("flutter-android")
        Logger.warn("saveLatestMessageId is not implemented in the subclass.")
    }

    fun saveNotificationPermissionRequestTime() {
        Logger.tag("flutter-android")
        Logger.warn("saveNotificationPermissionRequestTime is not implemented in the subclass.")
    }

    fun saveOrdersToCache(orderStatusCache: OrderStatusCache) {
        Logger.tag("flutter-android")
        Logger.warn("saveOrdersToCache is not implemented in the subclass.")
    }

    fun savePreferredGenderKey(genderKey: String) {
        Logger.tag("flutter-android")
        Logger.warn("savePreferredGenderKey is not implemented in the subclass.")
    }

    fun saveReadMessageIds(messageIds: List<String>) {
        Logger.tag("flutter-android")
        Logger.warn("saveReadMessageIds is not implemented in the subclass.")
    }

    fun saveSessionId(sessionId: String) {
        Logger.tag("flutter-android")
        Logger.warn("saveSessionId is not implemented in the subclass.")
    }

    /**
     * saveShouldShowFloorMapToolTip forwards here; showFloorMapToolTipEnabled is the reading side.
     */
    fun saveShowFloorMapToolTip(shouldShow: Boolean) {
        Logger.tag("flutter-android")
        Logger.warn("saveShowFloorMapToolTip is not implemented in the subclass.")
    }

    /**
     * storeType may be null, so a store can be saved without a selection type.
     */
    fun saveStore(storeId: String, storeName: String, storeType: StoreSelectionType?) {
        Logger.tag("flutter-android")
        Logger.warn("saveStore is not implemented in the subclass.")
    }

    fun saveStorePurchaseConfirm(isConfirmed: Boolean) {
        Logger.tag("flutter-android")
        Logger.warn("saveStorePurchaseConfirm is not implemented in the subclass.")
    }

    fun sendAppsFlyerEvent(eventName: String, eventValue: Map<String, Any>) {
        Logger.tag("flutter-android")
        Logger.warn("sendAppsFlyerEvent is not implemented in the subclass.")
    }

    fun setBlueGateData(blueGateData: String, result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("setBlueGateData is not implemented in the subclass.")
    }

    fun setBottomNavigationHidden(isHidden: Boolean) {
        Logger.tag("flutter-android")
        Logger.warn("setBottomNavigationHidden is not implemented in the subclass.")
    }

    fun setEnvironment(genderKey: String) = savePreferredGenderKey(genderKey)

    fun setHomeBalloonTipHidden(isHidden: Boolean) {
        Logger.tag("flutter-android")
        Logger.warn("setHomeBalloonTipHidden is not implemented in the subclass.")
    }

    fun setIqSetting(status: String) {
        Logger.tag("flutter-android")
        Logger.warn("setIqSetting is not implemented in the subclass.")
    }

    fun setShapeSecureValues(data: Map<String, String>) {
        Logger.tag("flutter-android")
        Logger.warn("setShapeSecureValues is not implemented in the subclass.")
    }

    fun setShouldMigrateConsentFlag(shouldMigrate: Boolean) {
        Logger.tag("flutter-android")
        Logger.warn("setShouldMigrateConsentFlag is not implemented in the subclass.")
    }

    fun setShowHomeNotificationDialogFlag() {
        Logger.tag("flutter-android")
        Logger.warn("setShowHomeNotificationDialogFlag is not implemented in the subclass.")
    }

    /**
     * Separate from setUserDemographicsGaProperties, which has no body; the two take the same
     * state and gender strings.
     */
    fun setUserDemographicProperty(state: String, gender: String) {
        Logger.tag("flutter-android")
        Logger.warn("setUserDemographicProperty is not implemented in the subclass.")
    }

    fun setVideoPlaybackSetting(status: String) {
        Logger.tag("flutter-android")
        Logger.warn("setVideoPlaybackSetting is not implemented in the subclass.")
    }

    fun shouldShowPushNotificationDialog(): Boolean {
        Logger.tag("flutter-android")
        Logger.warn("shouldShowPushNotificationDialog is not implemented in the subclass.")
        return false
    }

    /**
     * shouldShowFloorMapToolTip forwards here, giving false without an override.
     */
    fun showFloorMapToolTipEnabled(): Boolean {
        Logger.tag("flutter-android")
        Logger.warn("showFloorMapToolTipEnabled is not implemented in the subclass.")
        return false
    }

    fun showLocationPermissionPopup() {
        Logger.tag("flutter-android")
        Logger.warn("showLocationPermissionPopup is not implemented in the subclass.")
    }

    fun showOTPreference() {
        Logger.tag("flutter-android")
        Logger.warn("showOTPreference is not implemented in the subclass.")
    }

    fun stopPushNotificationDialog(shouldStop: Boolean) {
        Logger.tag("flutter-android")
        Logger.warn("stopPushNotificationDialog is not implemented in the subclass.")
    }

    fun syncDeleteFavoriteStatus(l2Ids: List<String>, flutterResult: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("syncDeleteFavoriteStatus is not implemented in the subclass.")
    }

    fun toggleNativeSystemBack(isEnabled: Boolean) {
        Logger.tag("flutter-android")
        Logger.warn("toggleNativeSystemBack is not implemented in the subclass.")
    }

    fun updateCaldaTraCookie(cookies: List<String>) {
        Logger.tag("flutter-android")
        Logger.warn("updateCaldaTraCookie is not implemented in the subclass.")
    }

    fun updateIQPageInfo(pageInfo: PageRoute) {
        Logger.tag("flutter-android")
        Logger.warn("updateIQPageInfo is not implemented in the subclass.")
    }

    /**
     * End of a chain: hideHomeNotificationDialog goes to resetShowHomeNotificationDialogFlag,
     * which comes here, so one override covers all three names.
     */
    fun updateShowHomeNotificationDialogFlag() {
        Logger.tag("flutter-android")
        Logger.warn("updateShowHomeNotificationDialogFlag is not implemented in the subclass.")
    }

    /**
     * smsAuthVerifyPhoneNumber forwards here; as in setFavorite, the result comes first.
     */
    fun verifyPhoneNumberBySMS(result: MethodResult, phoneNumber: String, isResend: Boolean) {
        Logger.tag("flutter-android")
        Logger.warn("verifyPhoneNumberBySMS is not implemented in the subclass.")
    }

    /** The engine of this host; the fragment names it getFlutterEngine, the activities provideFlutterEngine. */
    fun getFlutterEngine(context: Context): FlutterEngine = provideFlutterEngine(context)

    /**
     * The context is used only here, when no host gives its own engine: a new engine of the
     * shared group.
     */
    fun provideFlutterEngine(context: Context): FlutterEngine {
        // init runs before engineGroup is read, the same order EngineBindings keeps before it
        // creates its engine.
        FlutterEngineInit.init(context)
        // Each call starts a new engine from default Options, so no entrypoint arguments or
        // initial route are set and two calls give two separate engines.
        return FlutterEngineInit.engineGroup.createAndRunEngine(FlutterEngineGroup.Options(context))
    }

    /*
     * The names under which PlatformMethodHandler calls the members above; each hands the call on
     * to the member that does that work.
     */
    fun openPdp(productId: String, colorDisplayCode: String?, priceGroupSequence: String?, sizeDisplayCode: String?, lengthDisplayCode: String?) =
        openPDP(productId, colorDisplayCode, priceGroupSequence, sizeDisplayCode, lengthDisplayCode)

    fun loadFavorites(styleIds: List<String>, type: ProductStyleType, position: Int) =
        openStyles(styleIds, type, position)

    fun observeMessage(key: String, onSuccess: (String) -> Unit) =
        getRemoteConfigAsync(key, onSuccess)

    fun syncCartItemCount(count: Int) = saveCartItemCount(count)

    fun syncBasketInfo(basketId: String, basketETag: String, result: MethodResult) =
        saveBasketInfo(basketId, basketETag, result)

    fun openMessageBox() = reloadPage()

    fun openWishList() = showLoading()

    fun openCart() = refreshSession()

    fun backToPreviousPage() = onBackToPreviousPage()

    fun navigateTo(type: PermissionType, result: MethodResult) = requestPermission(type, result)

    fun proceedRefreshToken(result: MethodResult) = refreshAppToken(result)

    fun shouldShowFloorMapToolTip(): Boolean = showFloorMapToolTipEnabled()

    fun saveShouldShowFloorMapToolTip(shouldShow: Boolean) = saveShowFloorMapToolTip(shouldShow)

    /**
     * Builds an OrderStatusCache from the entry's orders and its createdAt time, so the stored
     * cache keeps the entry's creation time rather than the time of this call.
     */
    fun cacheOrderStatus(entry: CacheEntry<OrderStatusResult>) =
        saveOrdersToCache(OrderStatusCache(entry.value.orders, entry.createdAt))

    /** Opening the message box clears the unread mark. */
    fun didOpenMessageBox() = closeUnreadNotificationRedDot()

    fun getFlowerDisclaimerConfirmation(result: MethodChannel.Result) =
        getFlowerDisclaimerConfirmationByUser(result)

    fun getVideoPlaybackSetting(result: MethodResult) = getRecommendations(result)

    fun getIqSetting(result: MethodResult) = getIQSettings(result)

    fun setAccessibility(url: String, isWebView: Boolean, enablePageLoad: Boolean, clearPageLoad: Boolean, title: String) =
        openWebView(url, isWebView, enablePageLoad, clearPageLoad, title)

    fun setTags(messageIds: List<String>) = saveReadMessageIds(messageIds)

    fun fetchProfile(l2Id: String, result: MethodChannel.Result) =
        getFavoriteStatusWithL2Id(l2Id, result)

    fun setCheckoutState(shouldRedirect: Boolean, result: MethodResult) =
        proceedLogin(shouldRedirect, result)

    fun isFloorMapEnabled(): Boolean = getFloorMapEnabled()

    fun syncFavorites(l2Ids: List<String>, result: MethodResult) =
        syncDeleteFavoriteStatus(l2Ids, result)

    fun updateFavorites(l2Ids: List<String>, result: MethodChannel.Result) =
        getFavoriteStatus(l2Ids, result)

    fun updateProfile(l2Id: String, isFavorite: Boolean, productId: String, productName: String, result: MethodResult) =
        syncPostFavoriteStatus(l2Id, isFavorite, productId, productName, result)

    fun addHeader(name: String, value: String) = setUserProperty(name, value)

    fun openSystemSettings() = openSystemSetting()

    fun setScreenName(storeId: String) = openStoreDetail(storeId)

    fun getLastProductIdOnPdp() = getLastProductIdOnPDP()

    fun removeSearchHistory(index: Int, result: MethodChannel.Result) = deleteSearchHistory(index, result)

    fun clearAllSearchHistory(result: MethodChannel.Result) = clearSearchHistory(result)

    fun openProductReview(
        productId: String,
        productName: String,
        imageUrl: String,
        color: String,
        size: String,
        communicationCode: String,
        l2Id: String,
        storeId: String?,
    ) = openStoreSelection(productId, productName, imageUrl, color, size, communicationCode, l2Id, storeId)

    fun openProductDetail(
        l1Id: String,
        l2Id: String,
        productId: String,
        priceGroup: String,
        productName: String,
        colorDisplayCode: String,
        sizeDisplayCode: String,
        lengthDisplayCode: String,
    ) = openSharing(l1Id, l2Id, productId, priceGroup, productName, colorDisplayCode, sizeDisplayCode, lengthDisplayCode)

    fun showDialog(productId: String, productName: String, priceGroup: String, canWriteReview: Boolean, hasReviews: Boolean) =
        openReviewList(productId, productName, priceGroup, canWriteReview, hasReviews)

    fun openFis(productId: String, priceGroupSequence: String, l2Id: String, productName: String, eventId: String) =
        openFIS(productId, priceGroupSequence, l2Id, productName, eventId)

    fun sendFeedback(itemId: String, title: String, scheme: String?) =
        openRecommendedProductList(itemId, title, scheme)

    fun openIqChatWindow(showChat: Boolean) = openIQChatWindow(showChat)

    fun setUserId(status: String) = setIqSetting(status)

    fun getDeviceId(deviceHash: (String?) -> Unit) = getDeviceHash(deviceHash)

    fun setDarkMode(shouldStop: Boolean) = stopPushNotificationDialog(shouldStop)

    fun openStoreDetail(text: String, referralCodeTitle: String, referralCode: String, storeUrlTitle: String, storeUrl: String) =
        openSharingWithReferralCode(text, referralCodeTitle, referralCode, storeUrlTitle, storeUrl)

    fun setCrashlyticsEnabled(isEnabled: Boolean) = toggleNativeSystemBack(isEnabled)

    fun getOnBoardingWithSurveyInterestsGender(result: MethodResult) =
        getOnboardingWithSurveyInterestsGender(result)

    fun setLoading(isHidden: Boolean) = setHomeBalloonTipHidden(isHidden)

    fun shouldMigrateConsentFlag(): Boolean = getShouldMigrateConsentFlag()

    fun withdrawFromMembership() = proceedToWithdrawalFromMembership()

    fun startOtSdk(countryCode: String, languageCode: String, result: MethodResult) =
        startOTSDK(countryCode, languageCode, result)

    /** The default only logs; FlutterSingleContainerFragment shows the consent banner. */
    fun showOtBanner() {
        // No other name in the interface forwards here, so only a direct showOtBanner call reaches
        // an override.
        Logger.tag("flutter-android")
        Logger.warn("showOtBanner is not implemented in the subclass.")
    }

    fun renameOtProfile() = renameOTProfile()

    fun showOtPreference() = showOTPreference()

    fun isOtRecoComponentAvailable(): Boolean = isOTRecommendAvailable()

    fun initializeCafisSdk(mode: String, result: MethodResult) = initializeCafisSDK(mode, result)

    fun requestOneTimeAccountToken(paymentMethodId: String, result: MethodResult) =
        requestCafisOneTimeAccountToken(paymentMethodId, result)

    fun registerCustomerAccessToken(customerAccessToken: String, result: MethodResult) =
        registerCafisCustomerAccessToken(customerAccessToken, result)

    fun registerCreditCard(info: PayCreditCardRegistrationInfo, result: MethodResult) =
        registerCafisCreditCard(info, result)

    fun fetchBankAccountRegistrationParameter(bankCode: String, result: MethodResult) =
        fetchCafisBankAccountRegistrationParameter(bankCode, result)

    fun registerBankAccount(info: PayBankRegistrationInfo, result: MethodResult) =
        registerCafisBank(info, result)

    fun deletePaymentMethod(paymentMethodId: String, result: MethodResult) =
        deleteCafisPaymentMethod(paymentMethodId, result)

    fun queryAccountDetail(paymentMethodId: String?, accountMethod: String, result: MethodResult) =
        queryCafisAccountDetail(paymentMethodId, accountMethod, result)

    fun smsAuthVerifyPhoneNumber(result: MethodResult, phoneNumber: String, isResend: Boolean) =
        verifyPhoneNumberBySMS(result, phoneNumber, isResend)

    fun smsAuthSignIn(verificationCode: String, verificationId: String, result: MethodResult) =
        signInSMS(verificationCode, verificationId, result)

    fun initDPayWebView(result: MethodResult) = initDPayWebview(result)

    fun dpayGetSpecifiedParameter(designatedCode: String, result: MethodResult) =
        getDPaySpecifiedParameter(designatedCode, result)

    fun closeDPayWebView() = closeDPayWebview()

    fun getOtJsConsent(): String? = iOTJSConsent()

    fun shouldShowHomeNotificationDialog(): Boolean = getShowHomeNotificationDialogFlag()

    fun hideHomeNotificationDialog() = resetShowHomeNotificationDialogFlag()

    /** The country switcher is enabled when the container reports itself enabled. */
    fun enableCountrySwitcher(): Boolean = isEnabled()

    fun cardMigrationInitWebView(formData: String) = initCardMigrationWebView(formData)

    fun setBlueGateDataToWebView(blueGateData: String, result: MethodResult) =
        setBlueGateData(blueGateData, result)

    fun onMembershipWithdrawalComplete() = membershipWithdrawalComplete()

    /**
     * Adapts plain lambdas to the PlatformMethodHandler callback types; fromRegistration is passed
     * as isLinked, and the String-keyed map is accepted where Map<*, *> is expected.
     */
    fun postLinkage(linkage: Map<String, Any>, fromRegistration: Boolean, onSuccess: (Any?) -> Unit, onError: (String) -> Unit) =
        postLinkageSuccess(
            linkage,
            fromRegistration,
            PlatformMethodHandler.LinkageSuccessCallback { onSuccess(it) },
            PlatformMethodHandler.LinkageErrorCallback { onError(it) }
        )

    fun setExtras(data: Map<String, Any>) = receiveAnalyticsData(data)

    fun setPreference(customerId: String, eventId: String) = openWaitingRoom(customerId, eventId)
}
