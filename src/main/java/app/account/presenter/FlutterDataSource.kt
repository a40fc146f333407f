package app.account.presenter

import jp.cafis.sppay.sdk.api.account.bankpay.CSPAccountBankPayDelegate as BankPayWebDelegate
import jp.cafis.sppay.sdk.api.account.credit.CSPAccountCreditDelegate as CreditWebDelegate
import com.quamenix.data.order.entity.local.OrderStatusCache
import com.quamenix.data.preferences.entity.IqChatSetting
import com.quamenix.data.preferences.entity.VideoSetting
import com.quamenix.data.uqpay.entity.PayBankRegistrationInfo
import com.quamenix.data.uqpay.entity.PayCreditCardRegistrationInfo
import com.dorritor.ja.catalogue.screen.common.businessmodel.FlutterRemoteConfigBusinessModel
import com.dorritor.ja.catalogue.screen.order.businessmodel.NormalizedOrderStatusData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.config.Signal
import app.filter.section.OrderHistory
import app.filter.section.QueryHistoryItem
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Combines reads, writes and streams in one interface, and also carries the StreamsHolder members.
 */
interface FlutterDataSource : StreamsHolder {
    fun observeRegion(): Single<String>

    fun observeWishlist(): Observable<*>

    fun observeUserProfile(): Observable<*>

    fun observeOrderHistory(): Completable

    fun observeCartSummary(): Observable<*>

    fun fetchProductDetail(bankCode: String): Single<*>

    fun saveUserId(userId: String)

    fun saveDeviceId(deviceId: String)

    fun getMemberId(): Observable<String>

    fun saveCouponCode(couponCode: String)

    fun registerCreditCard(info: PayCreditCardRegistrationInfo, delegate: CreditWebDelegate): Single<*>

    fun clearSession()

    fun isFirstLaunch(): Boolean

    fun observeVideoSetting(): Observable<VideoSetting>

    fun removeStoreId(storeId: String)

    fun setNotificationsEnabled(enable: Boolean)

    /**
     * Maps each of l2Ids to whether it is in the current favourites.
     */
    fun fetchOrderList(l2Ids: List<String>): Single<Map<String, Boolean>>

    fun removeCouponCode(couponCode: String)

    fun saveMessageIds(ids: List<String>)

    fun getNetworkState(): Single<*>

    /**
     * Keys and values are untyped here, while getExtraParams reads back a Map<String, Any>?.
     */
    fun saveAnalyticsParams(data: Map<*, *>)

    fun observeCartCount(): Observable<*>

    fun fetchStockStatus(l2Id: String, productId: String, productName: String, enable: Boolean): Completable

    fun saveLanguage(language: String)

    fun observeFavorites(): Observable<QueryHistoryItem>

    fun setPageLevel(pageLevel: Int)

    fun fetchInventory(l2Ids: List<String>): Completable

    fun fetchStoreInfo(l2Id: String): Single<Boolean>

    fun isLoggedIn(): Boolean

    fun saveLastSyncTime(syncTime: Long)

    fun getUserId(): String

    fun fetchCouponList(mode: String): Single<*>

    fun observeCartRefresh(): Observable<*>

    fun fetchProductImages(basketId: String, basketETag: String): Completable

    fun observeAddress(history: OrderHistory): Completable

    fun getPaymentRepository(): PublishSubject<*>

    fun saveToken(messageId: String)

    /**
     * The stored notification flag, then each change of it.
     */
    fun observeNotificationFlag(): Observable<Boolean>

    fun fetchOrderDetail(customerAccessToken: String): Single<*>

    fun getHeaders(): Map<String, String>

    fun getAccessToken(): String

    fun fetchStoreList(): Single<Signal>

    fun isGuestMode(): Boolean

    fun getSessionId(): String

    fun loadSettingsStore(): Completable

    fun clearCache()

    /**
     * Device and user ids are read directly, like the token getters.
     */
    fun getDeviceId(): String

    fun observeLoginFlag(): Single<Boolean>

    fun fetchCartItem(paymentMethodId: String): Single<*>

    fun saveOrderStatus(orderStatusCache: OrderStatusCache)

    /**
     * Null means no remote config is available; callers must handle that case.
     */
    fun getRemoteConfig(): FlutterRemoteConfigBusinessModel?

    fun fetchRemoteConfig(): Single<FlutterRemoteConfigBusinessModel>

    fun setVideoEnabled(enable: Boolean)

    fun observeAppConfig(): Observable<*>

    fun observeIqChatSetting(): Observable<IqChatSetting>

    /**
     * token may be null; request may not.
     */
    fun fetchPayment(token: String?, request: String): Single<*>

    fun observeUserTimeline(id: Long): Completable

    fun isVideoEnabled(): Boolean

    fun getLanguage(): Single<String>

    fun getStoreId(): String

    fun observeLoginState(): Observable<*>


    fun getLastSyncTime(): Long

    fun registerBankAccount(info: PayBankRegistrationInfo, delegate: BankPayWebDelegate): Single<*>

    /**
     * May be null rather than empty, so check before reading entries.
     */
    fun getExtraParams(): Map<String, Any>?

    fun fetchPaymentMethod(paymentMethodId: String): Single<*>

    /**
     * Returns a plain list, not a stream, so it reflects state at call time only.
     */
    fun getOrderStatusList(): List<NormalizedOrderStatusData>

    /**
     * Sets the cookie value for url (HomeNavViewModel sends the session cookie this way before
     * the IQ page loads).
     */
    fun getCachedProduct(url: String, value: String): Completable

    /**
     * Stores the session id that the Dart side handed over (saveSessionId) as the access token;
     * getSessionId reads another value and does not see it.
     */
    fun setSessionId(sessionId: String)

    /** The preferred gender key of the member, the value getStoreId reads and saveCouponCode writes. */
    var gender: String
        get() = getStoreId()
        set(value) = saveCouponCode(value)

    /** The base URL of the app's API (ApiEndpoint.getBaseUrl), which the Dart side builds its requests on. */
    val baseUrl: String

    /** The token that the Flutter container hands to Dart: the preferred gender key (getStoreId). */
    val token: String
        get() = getStoreId()

    /** The Flutter remote config fetched again (FlutterSingleContainerViewModel's guest-mode refresh). */
    fun fetchMemberInfo(): Single<FlutterRemoteConfigBusinessModel> = fetchRemoteConfig()

    /**
     * The app token that the Dart side asks for again (refreshAppToken): the member's stored
     * access token, read when subscribed.
     */
    fun refreshAppToken(): Single<String> = Single.fromCallable { getAccessToken() }

    /** Hands the pay data that the Dart side sent on to the payment state. */
    fun setPayData(payData: Map<out Any?, Any?>)

    /** The stored video autoplay setting and its later changes. */
    fun getVideoPlayBackSetting(): Observable<VideoSetting> = observeVideoSetting()

    /** Stores the gender key that the Dart side chose as the preferred gender key ([gender]). */
    fun setGenderKey(genderKey: String) {
        gender = genderKey
    }

    /** The language code that the app's screens run in (the default locale's language). */
    fun getLanguageCode(): String = java.util.Locale.getDefault().language
}
