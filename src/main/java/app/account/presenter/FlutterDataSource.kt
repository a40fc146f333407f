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
    fun getLinkageEcMemberId(): Single<String>

    fun observeWishlist(): Observable<*>

    fun observeUserProfile(): Observable<*>

    fun clearSearchHistory(): Completable

    fun observeCartSummary(): Observable<*>

    fun fetchBankAccountRegistrationParameter(bankCode: String): Single<*>

    fun saveIqChatSetting(status: String)

    fun saveAccessToken(sessionId: String)

    fun getMemberId(): Observable<String>

    fun savePreferredGenderKey(genderKey: String)

    fun registerCreditCard(info: PayCreditCardRegistrationInfo, delegate: CreditWebDelegate): Single<*>

    fun resetBadgeCount()

    fun isFirstLaunch(): Boolean

    fun observeVideoSetting(): Observable<VideoSetting>

    fun setBlueGateData(blueGateData: String)

    fun setNotificationsEnabled(enable: Boolean)

    /**
     * Maps each of l2Ids to whether it is in the current favourites.
     */
    fun getFavoriteStatuses(l2Ids: List<String>): Single<Map<String, Boolean>>

    fun saveVideoPlaybackSetting(status: String)

    fun saveMessageIds(ids: List<String>)

    fun getReadMessageIds(): Single<*>

    /**
     * Keys and values are untyped here, while getMigrationPayData reads back a Map<String, Any>?.
     */
    fun saveAnalyticsParams(data: Map<*, *>)

    fun observeCartCount(): Observable<*>

    fun addFavorite(l2Id: String, productId: String, productName: String, enable: Boolean): Completable

    fun saveLanguage(language: String)

    fun observeSearchHistory(): Observable<QueryHistoryItem>

    fun setPageLevel(pageLevel: Int)

    fun deleteFavorites(l2Ids: List<String>): Completable

    fun isFavorite(l2Id: String): Single<Boolean>

    fun isNotificationEnabled(): Boolean

    fun saveLastSyncTime(syncTime: Long)

    fun getUserId(): String

    fun initializeCafisSdk(mode: String): Single<*>

    fun observeCartRefresh(): Observable<*>

    fun saveBasketInfo(basketId: String, basketETag: String): Completable

    fun saveSearchHistory(history: OrderHistory): Completable

    fun getPaymentRepository(): PublishSubject<*>

    fun saveLatestMessageId(messageId: String)

    /**
     * The stored notification flag, then each change of it.
     */
    fun observeNotificationFlag(): Observable<Boolean>

    fun registerCustomerAccessToken(customerAccessToken: String): Single<*>

    fun getCurrentCountryAndLanguage(): Map<String, String>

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

    fun hasLinkage(): Single<Boolean>

    fun fetchCartItem(paymentMethodId: String): Single<*>

    fun saveOrderStatus(orderStatusCache: OrderStatusCache)

    /**
     * Null means no remote config is available; callers must handle that case.
     */
    fun getRemoteConfig(): FlutterRemoteConfigBusinessModel?

    fun fetchRemoteConfig(): Single<FlutterRemoteConfigBusinessModel>

    fun setNotificationEnabled(enable: Boolean)

    fun observeAppConfig(): Observable<*>

    fun observeIqChatSetting(): Observable<IqChatSetting>

    /**
     * paymentMethodId may be null; accountMethod may not.
     */
    fun queryAccountDetail(paymentMethodId: String?, accountMethod: String): Single<*>

    fun deleteSearchHistory(id: Long): Completable

    fun isVideoEnabled(): Boolean

    fun getBasketId(): Single<String>

    fun getPreferredGenderKey(): String

    fun observeCardSelection(): Observable<*>


    fun getLastSyncTime(): Long

    fun registerBankAccount(info: PayBankRegistrationInfo, delegate: BankPayWebDelegate): Single<*>

    /**
     * May be null rather than empty, so check before reading entries.
     */
    fun getMigrationPayData(): Map<String, Any>?

    fun fetchPaymentMethod(paymentMethodId: String): Single<*>

    /**
     * Returns a plain list, not a stream, so it reflects state at call time only.
     */
    fun getOrderStatusList(): List<NormalizedOrderStatusData>

    /**
     * Sets the cookie value for url (HomeNavViewModel sends the session cookie this way before
     * the IQ page loads).
     */
    fun setCookie(url: String, value: String): Completable

    /**
     * Stores the session id that the Dart side handed over (saveSessionId) as the access token;
     * getSessionId reads another value and does not see it.
     */
    fun setSessionId(sessionId: String)

    /** The preferred gender key of the member, the value getPreferredGenderKey reads and savePreferredGenderKey writes. */
    var gender: String
        get() = getPreferredGenderKey()
        set(value) = savePreferredGenderKey(value)

    /** The base URL of the app's API (ApiEndpoint.getBaseUrl), which the Dart side builds its requests on. */
    val baseUrl: String

    /** The token that the Flutter container hands to Dart: the preferred gender key (getPreferredGenderKey). */
    val token: String
        get() = getPreferredGenderKey()

    /** The Flutter remote config fetched again (FlutterSingleContainerViewModel's guest-mode refresh). */
    fun refreshRemoteConfig(): Single<FlutterRemoteConfigBusinessModel> = fetchRemoteConfig()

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
