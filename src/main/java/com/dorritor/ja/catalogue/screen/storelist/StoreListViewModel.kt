/*
 * A view model for a store list screen that searches stores stocking a product and reacts to taps
 * on them. submitSearchStores turns the current filterSelected into search parameters for
 * StoreListUseCase.searchStores, and results come back through storeObservable as ApiResult
 * values. A tap on a store's inventory sends an analytics event and then either asks for the
 * basket, once the account is linked, or emits a plain click event. Screen state lives in plain
 * fields, BehaviorSubjects and data-binding observables; lateinit fields such as skuL2Id and
 * skuCode must be assigned before any path that reads them.
 */
package com.dorritor.ja.catalogue.screen.storelist

import account.MembershipStatus

import analytics.FirebaseAnalyticsManager

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.error.BaseErrorViewModel as BaseViewModel

import core.EmptyEvent
import app.config.FeatureFlagsConfiguration
import core.ServiceType

import domain.ApiResult
import domain.BooleanFlag
import domain.CategoryType
import domain.Mode
import domain.ProductSource

import event.ErrorNavigation
import event.PurchaseSnackbar
import event.PurchaseState

import filter.FilterItem

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import java.util.Calendar

import logging.Logger

import membership.MembershipUseCase

import model.LocationProvider
import model.StoreItem

import product.AccountLinkage
import product.ProductUseCase

import search.DefaultSearch
import search.FilterSearch
import search.SearchEvent

import stores.StoreFilter
import stores.StoreListUseCase

import storeselection.StoreSelectionUseCase

import text.emptyToNull
import text.isNotNullOrEmpty
import text.storeCodeToLong
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class StoreListViewModel(
    val useCase: StoreListUseCase,
    val membershipUseCase: MembershipUseCase,
    val productUseCase: ProductUseCase,
    val storeSelectionUseCase: StoreSelectionUseCase,
    val calendar: Calendar,
    val firebaseAnalyticsManager: FirebaseAnalyticsManager,
    val featureFlagsConfiguration: FeatureFlagsConfiguration,
    location: LocationProvider,
    val observeOnScheduler: Scheduler,
    val subscribeOnScheduler: Scheduler
) : BaseViewModel(useCase), DefaultLifecycleObserver {

    var _latestSelectedStorePosition = -1
    var searchStarted = false
    /**
     * Lateinit text fields throw UninitializedPropertyAccessException if they are read before
     * being assigned.
     */
    lateinit var storeSearchText: String
    lateinit var storeSearchAddress: String
    lateinit var storeSearchRegion: String
    lateinit var storeSearchPrefecture: String
    lateinit var storeSearchCity: String
    lateinit var storeSearchAreaCode: String
    lateinit var storeSearchPostalCode: String
    lateinit var storeSearchStation: String
    /**
     * Guards trackFloorMapDisplay, so the floor-map event is sent at most once per instance.
     */
    var otherStoresTracked = false

    /**
     * BehaviorSubjects replay the latest value to late subscribers, unlike the PublishSubjects
     * below.
     */
    val _storeStocks: BehaviorSubject<List<StoreItem>> = BehaviorSubject.create()
    val _displayText: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val _stockList: BehaviorSubject<List<StoreItem>> = BehaviorSubject.create()
    lateinit var selectedItem: StoreItem
    val _isFiltered = ObservableBoolean(false)
    val _search = ObservableBoolean(false)
    var latLng: Pair<Double, Double>? = null
    val _selectedStoreEvent = PublishSubject.create<Pair<Int, StoreItem>>()
    val _refreshEvent = PublishSubject.create<EmptyEvent>()
    var headerTitle = ""
    var headerSubtitle = ""
    var radius: Float = 0f
    var emptyMessage = ""
    var geo: Boolean = false
    var filterOptions: List<FilterItem> = emptyList()
    var g1ImsStoreId6: String? = null
    /**
     * Read by onStoreInventoryClick on every tap, and by submitSearchStores when the SKU-L2 flag
     * is on, so it must be set before either runs.
     */
    lateinit var skuL2Id: String
    /**
     * submitSearchStores writes this only for a non-null argument; a first call with null, before
     * any assignment, throws on read.
     */
    lateinit var skuCode: String
    var storeCodes: List<String>? = null
    var distanceFrom: Double = 0.0
    var keywordFrom: String? = null
    var pageEventTrack = false
    var sortValue = ""
    var sortValueNameJP = ""
    val _storeMapEvent = PublishSubject.create<EmptyEvent>()
    var branding: MembershipStatus? = null
    /**
     * Holds the basket step that fetchBasketThenRun puts aside while account linkage is requested.
     */
    var pendingAction: Runnable? = null
    var canPurchase = false
    var isKeywordSearch = false
    val callEvent = PublishSubject.create<EmptyEvent>()
    val _navigateToDirectionEvent = PublishSubject.create<EmptyEvent>()
    val shareEvent = PublishSubject.create<EmptyEvent>()
    var filterSelected: StoreFilter? = null
    val _searchEvent = PublishSubject.create<SearchEvent>()
    val _isFavorite = ObservableBoolean(false)
    val _isVisible = ObservableBoolean(false)
    val _isPreferred = ObservableBoolean(false)

    val navigateToPdpEvent = PublishSubject.create<EmptyEvent>()
    val storeInventoryClickEvent = PublishSubject.create<EmptyEvent>()
    val navigateToPdpGridEvent = PublishSubject.create<Pair<String, String>>()
    val navigateToErrorEvent = PublishSubject.create<ErrorNavigation>()
    val basketEvent = PublishSubject.create<EmptyEvent>()
    val purchaseEvent = PublishSubject.create<PurchaseState>()
    val purchaseEventSnackBar = PublishSubject.create<PurchaseSnackbar>()
    val reservationEvent = PublishSubject.create<AccountLinkage.Source>()

    val searchKeyword = ObservableField<String>("")
    val _enabled = ObservableBoolean(false)
    val _enabled2 = ObservableBoolean(false)
    val _empty = ObservableBoolean(false)

    val pageLandedEvent = PublishSubject.create<EmptyEvent>()
    val pageScrollEvent = PublishSubject.create<EmptyEvent>()

    /**
     * Built at construction, so every search response from the use case is mapped through
     * toApiResult for subscribers.
     */
    val storeObservable: Observable<ApiResult> = ObservableMap(useCase.observeSearchResponses()) { toApiResult(it) }
    val _clickedItem = PublishSubject.create<StoreItem>()
    val isNewSearchOrSort = ObservableBoolean(false)
    val items = ObservableArrayList<Any>()
    val _retry = PublishSubject.create<EmptyEvent>()
    val dismissEvent = PublishSubject.create<EmptyEvent>()
    val _emptyTextResource = PublishSubject.create<Int>()
    /**
     * Declared var because c replaces the container after clearing it.
     */
    var keywordDisposable = CompositeDisposable()

    /**
     * The analytics label is chosen in order: a RECOMMEND source gives "recommend" even during a
     * keyword search, then isKeywordSearch gives "keyword", and anything else gives "geo".
     */
    fun onStoreInventoryClick(item: StoreItem) {
        selectedItem = item
        val code = item.code
        if (item.source == ProductSource.RECOMMEND) {
            firebaseAnalyticsManager.sendEvent(
                category = "find_in_store",
                action = "click_store_inventory",
                label = "recommend",
                value = storeCodeToLong(code),
                skuL2Id = skuL2Id
            )
        } else if (isKeywordSearch) {
            firebaseAnalyticsManager.sendEvent(
                category = "find_in_store",
                action = "click_store_inventory",
                label = "keyword",
                value = storeCodeToLong(code),
                skuL2Id = skuL2Id
            )
        } else {
            firebaseAnalyticsManager.sendEvent(
                category = "find_in_store",
                action = "click_store_inventory",
                label = "geo",
                value = storeCodeToLong(code),
                skuL2Id = skuL2Id
            )
        }
        // With canPurchase set the tap goes through the linkage check; otherwise only
        // storeInventoryClickEvent fires.
        if (canPurchase) {
            fetchBasketThenRun()
        } else {
            storeInventoryClickEvent.c(EmptyEvent)
        }
    }

    fun trackFloorMapDisplay(storeId: String?) {
        // On the first call the event is sent and the flag is set; later calls do nothing.
        if (!otherStoresTracked) {
            firebaseAnalyticsManager.sendEvent(
                category = "floor_map",
                action = "display_floor_map",
                label = "search_in_other_stores",
                value = java.lang.Long.parseLong(storeId)
            )
            otherStoresTracked = true
        }
    }

    /**
     * Clears keyword subscriptions and installs a fresh container for any later ones.
     */
    override fun c(owner: LifecycleOwner?) {
        keywordDisposable.clear()
        keywordDisposable = CompositeDisposable()
    }

    /**
     * Runs the view model's own cleanup when this lifecycle callback fires.
     */
    override fun e(owner: LifecycleOwner) {
        onCleared()
    }

    fun isStoreInventoryAvailable(): Boolean {
        return useCase.isStoreInventoryAvailable()
    }

    fun fetchBasketThenRun() {
        val onSuccess = Runnable { basketEvent.c(EmptyEvent) }
        // A null branding counts as unlinked.
        val isLinked = branding?.isLinked == true
        if (isLinked) {
            onSuccess.run()
        } else {
            Logger.log("fetchBasket is executed without linkage")
            // Unlinked: the basket emission is kept in pendingAction and a reservation for
            // STORE_INVENTORY_PURCHASE is requested instead of running it.
            pendingAction = onSuccess
            reservationEvent.c(AccountLinkage.Source.STORE_INVENTORY_PURCHASE)
        }
    }

    fun submitSearchStores(skuCode: String?, fromFilter: Boolean) {
        // Emits DefaultSearch for a plain search and FilterSearch when called from the filter,
        // before any parameters are built.
        val value = if (!fromFilter) DefaultSearch() else FilterSearch()
        _searchEvent.c(value)
        if (skuCode != null) {
            this.skuCode = skuCode
        }

        // filter selected keyword value
        val keyword = filterSelected?.keyword?.trim()?.let { emptyToNull(it) }

        // filter selected category value
        val categoryId = filterSelected?.category
            ?.takeIf { it != CategoryType.DEFAULT }
            ?.let { emptyToNull(it.id.toString()) }

        // filter selected mode value
        val mode = filterSelected?.mode?.takeIf { it != Mode.NORMAL }

        // Joins each code's rawValue with commas, for example raw values 1 and 3 give "1,3", and
        // passes the result through emptyToNull.
        val ampm = filterSelected?.codes?.let { codes ->
            emptyToNull(codes.joinToString(",") { it.rawValue.toString() })
        }
        val stockOptions = filterSelected?.stockOptions
        // Any selected stock option sends BooleanFlag.TRUE's raw value as the sort order; none
        // sends null.
        val sortOrder = if (stockOptions.isNullOrEmpty()) null else BooleanFlag.TRUE.rawValue

        // Updated only when a filter exists; otherwise _isFiltered keeps its earlier value.
        filterSelected?.let { _isFiltered.set(it.isFiltered()) }

        // Recorded here so that onStoreInventoryClick can label later taps as keyword searches.
        isKeywordSearch = isNotNullOrEmpty(keyword)
        // Feature flags gate two arguments: skuL2Id only when SKU-L2 IDs are enabled, and
        // keywordFrom only for ServiceType.V2. _search is read at call time.
        useCase.searchStores(
            "key_search_stores",
            this.skuCode,
            if (featureFlagsConfiguration.isSkuL2IdEnabled()) skuL2Id else null,
            if (featureFlagsConfiguration.serviceType() == ServiceType.V2) keywordFrom else null,
            keyword,
            categoryId,
            mode,
            ampm,
            _search.get(),
            sortOrder,
            fromFilter
        )
    }

}
