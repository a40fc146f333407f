/*
 * Fills in FlutterHostApi so that a host class overrides only the calls it actually serves. The
 * members fall into three groups. Some hand their arguments on unchanged to another call. Some
 * compute an answer from other members: the login checks from getAccessToken, and getRemoteConfig
 * from getRemoteConfigAsync. The rest are stubs that log a warning under the flutter-android tag
 * and return a fixed empty, false or null value. isGuestMode and isAuthenticated chain onto
 * isLoggedIn, so overriding isLoggedIn or getAccessToken changes all three together.
 */
package app.bridge

import app.page.PageRoute
import app.product.model.ProductStyleType
import bridgemodel.PermissionType
import com.quamenix.data.order.entity.local.OrderStatusCache
import com.quamenix.data.uqpay.entity.PayBankRegistrationInfo
import com.quamenix.data.uqpay.entity.PayCreditCardRegistrationInfo
import com.dorritor.ja.catalogue.screen.order.businessmodel.NormalizedOrderStatusData
import io.flutter.plugin.common.MethodChannel
import logging.Logger
import methodchannel.MethodResult
import navigation.NavigationOptions

/**
 * FlutterHostApi with a body for each member that it declares without one, so that a host
 * implements only the calls its screen serves. A member that means a call the implementers serve
 * under another name hands on to that member; the rest only log, like FlutterHostApi's own
 * defaults, and give a fixed value.
 */
interface FlutterHostApiDefaults : FlutterHostApi {
    /**
     * Answers asynchronously: result.success is called inside the callback of
     * getRemoteConfigAsync, so the reply waits for the lookup. An empty value is replaced by
     * defaultValue. For example, value "" with default "on" answers "on", while value "off"
     * answers "off".
     */
    override fun getRemoteConfig(key: String, defaultValue: String, result: MethodChannel.Result) =
        getRemoteConfigAsync(key) { result.success(it.ifEmpty { defaultValue }) }

    /**
     * Like every log-only member below, this sets the tag, writes a warning naming itself and does
     * nothing else; the result it receives is neither succeeded nor failed here.
     */
    override fun getLocation(result: MethodChannel.Result) {
        Logger.tag("flutter-android")
        Logger.warn("getLocation is not implemented in the subclass.")
    }

    /**
     * Logged in means getAccessToken returns a non-empty string; null and "" both count as logged
     * out.
     */
    override fun isLoggedIn(): Boolean = !getAccessToken().isNullOrEmpty()

    /**
     * Returns normally after the warning; the product id and the flag are ignored.
     */
    override fun setFavorite(result: MethodResult, productId: String, isFavorite: Boolean) {
        Logger.tag("flutter-android")
        Logger.warn("setFavorite is not implemented in the subclass.")
    }

    override fun setSound(enabled: Boolean) = setBottomNavigationHidden(enabled)

    override fun openHome() {
        Logger.tag("flutter-android")
        Logger.warn("openHome is not implemented in the subclass.")
    }

    override fun setUserDemographicsGaProperties(state: String, gender: String) =
        setUserDemographicProperty(state, gender)

    override fun hideSplash() {
        Logger.tag("flutter-android")
        Logger.warn("hideSplash is not implemented in the subclass.")
    }

    override fun showSplash() {
        Logger.tag("flutter-android")
        Logger.warn("showSplash is not implemented in the subclass.")
    }

    /**
     * Gives the same answer as isLoggedIn, through the same access-token test unless a host
     * overrides isLoggedIn.
     */
    override fun isAuthenticated(): Boolean = isLoggedIn()

    override fun observeLocale(callback: (String) -> Unit) {
        Logger.tag("flutter-android")
        Logger.warn("observeLocale is not implemented in the subclass.")
    }

    /**
     * Always the opposite of isLoggedIn, so a host that overrides only isLoggedIn keeps the two
     * consistent.
     */
    override fun isGuestMode(): Boolean = !isLoggedIn()

    /**
     * Calls callback once, synchronously, with the current token; a null token calls nothing.
     * Later token changes are not reported by this default.
     */
    override fun observeAccessToken(callback: (String) -> Unit) =
        getAccessToken()?.let(callback) ?: Unit

    override fun setAnalyticsEnabled(enabled: Boolean) = saveStorePurchaseConfirm(enabled)

    override fun setNotificationEnabled(enabled: Boolean) {
        Logger.tag("flutter-android")
        Logger.warn("setNotificationEnabled is not implemented in the subclass.")
    }

    override fun setSource(source: String) {
        Logger.tag("flutter-android")
        Logger.warn("setSource is not implemented in the subclass.")
    }

    /**
     * After the warning it answers false, so callers get a fixed value instead of an error.
     */
    override fun isUqpayEnabled(): Boolean {
        Logger.tag("flutter-android")
        Logger.warn("isUqpayEnabled is not implemented in the subclass.")
        return false
    }

    override fun setLanguage(sessionId: String) = saveSessionId(sessionId)

    override fun fetchProduct(productId: String, result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("fetchProduct is not implemented in the subclass.")
    }

    override fun clearHistory() {
        Logger.tag("flutter-android")
        Logger.warn("clearHistory is not implemented in the subclass.")
    }

    /**
     * clearAuth and logout both end in proceedLogout, so a host changes both by overriding that
     * one member.
     */
    override fun clearAuth() = proceedLogout()

    /**
     * The reply is left to getDeviceToken, which receives the same result object.
     */
    override fun getPushToken(result: MethodChannel.Result) = getDeviceToken(result)

    /**
     * The whole id list and the result pass through unchanged.
     */
    override fun checkFavorites(productIds: List<String>, result: MethodChannel.Result) =
        getFavoriteStatus(productIds, result)

    override fun updateHeaders(headers: Map<String, String>) {
        Logger.tag("flutter-android")
        Logger.warn("updateHeaders is not implemented in the subclass.")
    }

    override fun refreshSession(result: MethodResult?) {
        Logger.tag("flutter-android")
        Logger.warn("refreshSession is not implemented in the subclass.")
    }

    override fun fetchStore(storeId: String, result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("fetchStore is not implemented in the subclass.")
    }

    /**
     * The event name and parameter map pass through unchanged.
     */
    override fun trackEvent(eventName: String, parameters: Map<String, Any>) =
        sendAppsFlyerEvent(eventName, parameters)

    /**
     * Hands on to the member whose name differs only in the letter case of Playback.
     */
    override fun setVideoPlayBackSetting(status: String) = setVideoPlaybackSetting(status)

    /**
     * The permission type and result pass through unchanged.
     */
    override fun checkPermissionStatus(permission: PermissionType, result: MethodResult) =
        checkPermission(permission, result)

    override fun setTrackingEnabled(enabled: Boolean) = setShouldMigrateConsentFlag(enabled)

    override fun setBasketItemCount(count: Int) = saveCartItemCount(count)

    /**
     * Returns an empty list after the warning, so callers see no favourite ids rather than null.
     */
    override fun getFavoriteIds(): List<String> {
        Logger.tag("flutter-android")
        Logger.warn("getFavoriteIds is not implemented in the subclass.")
        return emptyList()
    }

    override fun fetchOrder(orderId: String, result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("fetchOrder is not implemented in the subclass.")
    }

    /**
     * Reports the answer of getPushNotificationAuthorizationStatus as it is.
     */
    override fun hasNotificationPermission(): Boolean = getPushNotificationAuthorizationStatus()

    override fun isDebugBuild(): Boolean {
        Logger.tag("flutter-android")
        Logger.warn("isDebugBuild is not implemented in the subclass.")
        return false
    }

    override fun getMemberInfo(result: MethodChannel.Result) = getMemberId(result)

    /**
     * This stub answers "". It is separate from getAccessToken, which isLoggedIn reads, so it does
     * not affect the login test.
     */
    override fun getToken(): String {
        Logger.tag("flutter-android")
        Logger.warn("getToken is not implemented in the subclass.")
        return ""
    }

    override fun resetLinkage() {
        Logger.tag("flutter-android")
        Logger.warn("resetLinkage is not implemented in the subclass.")
    }

    /**
     * The event name and parameter map pass through unchanged.
     */
    override fun sendGaEvent(eventName: String, parameters: Map<String, Any>) =
        logAnalyticsEvent(eventName, parameters)

    /**
     * Answers null after the warning, so a caller must handle a missing id.
     */
    override fun getMemberUserId(): String? {
        Logger.tag("flutter-android")
        Logger.warn("getMemberUserId is not implemented in the subclass.")
        return null
    }

    override fun reloadPage() = openMessageList()

    override fun requestResult(requestCode: Int, result: MethodChannel.Result) {
        Logger.tag("flutter-android")
        Logger.warn("requestResult is not implemented in the subclass.")
    }

    override fun requestLocation(callback: PlatformMethodHandler.LocationCallback) {
        Logger.tag("flutter-android")
        Logger.warn("requestLocation is not implemented in the subclass.")
    }

    override fun openProductList(title: String, categoryId: String?, genderId: String?, query: String?, sort: String?) {
        Logger.tag("flutter-android")
        Logger.warn("openProductList is not implemented in the subclass.")
    }

    override fun updateSessionIdToken() {
        Logger.tag("flutter-android")
        Logger.warn("updateSessionIdToken is not implemented in the subclass.")
    }

    override fun openUrl(url: String) = openApplication(url)

    override fun setFullScreen(enabled: Boolean) {
        Logger.tag("flutter-android")
        Logger.warn("setFullScreen is not implemented in the subclass.")
    }

    override fun hideBiometrics() {
        Logger.tag("flutter-android")
        Logger.warn("hideBiometrics is not implemented in the subclass.")
    }

    /**
     * The reply is left to getBasketId, which receives the same result object.
     */
    override fun getBasket(result: MethodChannel.Result) = getBasketId(result)

    override fun getUserConsent(result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("getUserConsent is not implemented in the subclass.")
    }

    override fun getAppId(): String {
        Logger.tag("flutter-android")
        Logger.warn("getAppId is not implemented in the subclass.")
        return ""
    }

    override fun openOrderHistory() {
        Logger.tag("flutter-android")
        Logger.warn("openOrderHistory is not implemented in the subclass.")
    }

    override fun navigate(route: String, title: String, options: NavigationOptions?) {
        Logger.tag("flutter-android")
        Logger.warn("navigate is not implemented in the subclass.")
    }

    /**
     * Returns an empty map after the warning, so callers iterate over no properties.
     */
    override fun getUserProperties(): Map<String, Any> {
        Logger.tag("flutter-android")
        Logger.warn("getUserProperties is not implemented in the subclass.")
        return emptyMap()
    }

    override fun getLocale(): String {
        Logger.tag("flutter-android")
        Logger.warn("getLocale is not implemented in the subclass.")
        return ""
    }

    /**
     * The flag passes unchanged to toggleNativeSystemBack.
     */
    override fun setBackEnabled(enabled: Boolean) = toggleNativeSystemBack(enabled)

    override fun getBaseUrl(): String {
        Logger.tag("flutter-android")
        Logger.warn("getBaseUrl is not implemented in the subclass.")
        return ""
    }

    override fun setToolbarVisible(visible: Boolean) {
        Logger.tag("flutter-android")
        Logger.warn("setToolbarVisible is not implemented in the subclass.")
    }

    /**
     * Cards and banks share deleteCafisPaymentMethod, and only the id reaches it. For example,
     * deletePayCard("b1", r) and deletePayBank("b1", r) make the same call.
     */
    override fun deletePayCard(cardId: String, result: MethodResult) =
        deleteCafisPaymentMethod(cardId, result)

    override fun observeHeaders(callback: (Map<String, String>) -> Unit) {
        Logger.tag("flutter-android")
        Logger.warn("observeHeaders is not implemented in the subclass.")
    }

    override fun openCoupons() {
        Logger.tag("flutter-android")
        Logger.warn("openCoupons is not implemented in the subclass.")
    }

    /**
     * Hands on to the member whose name differs only in the letter case of IQ.
     */
    override fun updateIqPageInfo(route: PageRoute) = updateIQPageInfo(route)

    override fun openScanner() {
        Logger.tag("flutter-android")
        Logger.warn("openScanner is not implemented in the subclass.")
    }

    override fun hideLoading() {
        Logger.tag("flutter-android")
        Logger.warn("hideLoading is not implemented in the subclass.")
    }

    override fun getCountryCode(): String? {
        Logger.tag("flutter-android")
        Logger.warn("getCountryCode is not implemented in the subclass.")
        return null
    }

    override fun queueItAcceptedCookiesDidUpdate(cookies: List<String>) = updateCaldaTraCookie(cookies)

    /**
     * Only the product id is known here, so the four other arguments of openPDP are passed as
     * null.
     */
    override fun openProductDetail(productId: String) = openPDP(productId, null, null, null, null)

    override fun showLoading() = openWishlist()

    override fun searchProducts(query: String, categoryId: String?, genderId: String?, colorId: String?, minPrice: Int?, sort: String?, maxPrice: Int?, filter: String?, limit: Int?, result: MethodResult) =
        createSearchHistory(query, categoryId, genderId, colorId, minPrice, sort, maxPrice, filter, limit, result)

    override fun getRegisteredCards(result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("getRegisteredCards is not implemented in the subclass.")
    }

    /**
     * Each value is turned into its toString form before it is handed on, and the keys are kept.
     * For example, {"age" to 30, "vip" to true} becomes {"age" to "30", "vip" to "true"}.
     */
    override fun setUserAttributes(attributes: Map<String, Any>) =
        setShapeSecureValues(attributes.mapValues { it.value.toString() })

    override fun deletePayBank(bankId: String, result: MethodResult) =
        deleteCafisPaymentMethod(bankId, result)

    override fun applyCoupon(couponCode: String, result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("applyCoupon is not implemented in the subclass.")
    }

    override fun setScreenshotEnabled(enabled: Boolean) {
        Logger.tag("flutter-android")
        Logger.warn("setScreenshotEnabled is not implemented in the subclass.")
    }

    override fun getRegisteredBanks(result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("getRegisteredBanks is not implemented in the subclass.")
    }

    override fun refreshToken() {
        Logger.tag("flutter-android")
        Logger.warn("refreshToken is not implemented in the subclass.")
    }

    /**
     * Returns an empty map after the warning, so callers receive no initialization entries.
     */
    override fun initializationData(): Map<String, String> {
        Logger.tag("flutter-android")
        Logger.warn("initializationData is not implemented in the subclass.")
        return emptyMap()
    }

    /**
     * Same target as clearAuth above.
     */
    override fun logout() = proceedLogout()

    override fun isTablet(): Boolean {
        Logger.tag("flutter-android")
        Logger.warn("isTablet is not implemented in the subclass.")
        return false
    }

    override fun setSelectedTab(index: Int) {
        Logger.tag("flutter-android")
        Logger.warn("setSelectedTab is not implemented in the subclass.")
    }

    override fun getVersionCode(): Int = getBottomNavigationHeight()

    /**
     * The cache object passes unchanged to saveOrdersToCache; getOrderStatuses below reads from
     * getOrdersFromCache.
     */
    override fun saveOrderStatus(cache: OrderStatusCache) = saveOrdersToCache(cache)

    override fun openOrderDetails(orderId: String) {
        Logger.tag("flutter-android")
        Logger.warn("openOrderDetails is not implemented in the subclass.")
    }

    override fun openSearch() {
        Logger.tag("flutter-android")
        Logger.warn("openSearch is not implemented in the subclass.")
    }

    override fun fetchCoupons(result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("fetchCoupons is not implemented in the subclass.")
    }

    override fun isFirstLaunch(): Boolean {
        Logger.tag("flutter-android")
        Logger.warn("isFirstLaunch is not implemented in the subclass.")
        return false
    }

    override fun getPreference(key: String, result: MethodChannel.Result) {
        Logger.tag("flutter-android")
        Logger.warn("getPreference is not implemented in the subclass.")
    }

    override fun setKeepScreenOn(enabled: Boolean) {
        Logger.tag("flutter-android")
        Logger.warn("setKeepScreenOn is not implemented in the subclass.")
    }

    override fun openProductImages(imageUrls: List<String>, styleType: ProductStyleType, position: Int) {
        Logger.tag("flutter-android")
        Logger.warn("openProductImages is not implemented in the subclass.")
    }

    override fun addToBasket(items: List<*>, result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("addToBasket is not implemented in the subclass.")
    }

    override fun fetchMembership(result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("fetchMembership is not implemented in the subclass.")
    }

    override fun copyToClipboard(text: String) {
        Logger.tag("flutter-android")
        Logger.warn("copyToClipboard is not implemented in the subclass.")
    }

    override fun fetchReviews(productId: String, result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("fetchReviews is not implemented in the subclass.")
    }

    override fun getDeviceIdentifier(): String {
        Logger.tag("flutter-android")
        Logger.warn("getDeviceIdentifier is not implemented in the subclass.")
        return ""
    }

    override fun openHelp() {
        Logger.tag("flutter-android")
        Logger.warn("openHelp is not implemented in the subclass.")
    }

    /**
     * The registration data and the result pass unchanged to registerCafisCreditCard, which
     * answers the call.
     */
    override fun savePayCreditCard(data: PayCreditCardRegistrationInfo, result: MethodResult) =
        registerCafisCreditCard(data, result)

    /**
     * Hands on to showOTPreference with no arguments.
     */
    override fun openPrivacySettings() = showOTPreference()

    override fun getFavorites(result: MethodChannel.Result) {
        Logger.tag("flutter-android")
        Logger.warn("getFavorites is not implemented in the subclass.")
    }

    override fun setPushEnabled(enabled: Boolean, result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("setPushEnabled is not implemented in the subclass.")
    }

    override fun getAppInfo(result: MethodChannel.Result) {
        Logger.tag("flutter-android")
        Logger.warn("getAppInfo is not implemented in the subclass.")
    }

    override fun openProfile() {
        Logger.tag("flutter-android")
        Logger.warn("openProfile is not implemented in the subclass.")
    }

    override fun fetchPayStatus(result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("fetchPayStatus is not implemented in the subclass.")
    }

    /**
     * Hands on to proceedToWithdrawalFromMembership with no arguments.
     */
    override fun openAccountDeletion() = proceedToWithdrawalFromMembership()

    override fun getConsentStatus(result: MethodChannel.Result) {
        Logger.tag("flutter-android")
        Logger.warn("getConsentStatus is not implemented in the subclass.")
    }

    override fun requestLogin(callback: PlatformMethodHandler.LoginCallback) {
        Logger.tag("flutter-android")
        Logger.warn("requestLogin is not implemented in the subclass.")
    }

    override fun openBarcodeScanner(title: String, showHistory: Boolean, showFlash: Boolean, allowManualInput: Boolean, source: String) {
        Logger.tag("flutter-android")
        Logger.warn("openBarcodeScanner is not implemented in the subclass.")
    }

    override fun isBiometricsEnabled(): Boolean {
        Logger.tag("flutter-android")
        Logger.warn("isBiometricsEnabled is not implemented in the subclass.")
        return false
    }

    /**
     * The registration data and the result pass unchanged to registerCafisBank, which answers the
     * call.
     */
    override fun savePayBank(data: PayBankRegistrationInfo, result: MethodResult) =
        registerCafisBank(data, result)

    override fun fetchNotificationCount(result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("fetchNotificationCount is not implemented in the subclass.")
    }

    override fun addFavorites(productIds: List<String>) {
        Logger.tag("flutter-android")
        Logger.warn("addFavorites is not implemented in the subclass.")
    }

    /**
     * Unlike most members here that take a result, this one answers at once: getStoreSelection is
     * called synchronously and its value goes to result.success.
     */
    override fun getStoreInfo(result: MethodChannel.Result) = result.success(getStoreSelection())

    override fun requestReview() {
        Logger.tag("flutter-android")
        Logger.warn("requestReview is not implemented in the subclass.")
    }

    override fun fetchBasketCount(result: MethodResult) {
        Logger.tag("flutter-android")
        Logger.warn("fetchBasketCount is not implemented in the subclass.")
    }

    /**
     * Fixes the permission type to NOTIFICATION and lets requestPermission answer the result.
     */
    override fun requestNotificationPermission(result: MethodChannel.Result) =
        requestPermission(PermissionType.NOTIFICATION, result)

    /**
     * Answers "" after the warning.
     */
    override fun getSessionId(): String {
        Logger.tag("flutter-android")
        Logger.warn("getSessionId is not implemented in the subclass.")
        return ""
    }

    /**
     * Returns whatever list getOrdersFromCache gives, without filtering it.
     */
    override fun getOrderStatuses(): List<NormalizedOrderStatusData> = getOrdersFromCache()

    /**
     * The payment URL is ignored and the callback is not invoked.
     */
    override fun requestPayment(paymentUrl: String, callback: PlatformMethodHandler.PaymentCallback) {
        Logger.tag("flutter-android")
        Logger.warn("requestPayment is not implemented in the subclass.")
    }

    override fun logEvent(category: String, action: String, label: String?) {
        Logger.tag("flutter-android")
        Logger.warn("logEvent is not implemented in the subclass.")
    }

    /**
     * Follows the same stub pattern: a tagged warning and no other effect.
     */
    override fun openPaymentSettings() {
        Logger.tag("flutter-android")
        Logger.warn("openPaymentSettings is not implemented in the subclass.")
    }
}
