/*
 * Implements FlutterDataSource by passing each call on to a preference store, a data manager, a
 * payment subject or a CAFIS callable. Reads return plain values or Rx streams. Writes call onNext
 * on shared subjects in paymentDataManager and docomoDataManager, write preferences, or return
 * Completables. Most Rx results subscribe on subscribeOnScheduler and deliver on
 * observeOnScheduler; both schedulers are also handed to BaseViewModel. apiEndpoint is set after
 * construction and must be assigned before baseUrl is read.
 */
package app.account.presenter

import android.content.SharedPreferences
import analytics.AnalyticsTracker
import app.account.AuthStateSource
import app.api.ApiEndpoint
import app.account.linkage.PaymentGateway
import app.account.AccountInfo
import app.cafis.CafisTaskCallable
import app.config.Signal as Empty
import app.config.AppContextHolder
import app.config.NetworkStatusMonitor
import app.config.Signal
import app.cookie.CookieWriter
import app.favorite.data.FavoriteDataManager
import app.favorite.data.FavoriteProduct
import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel
import app.filter.section.OrderHistory
import app.filter.section.QueryHistoryItem
import jp.cafis.sppay.sdk.api.account.bankpay.CSPAccountBankPayDelegate as BankPayWebDelegate
import jp.cafis.sppay.sdk.api.account.credit.CSPAccountCreditDelegate as CreditWebDelegate
import app.history.SearchHistoryRepository
import app.member.MemberBusinessModel
import app.message.MessageApi
import app.order.data.OrderStatusDataManager
import app.payment.PaymentDataManager
import app.payment.PaymentLocal
import app.payment.PaymentSubjects
import app.payment.credit.CafisCallable
import provision.ProvisionState
import app.prefs.AbTestPreferences
import app.prefs.MutablePreferences
import app.prefs.ReactivePreferences
import app.prefs.RemoteDataSource
import app.prefs.ReviewPrompt
import app.prefs.SessionStore
import app.prefs.UserSettings
import app.product.model.BannerEnabledStores
import app.remoteconfig.RemoteConfigSource
import app.startup.AppConfig
import app.store3.FloormapEnabledStores as FloorMapEnabledStores
import com.quamenix.data.order.entity.local.OrderStatusCache
import com.quamenix.data.preferences.entity.IqChatSetting
import com.quamenix.data.preferences.entity.VideoSetting
import com.quamenix.data.uqpay.entity.PayBankRegistrationInfo
import com.quamenix.data.uqpay.entity.PayCreditCardRegistrationInfo
import com.google.gson.Gson
import com.dorritor.ja.catalogue.ext.isNullOrEmpty
import com.dorritor.ja.catalogue.ext.orNullIfEmpty
import com.dorritor.ja.catalogue.ext.resolveLanguage
import com.dorritor.ja.catalogue.screen.common.businessmodel.FlutterRemoteConfigBusinessModel
import com.dorritor.ja.catalogue.screen.order.businessmodel.NormalizedOrderStatusData
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderDetailBusinessModel
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderStatusBusinessModel
import com.dorritor.ja.catalogue.screen.order.businessmodel.toData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import message.MessageBusinessModel
import io.reactivex.rxjava3.subjects.PublishSubject

class AccountSettingsPresenter(
  subscribeOnScheduler: Scheduler,
  observeOnScheduler: Scheduler,
  networkStateObserver: NetworkStatusMonitor,
  val accountPreferences: UserSettings,
  val sharedPreferences: SharedPreferences,
  val notificationPreferences: ReviewPrompt,
  val commonPreferences: MutablePreferences,
  val abTestPreferences: AbTestPreferences,
  val commonPreferencesDataManager: ReactivePreferences,
  val accountPreferencesDataManager: RemoteDataSource,
  val remoteConfigDataManager: RemoteConfigSource<AppConfig>,
  val cookieDataManager: CookieWriter,
  val devicesDataManager: AuthStateSource,
  val messageDataManager: MessageApi<MessageBusinessModel>,
  val appsFlyerManager: AnalyticsTracker,
  val favoriteDataManager: FavoriteDataManager<FavoriteProductsBusinessModel, FavoriteAllBusinessModel>,
  val queryHistoryDataManager: SearchHistoryRepository<QueryHistoryItem>,
  val orderStatusDataManager: OrderStatusDataManager<OrderStatusBusinessModel, OrderDetailBusinessModel>,
  val accountDataManager: PaymentGateway<MemberBusinessModel, AccountInfo>,
  val regionPreferences: SessionStore,
  val paymentLocal: PaymentLocal,
  val cafisPittHelper: AppContextHolder,
  val docomoDataManager: PaymentSubjects,
  val paymentDataManager: PaymentDataManager
) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver),
  FlutterDataSource {

  /**
   * The map goes to payDataSubject through onNext on the calling thread, so subscribers of that
   * subject receive it synchronously on that thread.
   */
  override fun setPayData(payData: Map<out Any?, Any?>) {
    paymentDataManager.payDataSubject.onNext(payData)
  }
  /**
   * Returns registerCardResultSubject, not a cart stream. It carries whatever is pushed into that
   * subject, subscribed on subscribeOnScheduler and delivered on observeOnScheduler.
   */
  override fun observeCartCount(): Observable<*> {
    return paymentDataManager.registerCardResultSubject.subscribeOn(subscribeOnScheduler)
      .observeOn(observeOnScheduler)
  }

  override fun clearSearchHistory(): Completable {
    return queryHistoryDataManager.clearAll().subscribeOn(subscribeOnScheduler)
      .observeOn(observeOnScheduler)
  }

  /**
   * Relays registerBankResultSubject with the same scheduler hops as observeCartCount, whatever
   * the method name suggests.
   */
  override fun observeUserProfile(): Observable<*> {
    return paymentDataManager.registerBankResultSubject.subscribeOn(subscribeOnScheduler)
      .observeOn(observeOnScheduler)
  }

  /**
   * No schedulers are applied, so the Completable runs wherever loadLinkage and the caller's
   * subscription put it.
   */
  override fun loadSettingsStore(): Completable {
    return accountDataManager.loadLinkage(true, true)
  }

  /**
   * Relays loginStateSubject from paymentDataManager with the usual scheduler hops.
   */
  override fun observeWishlist(): Observable<*> {
    return paymentDataManager.loginStateSubject.subscribeOn(subscribeOnScheduler)
      .observeOn(observeOnScheduler)
  }

  /**
   * The callable does its work only when the Single is subscribed, on subscribeOnScheduler. An
   * exception it throws reaches the subscriber as an error.
   */
  override fun fetchBankAccountRegistrationParameter(bankCode: String): Single<*> {
    return Single.fromCallable(CafisCallable(bankCode, 3)).subscribeOn(subscribeOnScheduler)
      .observeOn(observeOnScheduler)
  }

  override fun savePreferredGenderKey(genderKey: String) {
    // apply() updates the in-memory preferences at once and writes to disk in the background.
    // getPreferredGenderKey reads this same key.
    sharedPreferences.edit().putString("preferred_gender_key", genderKey).apply()
  }

  override fun saveVideoPlaybackSetting(status: String) {
    // status must be a decimal integer string. For example, "2" becomes VideoSetting.fromId(2),
    // while "on" throws NumberFormatException before anything is saved.
    commonPreferences.setVideoSetting(VideoSetting.fromId(status.toInt()))
  }

  /**
   * A failure is first reported through handleFailure and then replaced by Single.never(). After
   * an error the stream neither emits nor terminates, so callers must not wait for completion.
   */
  override fun getMemberId(): Observable<String> {
    return devicesDataManager.fetchUserId(false).subscribeOn(subscribeOnScheduler)
      .observeOn(observeOnScheduler)
      .doOnError { handleFailure(ErrorInfo(it)) }
      .onErrorResumeNext { Single.never() }
      .toObservable()
  }

  override fun saveLanguage(designatedCode: String) {
    // Called saveLanguage, but it only pushes the code into designatedCodeSubject. Nothing is
    // written to preferences here.
    docomoDataManager.designatedCodeSubject.onNext(designatedCode)
  }

  override fun registerCreditCard(
    info: PayCreditCardRegistrationInfo,
    delegate: CreditWebDelegate
  ): Single<*> {
    // The same deferred fromCallable pattern as fetchBankAccountRegistrationParameter, with the
    // registration info and web delegate passed to CafisTaskCallable.
    return Single.fromCallable(CafisTaskCallable(6, info, delegate)).subscribeOn(subscribeOnScheduler)
      .observeOn(observeOnScheduler)
  }

  override fun resetBadgeCount() {
    // Always stores zero, through saveBadgeCount, and runs it with execute().
    commonPreferencesDataManager.saveBadgeCount(0).execute()
  }

  override fun isVideoEnabled(): Boolean {
    return commonPreferencesDataManager.isVideoEnabled()
  }

  override fun observeVideoSetting(): Observable<VideoSetting> {
    return commonPreferencesDataManager.observeVideoSetting()
  }

  override fun saveLatestMessageId(messageId: String) {
    // Only the given id is stored through saveMessageId. saveMessageIds marks ids read through a
    // different store.
    commonPreferencesDataManager.saveMessageId(messageId).execute()
  }

  override fun setNotificationsEnabled(enable: Boolean) {
    commonPreferences.setNotificationsEnabled(enable)
  }

  /**
   * firstOrError takes only the first favorites emission. If getFavorites completes without
   * emitting, the Single fails with NoSuchElementException. ContainsMapBuilder turns that snapshot
   * and l2Ids into the Map<String, Boolean> result.
   */
  override fun getFavoriteStatuses(l2Ids: List<String>): Single<Map<String, Boolean>> {
    return favoriteDataManager.getFavorites()
      .subscribeOn(subscribeOnScheduler)
      .observeOn(observeOnScheduler)
      .firstOrError()
      .map(ContainsMapBuilder(l2Ids))
  }

  override fun setBlueGateData(blueGateData: String) {
    // The string goes into deviceIdSubject.
    paymentDataManager.deviceIdSubject.onNext(blueGateData)
  }

  override fun saveMessageIds(ids: List<String>) {
    // flatMapCompletable subscribes to one markNewsRead per id and may run them concurrently, so
    // ids are not marked in list order. An empty list completes with no calls.
    Observable.fromIterable(ids)
      .flatMapCompletable { id ->
        messageDataManager.markNewsRead(
          id
        )
      }
      .execute()
  }

  override fun getReadMessageIds(): Single<*> {
    // concat reads message ids first, then news ids. distinct keeps the first copy of each value,
    // so [a, b] and [b, c] give [a, b, c]. No scheduler is applied here.
    return Single.concat(messageDataManager.getReadMessageIds(), messageDataManager.getReadNewsIds())
      .flatMapIterable { it }
      .distinct()
      .toList()
  }

  override fun saveAnalyticsParams(data: Map<*, *>) {
    // The map goes into analyticsEventsSubject on the calling thread.
    paymentDataManager.analyticsEventsSubject.onNext(data)
  }

  override fun observeCartSummary(): Observable<*> {
    // Relays dpayInfoSubject from docomoDataManager with the usual scheduler hops.
    return docomoDataManager.dpayInfoSubject.subscribeOn(subscribeOnScheduler)
      .observeOn(observeOnScheduler)
  }

  override fun addFavorite(
    l2Id: String,
    productId: String,
    productName: String,
    enable: Boolean
  ): Completable {
    // onErrorComplete hides add failures, so the caller always sees completion. The wishlist event
    // is logged only when the add succeeds.
    return favoriteDataManager.addProduct(null, null, null, null, l2Id, enable)
      .doOnComplete {
        // productName is passed before productId, the order logWishList takes them in.
        appsFlyerManager.logWishList(
          productName, productId
        )
      }
      .observeOn(observeOnScheduler)
      .subscribeOn(subscribeOnScheduler)
      .onErrorComplete()
  }

  override fun saveAccessToken(sessionId: String) {
    // setSessionId writes through this same call.
    accountPreferences.saveAccessToken(sessionId)
  }

  override fun observeCardSelection(): Observable<*> {
    // Relays cardSelectionSubject with the usual scheduler hops.
    return paymentDataManager.cardSelectionSubject.subscribeOn(subscribeOnScheduler)
      .observeOn(observeOnScheduler)
  }

  override fun setPageLevel(resId: Int) {
    // resId goes into pinAttemptsSubject unchanged.
    paymentDataManager.pinAttemptsSubject.onNext(resId)
  }

  override fun deleteFavorites(l2Ids: List<String>): Completable {
    // Each l2Id is wrapped in a FavoriteProduct whose first four fields are null, matching how
    // addFavorite passes only the l2Id. onErrorComplete hides delete failures from the caller.
    return favoriteDataManager.deleteProducts(l2Ids.map {
      FavoriteProduct(null, null, null, null,
        it
      )
    })
      .observeOn(observeOnScheduler)
      .subscribeOn(subscribeOnScheduler)
      .onErrorComplete()
  }

  override fun isFavorite(l2Id: String): Single<Boolean> {
    // Same snapshot rule as getFavoriteStatuses: only the first emission is checked against l2Id.
    return favoriteDataManager.getFavorites()
      .subscribeOn(subscribeOnScheduler)
      .observeOn(observeOnScheduler)
      .firstOrError()
      .map(ContainsFilter(l2Id))
  }

  override fun isNotificationEnabled(): Boolean {
    return notificationPreferences.isNotificationEnabled()
  }

  override fun saveLastSyncTime(syncTime: Long) {
    // syncTime is not used. updateLastSyncTime decides the stored value itself.
    notificationPreferences.updateLastSyncTime()
  }

  override fun getPreferredGenderKey(): String {
    // Reads the key written by savePreferredGenderKey. It returns an empty string when the key was
    // never set.
    return sharedPreferences.getString("preferred_gender_key", "") ?: ""
  }

  override fun initializeCafisSdk(mode: String): Single<*> {
    // mode and cafisPittHelper go to CafisTaskCallable, which runs on subscribe like the other
    // CAFIS calls.
    return Single.fromCallable(CafisTaskCallable(8, mode, cafisPittHelper))
      .subscribeOn(subscribeOnScheduler)
      .observeOn(observeOnScheduler)
  }

  override fun observeAppConfig(): Observable<*> {
    // Relays dpaySpSubject from docomoDataManager with the usual scheduler hops.
    return docomoDataManager.dpaySpSubject.subscribeOn(subscribeOnScheduler)
      .observeOn(observeOnScheduler)
  }

  override fun saveBasketInfo(basketId: String, basketETag: String): Completable {
    // The ETag is written only after saveBasketId completes. A failed basket fetch skips the
    // write.
    return accountPreferencesDataManager.saveBasketId(basketId)
      .andThen(accountPreferencesDataManager.saveBasketETag(basketETag))
  }

  override fun saveSearchHistory(history: OrderHistory): Completable {
    // The entry is stored under regionPreferences.get(), the same value observeSearchHistory
    // passes when reading history back.
    return queryHistoryDataManager.insertSearch(
      type = history.type.value,
      keyword = history.keyword,
      url = history.url,
      classId = history.classTaxonomy?.id,
      className = history.classTaxonomy?.name,
      categoryId = history.categoryTaxonomy?.id,
      categoryName = history.categoryTaxonomy?.name,
      genderId = history.genderTaxonomy?.id,
      genderName = history.genderTaxonomy?.name,
      position = history.depth,
      sourceScreen = history.genderTaxonomy?.key,
      sourceName = history.classTaxonomy?.key,
      region = regionPreferences.get()
    ).subscribeOn(subscribeOnScheduler)
      .observeOn(observeOnScheduler)
  }

  /**
   * Copies AppConfig into the Flutter model. The store lists are JSON strings parsed with Gson,
   * and only the offline-queue flag is overridden. This is shared by fetchRemoteConfig and
   * getRemoteConfig.
   */
  fun toRemoteConfigModel(config: AppConfig): FlutterRemoteConfigBusinessModel {
    val bnpl: Boolean = config.bnpl
    val impressionTracking: Boolean = config.impressionTracking
    val trackingList: Boolean = config.trackingList
    val onNavigationBannerDuration: Int = config.onNavigationBannerDuration
    val collectionBannerCarouselSpeedMilliSeconds: Int = config.collectionBannerCarouselSpeedMilliSeconds
    val fullTextSearchMaxNoOfInputWords: Int = config.fullTextSearchMaxNoOfInputWords
    val showGuestResetPasswordBtn: Boolean = config.showGuestResetPasswordBtn
    // Gson returns null for a null string or the literal "null", so the list falls back to empty.
    val bannerEnabledStoreIds: List<String> = Gson().fromJson(
      config.bannerEnabledStoreIds, BannerEnabledStores::class.java
    )?.storeList ?: emptyList()
    val floorMapEnabledStoreIds: String? = config.storeFloorMapEnabledStoreIds
    // Missing or malformed JSON falls back to an empty store list
    val floorMapEnabledStores: FloorMapEnabledStores = if (isNullOrEmpty(floorMapEnabledStoreIds)) {
      // A null or empty string skips parsing and gives FloorMapEnabledStores(null), the same value
      // the catch branch uses.
      FloorMapEnabledStores(null)
    } else {
      try {
        Gson().fromJson(floorMapEnabledStoreIds, FloorMapEnabledStores::class.java)
      } catch (e: Exception) {
        // The parse error is logged with Timber and not passed on, so the config still builds.
        timber.log.Timber.e(e)
        FloorMapEnabledStores(null)
      }
    }
    // In addToOfflineQueueForSending, the A/B test preference forces true. If
    // isOfflineQueueEnabled() is true, the result is true even when config says false; otherwise
    // the config value is used.
    return FlutterRemoteConfigBusinessModel(
      bnpl = bnpl,
      impressionTracking = impressionTracking,
      trackingList = trackingList,
      onNavigationBannerDuration = onNavigationBannerDuration,
      collectionBannerCarouselSpeedMilliSeconds = collectionBannerCarouselSpeedMilliSeconds,
      fullTextSearchMaxNoOfInputWords = fullTextSearchMaxNoOfInputWords,
      showGuestResetPasswordBtn = showGuestResetPasswordBtn,
      bannerEnabledStoreIdList = bannerEnabledStoreIds,
      storeDetailTopMessage = config.storeDetailTopMessage,
      storeDetailBottomMessage = config.storeDetailBottomMessage,
      inventoryResponse = config.inventoryResponse,
      storeBookmarkUserOnboardingFullDesc = config.storeBookmarkUserOnboardingFullDesc,
      showGuestVideoFeed = config.showGuestVideoFeed,
      storeFloorMapEnabledStoreIds = floorMapEnabledStores.storeList,
      useCustomQrCodeGenerator = config.useCustomQrCodeGenerator,
      needToShowRedirectionPageForProductReview = config.needToShowRedirectionPageForProductReview,
      storeFloorMapPopUpTitleInventory = config.storeFloorMapPopUpTitleInventory,
      storeFloorMapPopUpDescInventory = config.storeFloorMapPopUpDescInventory,
      useTabViewOnProductDetailScreen = config.useTabViewOnProductDetailScreen,
      collectionContentsViewType = config.collectionContentsViewType,
      enableZozoTracking = config.enableZozoTracking,
      productImageCarouselViewSpeedMilliSeconds = config.productImageCarouselViewSpeedMilliSeconds,
      storeCardViewEnabledStoreListIds = config.storeCardViewEnabledStoreListIds,
      hideNextPrevButton = config.hideNextPrevButton,
      bottomBarList = config.bottomBarList,
      confirmBookmarkDesc = config.confirmBookmarkDesc,
      showRecipePaymentRequestQrCodeLocalExpiration = config.showRecipePaymentRequestQrCodeLocalExpiration,
      showRecipePaymentRequestQrCodeExternalDocomoExpiration = config.showRecipePaymentRequestQrCodeExternalDocomoExpiration,
      showRecipePaymentRequestQrCodeExternalPayPayExpiration = config.showRecipePaymentRequestQrCodeExternalPayPayExpiration,
      addToOfflineQueueForSending = if (abTestPreferences.isOfflineQueueEnabled()) true else config.addToOfflineQueueForSending,
      homeHistoryCount = config.homeHistoryCount,
      hideGuestResendAuthenticationEmail = config.hideGuestResendAuthenticationEmail,
      hideRecipePaymentRequestQrCodeDownloadButtons = config.hideRecipePaymentRequestQrCodeDownloadButtons,
      useBsensorMonitoring = config.useBsensorMonitoring,
      enableTcLogin = config.enableTcLogin,
      enableTcRegister = config.enableTcRegister,
    )
  }

  override fun getPaymentRepository(): PublishSubject<*> {
    // The subject itself is returned, without the scheduler hops the observe methods add, so
    // subscribers get events on the thread that emits them.
    return paymentDataManager.deleteResultSubject
  }

  override fun saveIqChatSetting(status: String) {
    // Same parsing rule as saveVideoPlaybackSetting: a non-numeric status throws before the setting
    // is written.
    commonPreferences.setIqChatSetting(IqChatSetting.fromId(status.toInt()))
  }

  override fun observeNotificationFlag(): Observable<Boolean> {
    return commonPreferencesDataManager.observeNotificationFlag()
  }

  override fun fetchCartItem(paymentMethodId: String): Single<*> {
    // The same deferred CafisCallable pattern, keyed by paymentMethodId.
    return Single.fromCallable(CafisCallable(paymentMethodId, 4)).subscribeOn(subscribeOnScheduler)
      .observeOn(observeOnScheduler)
  }

  override fun getCurrentCountryAndLanguage(): Map<String, String> {
    // The history list is joined with commas, for example ["JP", "US"] becomes "JP,US". A null
    // language becomes an empty string, so every map value is non-null.
    val history = regionPreferences.getRegionHistory()
    val country = regionPreferences.resolveLanguage().code
    val language = regionPreferences.getLanguage()
    return mapOf(
      "history" to history.joinToString(","),
      "country" to country,
      "language" to (language ?: "")
    )
  }

  override fun getAccessToken(): String {
    // An empty string stands in for a missing token, so callers never get null.
    return accountPreferences.getAppToken() ?: ""
  }

  override fun fetchRemoteConfig(): Single<FlutterRemoteConfigBusinessModel> {
    // onErrorReturnItem swaps a failed fetch for a default AppConfig() before mapping. The Single
    // therefore emits a model built from defaults instead of failing.
    return remoteConfigDataManager.fetchRemoteConfig().subscribeOn(subscribeOnScheduler)
      .observeOn(observeOnScheduler).onErrorReturnItem(AppConfig())
      .map {
        toRemoteConfigModel(
          it
        )
      }
  }

  override fun isFirstLaunch(): Boolean {
    return commonPreferences.isFirstLaunch()
  }

  override fun getDeviceId(): String {
    return with(accountPreferences) {
      // The subject id wins when it is non-empty. An empty one falls back to the guest subject id.
      getSubjectId().orNullIfEmpty() ?: getGuestSubjectId()
    }
  }

  override fun setCookie(url: String, value: String): Completable {
    // No schedulers are applied. The Completable runs where the caller subscribes.
    return cookieDataManager.setCookie(url, value)
  }

  /**
   * Writes the token through saveAccessToken. getSessionId reads commonPreferences.getXsrfToken()
   * instead, so the two do not read and write the same value.
   */
  override fun setSessionId(sessionId: String) = saveAccessToken(sessionId)

  /** Set by the graph when it builds this presenter, as for the other view models that read URLs. */
  lateinit var apiEndpoint: ApiEndpoint

  /**
   * Reading this before apiEndpoint is assigned throws UninitializedPropertyAccessException.
   */
  override val baseUrl: String
    get() = apiEndpoint.getBaseUrl()

  override fun clearCache() {
    // Empty is the Signal import under another name, so this pushes the Signal value into
    // clearSubject.
    docomoDataManager.clearSubject.onNext(Empty)
  }

  override fun getLinkageEcMemberId(): Single<String> {
    return accountDataManager.getEcMemberId()
  }

  override fun getBasketId(): Single<String> {
    // The order of subscribeOn and observeOn does not change the result here. Work still starts on
    // subscribeOnScheduler and results arrive on observeOnScheduler.
    return accountPreferencesDataManager.getBasketId().observeOn(observeOnScheduler)
      .subscribeOn(subscribeOnScheduler)
  }

  override fun registerCustomerAccessToken(customerAccessToken: String): Single<*> {
    return Single.fromCallable(CafisCallable(customerAccessToken, 1)).subscribeOn(subscribeOnScheduler)
      .observeOn(observeOnScheduler)
  }

  override fun saveOrderStatus(orderStatusCache: OrderStatusCache) {
    // The cache is handed over synchronously, with no Rx wrapper.
    orderStatusDataManager.saveOrderStatus(orderStatusCache)
  }

  override fun getRemoteConfig(): FlutterRemoteConfigBusinessModel? {
    // Reads the cached config synchronously and returns null when none has been stored yet.
    return remoteConfigDataManager.getValue()?.let { toRemoteConfigModel(it) }
  }

  override fun fetchStoreList(): Single<Signal> {
    // fetchUserId(true) is used only for its completion, and the user id is discarded in favour of
    // Signal. Unlike getMemberId, errors here reach the subscriber.
    return devicesDataManager.fetchUserId(true).subscribeOn(subscribeOnScheduler)
      .observeOn(observeOnScheduler).map {
        Signal
      }
  }

  override fun setNotificationEnabled(enable: Boolean) {
    notificationPreferences.setNotificationEnabled(enable)
  }


  override fun observeSearchHistory(): Observable<QueryHistoryItem> {
    // regionPreferences.get() is read when this method is called, not on subscription. A region
    // change after the call is not reflected in this stream.
    return queryHistoryDataManager.getSearchHistories(regionPreferences.get())
      .subscribeOn(subscribeOnScheduler)
      .observeOn(observeOnScheduler)
  }

  override fun observeIqChatSetting(): Observable<IqChatSetting> {
    return commonPreferencesDataManager.observeIqChatSetting()
  }

  override fun queryAccountDetail(paymentMethodId: String?, accountMethod: String): Single<*> {
    // accountMethod comes before paymentMethodId in the callable arguments, and paymentMethodId
    // may be null.
    return Single.fromCallable(CafisTaskCallable(7, accountMethod, paymentMethodId)).subscribeOn(subscribeOnScheduler)
      .observeOn(observeOnScheduler)
  }

  override fun deleteSearchHistory(id: Long): Completable {
    // Deletes a single row by its stored id, the same id that QueryHistoryItem entries come back
    // with.
    return queryHistoryDataManager.deleteSearch(id = id).subscribeOn(subscribeOnScheduler)
      .observeOn(observeOnScheduler)
  }

  override fun isGuestMode(): Boolean {
    return accountPreferences.isGuestMode()
  }

  override fun getSessionId(): String {
    // Returns the XSRF token from commonPreferences, the same value getMigrationPayData reports as
    // payRegisteredFcmToken.
    return commonPreferences.getXsrfToken()
  }

  override fun getUserId(): String {
    return messageDataManager.clientId
  }

  override fun observeCartRefresh(): Observable<*> {
    // Relays cancelResultSubject with the usual scheduler hops.
    return paymentDataManager.cancelResultSubject.subscribeOn(subscribeOnScheduler)
      .observeOn(observeOnScheduler)
  }

  override fun hasLinkage(): Single<Boolean> {
    // The same scheduler handling as getBasketId.
    return accountPreferencesDataManager.hasLinkage().observeOn(observeOnScheduler)
      .subscribeOn(subscribeOnScheduler)
  }

  override fun getLastSyncTime(): Long {
    return notificationPreferences.getLastSyncTime()
  }

  override fun registerBankAccount(info: PayBankRegistrationInfo, delegate: BankPayWebDelegate): Single<*> {
    // The bank counterpart of registerCreditCard, using the same deferred CafisTaskCallable
    // pattern.
    return Single.fromCallable(CafisTaskCallable(5, info, delegate)).subscribeOn(subscribeOnScheduler)
      .observeOn(observeOnScheduler)
  }

  override fun getMigrationPayData(): Map<String, Any>? {
    // Reads the local pay state in one pass. Any exception along the way is logged and turns the
    // whole result into null, never a partial map.
    return try {
      val payDeviceId = paymentLocal.sharedPreferences.getString("uuid", "") ?: ""
      val payRegisteredFcmToken = commonPreferences.getXsrfToken()
      val hasEnabledPay = paymentLocal.hasEnabledPay()
      val isPayLocalAuthEnabled = paymentLocal.sharedPreferences.getBoolean("terminal_auth_enabled", false)
      val paySmsAuthSendHistory = ArrayList<String>()
      // Without a stored value the count starts at 3. With a positive block date B, two entries of
      // B - 3600000 are added before the count reaches 5. A count of 5 or more adds none.
      var remainingCount = paymentLocal.sharedPreferences.getInt("registration_remaining_count", 3)
      val blockDate = paymentLocal.sharedPreferences.getLong("sms_authentication_block_date", 0L)
      // One entry, an hour before the block date, for each used registration attempt
      if (blockDate > 0L) {
        while (remainingCount < 5) {
          paySmsAuthSendHistory.add((blockDate - 3600000).toString())
          remainingCount++
        }
      }
      val defaultPaymentMethodId = paymentLocal.getPaymentSettings().getDefaultPaymentMethodId()
      // isPaySuspended is true only when the stored pay status equals the text of
      // ProvisionState.DISABLE.
      val isPaySuspended = paymentLocal.getPayStatus() == ProvisionState.DISABLE.text
      val ecCardMigrationTipCloseDate = commonPreferences.getEcCardMigrationTipCloseDate().toString()
      // paymentMethodIdsToDelete is always an empty list.
      mapOf(
        "payDeviceId" to payDeviceId,
        "payRegisteredFcmToken" to payRegisteredFcmToken,
        "hasEnabledPay" to hasEnabledPay,
        "isPayLocalAuthEnabled" to isPayLocalAuthEnabled,
        "paySmsAuthSendHistory" to paySmsAuthSendHistory,
        "defaultPaymentMethodId" to defaultPaymentMethodId,
        "isPaySuspended" to isPaySuspended,
        "ecCardMigrationTipCloseDate" to ecCardMigrationTipCloseDate,
        "paymentMethodIdsToDelete" to emptyList<String>()
      )
    } catch (error: Exception) {
      timber.log.Timber.e("getMigrationPayData exception, error message = ${error.message}")
      null
    }
  }

  override fun fetchPaymentMethod(paymentMethodId: String): Single<*> {
    return Single.fromCallable(CafisCallable(paymentMethodId, 2)).subscribeOn(subscribeOnScheduler)
      .observeOn(observeOnScheduler)
  }

  override fun getOrderStatusList(): List<NormalizedOrderStatusData> {
    // A missing cache and an empty status list both end in an empty list through the elvis return.
    val orderStatuses =
      orderStatusDataManager.getOrderStatusCache()?.takeIf { !isNullOrEmpty(it.orderStatuses) }
        ?.orderStatuses ?: return emptyList()

    // Each cached status is converted with toData. The result is a new list, separate from the
    // cache.
    return orderStatuses.map { it.toData() }.toList()
  }

}
