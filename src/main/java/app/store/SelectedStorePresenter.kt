/*
 * Drives paged store searches and keeps the saved store selection current, working through the
 * product API and the store repository. saveSettings and updateSettings start paged searches whose
 * offset comes from calculateOffset. fetchStoreList and fetchInventory append each arriving page
 * to cachedStoreList and advance pageIndex, so all of these share lastKeyword, pageIndex and
 * cachedStoreList. updateSelectedStore uses the saved selection's type and age to choose between
 * looking up recommended stores and refreshing store details, and each path subscribes to its
 * result stream before it starts the request. Results pass through applyStoreSelection, which
 * saves or deletes the selection by business status, and updatedSelectedStoreSubject signals
 * listeners.
 */
package app.store

import app.account.presenter.BaseViewModel
import app.account.presenter.ErrorInfo
import app.config.AppStateBase
import app.config.InstanceHolder
import app.config.NetworkStateObserver
import app.filter.model.ProductListBusinessModel
import app.product2.ProductApi
import app.storedetail.StoreDetail2
import app.storesearch.RecommendedStore
import app.storesearch.RecommendedStores
import app.storesearch.StoreBusinessModel
import storeselection.StoreSelection
import storeselection.StoreSelectionType
import app.store3.StoreAreaBusinessModel
import app.store3.StoreListBusinessModel
import app.store3.StoreListItem
import com.quamenix.data.search.entity.BusinessStatus
import com.dorritor.ja.catalogue.ext.isNullOrEmpty
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.subjects.PublishSubject
import logging.Logger
import store.StoreRepository
import java.util.Date

/**
 * searchDataManager is public because RecommendedStoresLoader starts its store searches through
 * it.
 */
class SelectedStorePresenter(
  subscribeOnScheduler: Scheduler,
  observeOnScheduler: Scheduler,
  networkStateObserver: NetworkStateObserver,
  val searchDataManager: ProductApi<ProductListBusinessModel, StoreBusinessModel, RecommendedStores, StoreListBusinessModel>,
  private val storeDataManager: StoreRepository<StoreAreaBusinessModel, StoreDetail2>,
  featureFlagsConfiguration: AppStateBase
): BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver), SelectedStoreUseCase {
  private val featureFlags = featureFlagsConfiguration
  /**
   * Emits InstanceHolder as a bare signal that the selection may have changed; as a PublishSubject
   * it keeps nothing, so only subscribers present at that moment get the signal.
   */
  val updatedSelectedStoreSubject: PublishSubject<InstanceHolder> =
    PublishSubject.create()

  /**
   * Keyword of the last search; a different keyword empties cachedStoreList so that pages of
   * another query are not appended to it.
   */
  var lastKeyword: String? = null
  /**
   * Number of pages received by fetchStoreList and fetchInventory since the last reset;
   * calculateOffset multiplies it by 20 when no stores are cached.
   */
  var pageIndex: Int = 0
  /**
   * All stores received since the last reset, with each new page appended; its size is the next
   * load-more offset.
   */
  var cachedStoreList: StoreListBusinessModel? = null

  /** Whether the store selection was opened from the search screen; that screen clears it. */
  @set:JvmName("assignFromSearch")
  var isFromSearch: Boolean = false

  /**
   * The property's own setter would compile to this same JVM signature, which is why that setter
   * is renamed assignFromSearch; both write the same field.
   */
  fun setFromSearch(fromSearch: Boolean) {
    isFromSearch = fromSearch
  }

  override fun observeState(): Observable<StoreSelection> = searchDataManager.observeStoreSelection()

  override fun saveSettings(
    l2Id: String,
    categories: String?,
    area: String?,
    keyword: String?,
    latitude: String?,
    longitude: String?,
    storeType: String?,
    serviceType: String?,
    query: String?,
    sort: String?,
    inStockOnly: Boolean?,
    imageSize: Int?,
    isLoadMore: Boolean
  ) {

    // A fresh search drops the cached stores; calculateOffset(false) below also resets them
    // together with pageIndex.
    if(isLoadMore.not()) {
      if (cachedStoreList?.namedStores.isNullOrEmpty().not()) {
        cachedStoreList = null
      }
    }
    // A changed keyword drops the cache even when loading more, so the offset then falls back to
    // pageIndex * 20; for example, pageIndex 2 gives 40.
    if(keyword != lastKeyword) {
      cachedStoreList = null
      lastKeyword = keyword
    }
    // The distance unit follows the feature flag: kilometres when it is set, miles otherwise.
    val unit = if(featureFlags.distanceInKilometers()) ProductApi.DistanceUnit.KILOMETERS else ProductApi.DistanceUnit.MILES
    // calculateOffset runs here, while the call is built, so it reads the paging state left by the
    // steps above.
    executeCallWithResolution(
      searchDataManager.searchStores(
        l2Id,
        categories,
        area,
        keyword,
        unit,
        latitude,
        longitude,
        storeType,
        serviceType,
        query,
        sort,
        inStockOnly,
        imageSize,
        calculateOffset(isLoadMore)
      ),
      ErrorInfo.Resolution.RETRY
    ) {
      // The retry re-enters saveSettings with the same arguments, so the cache checks and the
      // offset are worked out again at retry time.
      saveSettings(
        l2Id,
        categories,
        area,
        keyword,
        latitude,
        longitude,
        storeType,
        serviceType,
        query,
        sort,
        inStockOnly,
        imageSize,
        isLoadMore
      )
    }
  }

  /**
   * Saves or deletes the selection at once from the tapped item's status, without the store-detail
   * lookup that updateStoreFromApi makes.
   */
  override fun handleEvent(storeListItem: StoreListItem) {
    Logger.sink.log("selectStore $storeListItem , ${storeListItem.businessStatus}")
    // Items without a g1ImsStoreId6 are ignored, and the saved selection stays as it was.
    if (storeListItem.g1ImsStoreId6 == null) {
      return
    }
    when(storeListItem.businessStatus){
      BusinessStatus.OPEN, BusinessStatus.SUSPENDED ->{  // OPEN and SUSPENDED stores are kept as the selected store
        searchDataManager.saveSettings(
          StoreSelection(
            g1ImsStoreId6 = storeListItem.g1ImsStoreId6,
            isAvailable = storeListItem.businessStatus,
            displayText = storeListItem.storeName,
            lastUpdatedTime = Date().time,
            selectionType = StoreSelectionType.USER_SELECTED
          )
        )
      }
      // Stores that are not yet open or no longer open clear the saved selection instead of being
      // selected.
      BusinessStatus.COMING_SOON, BusinessStatus.DISCONTINUED -> {
        searchDataManager.deleteSelectedStore()
      }
      else -> {}
    }
  }

  /**
   * Each emission is the whole list so far: for example, 20 cached stores plus a 15-store page
   * emit 35 stores and move pageIndex from 1 to 2.
   */
  fun fetchStoreList(): Observable<StoreListBusinessModel> {
    return searchDataManager.fetchStoreList().map { storeList ->
      // appends the newly loaded page to the stores loaded so far
      val previous = cachedStoreList?.namedStores.orEmpty()
      storeList.copy(namedStores = previous + storeList.namedStores.orEmpty())
    }.doOnNext {
      // Storing the merged list lets the next page append to it and gives calculateOffset its
      // size.
      cachedStoreList = it
      pageIndex++
    }.subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler)
  }

  /** Shows loading while a tracked call runs. */
  private fun track(disposable: Disposable) {
    showLoading()
  }

  /** A tracked call failed; its error is only logged, since the call completes as if it succeeded. */
  private fun untrack(error: Throwable) {
    Logger.sink.log("tracked call failed: $error")
  }

  /** A tracked call has ended, successfully or not. */
  private fun endTracking() {
    hideLoading()
  }

  /**
   * Errors are turned into completion, so endTracking runs after success and after failure alike;
   * a failed call is untracked first.
   */
  fun subscribeAndTrack(completable: Completable) {
    // Because observeOn comes first, untrack and endTracking run on observeOnScheduler.
    val disposable: Disposable = completable
      .observeOn(observeOnScheduler)
      .subscribeOn(subscribeOnScheduler)
      .doOnSubscribe { track(it) }
      .doOnError { untrack(it) }
      .onErrorComplete()
      .subscribe {
        endTracking()
      }
    // Adding the subscription to disposables lets the view model dispose of it together with its
    // other calls.
    disposable.addTo(disposables)
  }


  /**
  Returns the paging offset.
  @param - isLoadMore Boolean
  if it is true the offset is the number of cached stores, or pageIndex * 20 when nothing is cached;
  otherwise the paging state is reset and the offset is 0.
   */
  fun calculateOffset(isLoadMore: Boolean): Int {
    // For example, 35 cached stores give offset 35; with nothing cached and pageIndex 3, the
    // offset is 60.
    return if (isLoadMore) {
      cachedStoreList?.namedStores
        ?.let {
          it.size
        } ?: pageIndex * 20
    } else {
      // A first-page load resets both counters, so the pages that arrive next start a new list.
      pageIndex = 0
      cachedStoreList = null
      0
    }
  }

  /**
   * Asks for recommended stores under regionCode and saves the first one as an app-recommended
   * selection, subject to its business status.
   */
  fun populateWithRecommendedStore(regionCode: String, keywordInput: String) {
    // Subscribed at once, before the request below: the stores come on a subject that keeps nothing for a later
    // subscriber, so a subscription made on another thread could miss them and leave no store selected.
    val recommendedStores: Disposable = searchDataManager.observeRecommendedStores(
      regionCode
    ).observeOn(observeOnScheduler)
      .subscribeBy(
        onNext = { recommendedStores ->
          val firstRecommendedStore: RecommendedStore? =  recommendedStores.storeList.firstOrNull()
          Logger.sink.log("populateWithRecommendedStore : firstRecommendedStore : ${firstRecommendedStore?.g1ImsStoreId6}")
          runCatching {
            // runCatching swallows any exception from saving; when one is thrown, listeners are
            // not signalled for that emission.
            applyStoreSelection(
              isAvailable = firstRecommendedStore?.businessStatus,
              store = StoreSelection(
                g1ImsStoreId6 = firstRecommendedStore?.g1ImsStoreId6 ?: "",
                displayText = firstRecommendedStore?.displayText,
                selectionType = StoreSelectionType.APP_RECOMMENDED,
                isAvailable = firstRecommendedStore?.businessStatus ?: null,
                lastUpdatedTime = Date().time
              ),
              skipStatusCheck = false
            )
            updatedSelectedStoreSubject.onNext(InstanceHolder)
          }
        }
      )
    recommendedStores.addTo(disposables)

    // The same regionCode keys both this request and the stream above; an empty keywordInput is
    // sent as null, and loading is shown while the request runs through subscribeAndTrack.
    val rankCompletable =  searchDataManager.fetchRecommendedStores(regionCode, 1, keywordInput.ifEmpty { null }, true)
      .subscribeOn(subscribeOnScheduler)

    subscribeAndTrack(rankCompletable)
  }

  /**
   * With skipStatusCheck the store is saved whatever its status. Otherwise OPEN and SUSPENDED save
   * it, COMING_SOON and DISCONTINUED delete the saved selection, and null or any other status
   * changes nothing.
   */
  fun applyStoreSelection(isAvailable: BusinessStatus?, store: StoreSelection, skipStatusCheck: Boolean) {

    if (skipStatusCheck) {
      searchDataManager.saveSettings(store)
      return
    }

    when(isAvailable){
        BusinessStatus.OPEN, BusinessStatus.SUSPENDED -> {
      searchDataManager.saveSettings(store)
    }
        BusinessStatus.COMING_SOON, BusinessStatus.DISCONTINUED -> {
        // Delete the selected store
      searchDataManager.deleteSelectedStore()
    }
      else -> {}
    }

  }

  /**
   * Looks up recommended stores keyed by storeId and saves the first as a user-selected store;
   * unlike populateWithRecommendedStore it signals no listeners itself, and its request is retried
   * on failure instead of tracked.
   */
  fun fetchAndSelectStore(storeId: String) {
    // This stream is subscribed below, before the recommended-stores request is made.
    val areaObservable = searchDataManager.observeRecommendedStores(
      storeId
    ).observeOn(observeOnScheduler)
      .subscribeOn(subscribeOnScheduler)
      .doOnNext { recommendedStores ->
            val firstRecommendedStore: RecommendedStore? =  recommendedStores.storeList.firstOrNull()
            // Any exception while saving is swallowed here, so the stream stays subscribed.
            runCatching {
            applyStoreSelection(
              isAvailable = firstRecommendedStore?.businessStatus,
              store = StoreSelection(
                g1ImsStoreId6 = firstRecommendedStore?.g1ImsStoreId6 ?: "",
                displayText = firstRecommendedStore?.displayText,
                selectionType = StoreSelectionType.USER_SELECTED,
                isAvailable = firstRecommendedStore?.businessStatus ?: null,
                lastUpdatedTime = Date().time
              ),
                    skipStatusCheck = false)
            }
          }
    // Errors on the stream are only logged.
    areaObservable
      .subscribeBy(onError = { Logger.sink.log("fetchAndSelectStore failed: $it") })
      .addTo(disposables)

    // storeId is passed both as the key and as the keyword, and 5 is passed where
    // populateWithRecommendedStore passes 1.
    val rankCompletable =  searchDataManager
            .fetchRecommendedStores(storeId, 5, storeId, true)
            .subscribeOn(subscribeOnScheduler)

    // The retry calls the three-argument fetchRecommendedStores, not the stream built above.
    executeCallWithResolution(rankCompletable, ErrorInfo.Resolution.RETRY) {
      searchDataManager.fetchRecommendedStores(storeId, 5, storeId)
    }
  }

  /**
   * Subscribes to the repository's store detail for storeId and then asks the repository to
   * refresh it. Each detail that arrives is status-checked and saved with the given selection
   * type, and a missing g1ImsStoreId6 becomes an empty id; listeners are signalled afterwards.
   */
  fun updateStoreFromApi(storeId: String, selectionType: StoreSelectionType) {
    val storeDetail2Observable: Disposable = storeDataManager.getStore(storeId)
      .observeOn(observeOnScheduler)
      .subscribeOn(subscribeOnScheduler)
      .subscribeBy(
        onNext = { detail2 ->
            Logger.sink.log("updateStoreWithStoreApi : ${detail2.storeId }")
              val store = StoreSelection(
                g1ImsStoreId6 = detail2.g1ImsStoreId6 ?: "",
                displayText = detail2.storeName,
                selectionType = selectionType,
                isAvailable = detail2.businessStatus,
                lastUpdatedTime = Date().time
              )
              applyStoreSelection(isAvailable = detail2.businessStatus, store = store, skipStatusCheck = false)
              updatedSelectedStoreSubject.onNext(InstanceHolder)
        }
      )

    storeDetail2Observable.addTo(disposables)

    // Loading is shown while the refresh runs; a failure is logged and ends the loading just as a
    // success does.
    val rankCompletable= storeDataManager.refreshStoreDetail(storeId)
      .subscribeOn(subscribeOnScheduler)
    subscribeAndTrack(rankCompletable)
  }

  override fun getSelectedStore(): StoreSelection = searchDataManager.getStoreSelection()
  /**
   * Follows the same paging steps as saveSettings, but the search is a store-stock lookup filtered
   * by size codes.
   */
  override fun updateSettings(onlineOrder: Boolean?, stockOnly: Boolean?, latitude: String?, longitude: String?, keyword: String?, sizeCodes: String?, isLoadMore: Boolean) {
    if(isLoadMore.not()) {
      if (cachedStoreList?.namedStores.isNullOrEmpty().not()) {
        cachedStoreList = null
      }
    }
    if(keyword != lastKeyword) {
      cachedStoreList = null
      lastKeyword = keyword
    }
    val unit = if(featureFlags.distanceInKilometers()) ProductApi.DistanceUnit.KILOMETERS else ProductApi.DistanceUnit.MILES
    // As in saveSettings, the retry re-enters this method and recomputes the offset.
    executeCallWithResolution(
      searchDataManager.fetchStoreStock(
        onlineOrder,
        stockOnly,
        unit,
        latitude,
        longitude,
        keyword,
       sizeCodes,
        calculateOffset(isLoadMore)
      ),
      ErrorInfo.Resolution.RETRY
    ) {
      updateSettings(
        onlineOrder,
        stockOnly,
        latitude,
        longitude,
        keyword,
        sizeCodes,
        isLoadMore)
    }
  }
  /**
   * An empty id clears the saved selection; any other store is saved as given and skips the status
   * check.
   */
  override fun setSelectedStore(store: StoreSelection) {
    if (store.g1ImsStoreId6.isEmpty()) {
      searchDataManager.deleteSelectedStore()
    } else {
      applyStoreSelection(null, store, true)
    }
  }

  /**
   * Shares cachedStoreList and pageIndex with fetchStoreList, so pages from either source append
   * to the same list.
   */
  fun fetchInventory(): Observable<StoreListBusinessModel> {
    return searchDataManager.fetchInventory()
      .map { storeList ->
        // appends the newly loaded page to the stores loaded so far
        val previous = cachedStoreList?.namedStores.orEmpty()
        storeList.copy(namedStores = previous + storeList.namedStores.orEmpty())
      }
      .doOnNext {
        cachedStoreList = it
        pageIndex++
      }.subscribeOn(subscribeOnScheduler)
      .observeOn(observeOnScheduler)
  }

  /**
   * An empty selection is replaced by a recommendation, a user-selected store is fetched again,
   * and an app-recommended store is fetched again or re-recommended depending on its age.
   */
  override fun updateSelectedStore(forceFetch: Boolean) {
    val selectedStore = searchDataManager.getStoreSelection()

    Logger.sink.log("updateSelectedStore ${selectedStore.g1ImsStoreId6} : ${selectedStore.selectionType}")

    val storeId = selectedStore.g1ImsStoreId6
    if (storeId.isEmpty()) {
      // This is the same key that fetchRecommendedStores substitutes for an empty key; the empty
      // keyword is sent as null.
      populateWithRecommendedStore("update_selected_store_empty", "")
      return
    }

    when(selectedStore.selectionType) {
      StoreSelectionType.USER_SELECTED -> {
        if (forceFetch) {
          fetchAndSelectStore(storeId)
        } else {
          updateStoreFromApi(storeId, StoreSelectionType.USER_SELECTED)
        }
        // This signal fires as soon as the requests start, before the refreshed store is saved;
        // updateStoreFromApi signals again when its detail arrives.
        updatedSelectedStoreSubject.onNext(InstanceHolder)
      }
      StoreSelectionType.APP_RECOMMENDED -> {
        if (forceFetch) {
          fetchAndSelectStore(storeId)
          updatedSelectedStoreSubject.onNext(InstanceHolder)
        } else {
          // A recommendation that is 24 hours old or older is looked up again
          val hours = (Date().time - (selectedStore.lastUpdatedTime ?: 0L)) / (1000 * 3600)
          if (hours >= 24) {
            // The current storeId is passed as the keyword for the new recommendation request.
            populateWithRecommendedStore("update_selected_store", storeId)
          } else {
            updateStoreFromApi(storeId, StoreSelectionType.APP_RECOMMENDED)
          }
        }
      }
      else -> {}
    }
  }
  /**
   * hide() stops callers from casting back to the subject and emitting into it.
   */
  override fun observeSelectedStoreUpdates(): Observable<InstanceHolder> = updatedSelectedStoreSubject.hide()

  // The contract's names for the paged store list, the inventory list and the recommended stores.
  override fun observeStoreList(): Observable<StoreListBusinessModel> = fetchStoreList()

  override fun observeInventory(): Observable<StoreListBusinessModel> = fetchInventory()

  /**
   * Arguments pass by position: pageId becomes the keyword, storeCode the key, device the
   * productId and screen the postalCode.
   */
  override fun observeRecommendedStores(pageId: String?, storeCode: String, device: String?, screen: String?): Observable<*> =
    fetchRecommendedStores(pageId, storeCode, device, screen)

  /**
   * Without a productId this returns the plain recommended-stores stream. With one, productId acts
   * only as that switch, and each list also starts a store search through RecommendedStoresLoader.
   */
  fun fetchRecommendedStores(
    keyword: String?,
    key: String,
    productId: String?,
    postalCode: String?
  ): Observable<RecommendedStores> {
    // An empty key is replaced by the same key updateSelectedStore uses for an empty selection.
    val effectiveKey = if (key.isEmpty()) "update_selected_store_empty" else key
    if (productId == null) {
      return searchDataManager.observeRecommendedStores(effectiveKey)
    }

    // share() lets the filter and withLatestFrom below use one upstream subscription, so the
    // loader runs once per list rather than once per subscriber.
    val recommendedStoresStream = searchDataManager.observeRecommendedStores(effectiveKey)
      .doOnNext(RecommendedStoresLoader(keyword, this, postalCode))
      .share()
    // Each inventory update re-emits the latest recommended list; withLatestFrom drops any update
    // that arrives before the first list.
    val inventoryStream = searchDataManager.observeStoreInventory()
      .withLatestFrom(recommendedStoresStream)
      .map { it.second }
    // Empty lists pass straight through because the loader starts no store search for them;
    // non-empty lists come only through inventory updates.
    return Observable.merge(
      recommendedStoresStream.filter(IsEmptyPredicate),
      inventoryStream
    )
  }
}
