package app.account.presenter

import app.flutter2.BankPayWebDelegate
import app.flutter2.CreditWebDelegate
import bt.EventSubject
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
import ls.ActionCompletable
import ls.Completable2
import ls.StockCompletable
import ms.NetworkState
import app.filter.section.StockStatusParams
import ps.Observable2
import qs.RemoteRequest
import qs.RemoteResult

/**
 * Combines reads, writes and streams in one interface, and also carries the StreamsHolder members.
 */
interface FlutterDataSource : StreamsHolder {
    fun observeRegion(): Observable2

    fun getWishlist(): ActionCompletable

    fun observeUserProfile(): Observable2

    fun syncSettings(): Completable

    fun observeCartSummary(): Observable2

    fun getProductDetail(productId: String): RemoteRequest

    fun saveUserId(userId: String)

    fun saveDeviceId(deviceId: String)

    fun getStoreId(): Observable<String>

    fun saveCouponCode(couponCode: String)

    fun registerCreditCard(info: PayCreditCardRegistrationInfo, listener: CreditWebDelegate): RemoteRequest

    fun clearSession()

    fun isFirstLaunch(): Boolean

    fun observeVideoSetting(): Observable<VideoSetting>

    fun removeStoreId(storeId: String)

    fun setNotificationEnabled(notificationEnabled: Boolean)

    /**
     * orderIds is an untyped list, so the element type is not checked at compile time.
     */
    fun getOrderList(orderIds: List<*>): RemoteResult

    fun removeCouponCode(couponCode: String)

    fun saveFavoriteIds(ids: List<String>)

    fun observeNetworkState(): NetworkState

    /**
     * Keys and values are untyped here, while getAnalyticsExtraParams reads back a Map<String,
     * Any>?.
     */
    fun saveAnalyticsExtraParams(extraParams: Map<*, *>)

    fun observeCartCount(): Observable2

    fun getProductImages(productId: String, colorCode: String, sizeCode: String, isSize: Boolean): Completable2

    fun saveLanguage(language: String)

    fun observeFavorites(): Observable2

    fun setPageLevel(pageLevel: Int)

    fun getInventoryV2(variantCountList: List<*>): Completable2

    fun deleteAddress(addressId: String): RemoteResult

    fun isLoggedIn(): Boolean

    fun saveLastTimeSyncTime(syncTime: Long)

    fun getUserToken(): String

    fun getCouponList(orderId: String): RemoteRequest

    fun observeCartRefresh(): Observable2

    fun checkCardInfo(cardInfo: String, merchant: String): StockCompletable

    fun checkStock(stockStatusParams: StockStatusParams): ActionCompletable

    fun getUpdateSubject(): EventSubject

    fun saveStoreId(storeId: String)

    /**
     * Login state is offered both as a stream here and synchronously through isLoggedIn.
     */
    fun observeLoginFlag(): Observable<Boolean>

    fun getOrderDetail(orderId: String): RemoteRequest

    fun getHeaders(): Map<String, String>

    fun getAccessToken(): String

    fun getMemberInfo(): RemoteResult

    fun isGuestMode(): Boolean

    fun getSessionId(): String

    fun loadSettingsStore(merchant: String, typeOfView: String): Completable

    fun clearCache()

    /**
     * Device and user ids arrive asynchronously as Single, unlike the token getters, which return
     * directly.
     */
    fun getDeviceId(): Single<String>

    fun getUserId(): Single<String>

    fun loadStoreInfoV2New(model: String): RemoteRequest

    fun saveOrderStatusCache(orderStatusCache: OrderStatusCache)

    /**
     * Null means no remote config is available; callers must handle that case.
     */
    fun getRemoteConfig(): FlutterRemoteConfigBusinessModel?

    fun getLoyaltyPoints(): RemoteResult

    fun setIsUserTemp(isUserTemp: Boolean)

    fun observeAppConfig(): Observable2

    fun observeIqChatSetting(): Observable<IqChatSetting>

    /**
     * token may be null; request may not.
     */
    fun apiNonRedirect(token: String?, request: String): RemoteRequest

    fun observeUserTimeline(timestamp: Long): ActionCompletable

    fun isVideoEnabled(): Boolean

    fun getLanguage(): String

    fun getStoreCode(): String

    fun observeOrderHistory(): Observable2

    fun getNotificationFlag(): Single<Boolean>

    fun getLastSyncTime(): Long

    fun getBankAccountRegistration(info: PayBankRegistrationInfo, listener: BankPayWebDelegate): RemoteRequest

    /**
     * May be null rather than empty, so check before reading entries.
     */
    fun getAnalyticsExtraParams(): Map<String, Any>?

    fun loadStorePrefectureList(model: String): RemoteRequest

    /**
     * Returns a plain list, not a stream, so it reflects state at call time only.
     */
    fun getOrderStatusList(): List<NormalizedOrderStatusData>
}
