package app.productlist2

import analytics.AnalyticsTracker
import analytics.BelnolixSink as BelnolixDataCollectionManager
import analytics.FirebaseAnalyticsManager
import androidx.databinding.ObservableBoolean
import io.reactivex.rxjava3.subjects.BehaviorSubject as EventSubject
import app.store.ConsentView as StoreSelectionUseCase
import com.dorritor.ja.catalogue.ext.getObservableValue
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import com.dorritor.ja.catalogue.ext.listOrNull
import app.favorites.FavoriteListActions as FavoriteListUseCase
import io.reactivex.rxjava3.core.Scheduler
import app.config.FeatureFlagsConfiguration
import app.filter.model.ProductAggregations2
import app.productfilter.SearchSuggestType
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import app.productlist2.ProductViewModelMapper as ProductStreamObserver
import app.account.presenter.SortOption
import java.io.Serializable
import kotlin.math.abs
import android.view.View
import androidx.databinding.ObservableField
import app.account.presenter.NetworkState
import app.config.InstanceHolder
import app.filter.model.ProductListItemData
import app.filter.section.FilterGroup
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import paging.adapter.PagingStatus
import storeselection.StoreSelection

class SearchViewModel(
    productListUseCase: ProductRepository,
    storeSelectionUseCase: StoreSelectionUseCase,
    favoriteListUseCase: FavoriteListUseCase,
    filterManager: ProductFilterManager,
    firebaseAnalyticsManager: FirebaseAnalyticsManager,
    private val appsFlyerManager: AnalyticsTracker,
    belnolixDataCollectionManager: BelnolixDataCollectionManager,
    featureFlagsConfiguration: FeatureFlagsConfiguration,
    observeOnScheduler: Scheduler,
    val subscribeOnScheduler: Scheduler,
    computationScheduler: Scheduler
): ProductListBaseViewModel(
    productListUseCase,
    storeSelectionUseCase,
    favoriteListUseCase,
    filterManager,
    firebaseAnalyticsManager,
    belnolixDataCollectionManager,
    featureFlagsConfiguration,
    observeOnScheduler,
    computationScheduler
) {
    /**
     * Code fields hold comma-separated codes. priceRanges is "min-max", where a max of 0 means no
     * upper limit.
     */
    data class PresetAggregations(
        val query: String,
        val priceRanges: String? = null,
        val sizeCodes: String? = null,
        val colorCodes: String? = null,
        val flagCodes: String? = null,
        val sort: Int? = null,
        val genderId: Int? = null,
        val categoryId: Int? = null,
        val subCategoryId: Int? = null,
        val additionalSubCategoryId: Int? = null,
        val inventoryCondition: Int? = null,
        val resetSortRelaxation: Boolean? = null
    ): Serializable

    private var searchKind: SearchSuggestType? = null // must be reset after processing
    var hasSearchResults = false

    internal lateinit var key: String

    var presetAggregations: PresetAggregations? = null

    var selectedCodes: List<String> = emptyList()

    var query: String = ""

    /** The searched text, under the name the filter screen reads. */
    val searchQuery: String
        get() = query

    private var previousQuery: String = ""

    val loading = ObservableBoolean(false)

    val queryRelay = EventSubject.create<String>()

    /** The paging state of the result list, under the name the query reset uses. */
    val refreshSubject get() = viewModeEvents

    /** The paging state of the result list, as the search screen's paging adapter follows it. */
    val pagingState: Observable<PagingStatus> get() = viewModeEvents

    /** The pages of products found. */
    val products: Observable<ProductListItemData> get() = productListSubject

    /** The products of the relaxed queries. */
    val querySuggestions: Observable<List<QueryRelaxationProductListItem>> get() = productsSubject

    /**
     * The submitted queries; an empty one closes the search. The latest is kept for the contents
     * screen, which subscribes after a search link's preset query is submitted.
     */
    val querySubject: Observable<String> get() = queryRelay

    /** A product tapped in the list, with its position. */
    val productClicks: Observable<Pair<Int, ProductItem2>> get() = itemPositionEvents

    /** A product's image tapped, with its view. */
    val productImageClicks: Observable<Pair<View, ProductItem2>> get() = itemClickEvents

    /** The product id and variant of a favourite button tapped (see [toggleWishlist]). */
    val favoriteClicks: Observable<Pair<String, String>> get() = productIdEvents

    /** A keyword tapped in a result cell, to be searched on a new search screen. */
    val presetKeywordClicks: Observable<String> get() = searchSuggestEvents

    /** The filter group of a single filter button tapped. */
    val singleFilterClicks: Observable<FilterGroup> get() = filterEvents

    /** The navigation button, which the keyword search screen also fires through priceSelectEvents. */
    val navigationClicks: Observable<InstanceHolder> get() = priceSelectEvents

    val sortClicks: PublishSubject<InstanceHolder> = PublishSubject.create()
    val filterClicks: PublishSubject<InstanceHolder> = PublishSubject.create()
    val storeClicks: PublishSubject<InstanceHolder> = PublishSubject.create()
    val storeDetailClicks: PublishSubject<InstanceHolder> = PublishSubject.create()

    /** The first event of a filter section's button, sent before its section (see FilterButtonBinding). */
    val hideKeyboardEvents: Observable<InstanceHolder> get() = sortSelectEvents

    /** The store selection, whose changes the store filter row shows. */
    val storeFilterChanges: Observable<StoreSelection> get() = storeSelectionUseCase.observeState()

    /** The subscriptions of the favourite action menu, disposed before a new menu opens. */
    val favoriteDisposables = CompositeDisposable()

    /** The colours of the current results, which the filter dialog offers. */
    val filters: List<ProductAggregations2.Color2> get() = colorOptions

    /** The colours the filter dialog starts from; a seed never shrinks them (see [setCurrentItems]). */
    var appliedFilters: List<ProductAggregations2.Color2>?
        get() = filteredItems
        set(value) {
            value?.let { setCurrentItems(it) }
        }

    /** The sort option of the list; a change reloads the results (see [LoadingPropertyChangedListener]). */
    val listState: ObservableField<SortOption> get() = sortOption

    fun errorEvents(): Observable<NetworkState> = error()

    fun fetchProducts(forceRefresh: Boolean, isLoadMore: Boolean) = loadProducts(forceRefresh, isLoadMore)

    /** Starts the product observers and the results stream of [key]; key must be set first. */
    fun initialize() {
        initProductObservers()
        loadInitialData()
    }

    /** The loading states of the product list show in [isLoading] only while the search panel [flag] is up. */
    fun bindLoading(flag: ObservableBoolean) {
        productListUseCase.loadingStates()
            .observeOn(observeOnScheduler)
            .subscribeBy { isLoading.set(it && flag.get()) }
            .addTo(disposables)
    }

    /** The results are cleared when the search panel closes, so the same query searched again reloads them. */
    fun onSearchClosed() {
        previousQuery = ""
        productsSubject.onNext(emptyList())
        isLoading.set(false)
    }

    override fun startDelayedLoad() {
        super.startDelayedLoad()
        loadProducts(true, false)
    }

    override fun onProductSelected(item: ProductItem2) {
        firebaseAnalyticsManager.logCategoryUaEvent(
            category = "search_result",
            action = "click_product",
            label = item.productId
        )
    }

    override fun onSortChanged(sort: SortOption) {
        // Logs 0 when no fulfillment type is selected.
        firebaseAnalyticsManager.logCategoryUaEvent(
            category = "search_result",
            action = "click_sort_order",
            label = sort.name,
            inventoryFilter = fulfillmentTypeObservable.get()?.code ?: 0
        )
    }

    override fun loadInitialData() {
        productListUseCase.getRecentQueries(key)
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .subscribeBy(onError = ErrorHandler) { body ->
                if(query.isNotNullOrEmpty()) {
                    hasSearchResults = true
                    val products = ArrayList(body.items.mapNotNull { it.name })
                    appsFlyerManager.logSearch(query, products)
                    // A null total count counts as 0 and is reported with the no-results prefix.
                    val prefix = if ((body.totalCount ?: 0) > 0) "APPSEARCH" else "APPNOSEARCH"
                    belnolixDataCollectionManager.send("$prefix/$query")
                }

                val fullCount = body.totalCount ?: 0
                scrollOffset.set(fullCount)

                // Relaxation applies only when the returned products already cover the whole total
                // count.
                if (featureFlagsConfiguration.isQueryRelaxationEnabled() && fullCount == body.items.size) {
                    val relaxedQueriesString = body.relaxedQueries?.joinToString(",")
                    // Acts only when the relaxed queries differ from the pending labels, so an
                    // identical relaxation does not reset user info again.
                    if (relaxedQueriesString != pendingLabels?.first?.joinToString(",")) {
                        // Only two or more relaxed queries become a pending search term; a single
                        // one yields null, which empties the product list instead.
                        val relaxedQueries = body.relaxedQueries!!.let { if (it.size > 1) it.joinToString(",") else null }
                        pendingSearchTerm = relaxedQueries
                        if (relaxedQueries != null) {
                            productListUseCase.setUserInfo(query, relaxedQueries, key)
                        } else {
                            productsSubject.onNext(emptyList())
                        }
                    }
                    if (!body.relaxedQueries.isNullOrEmpty()) {
                        selectedCodes = body.relaxedQueries.orEmpty()
                    }
                }

                val label = when (searchKind) {
                    SearchSuggestType.Keyword -> "click_search_box"
                    SearchSuggestType.HistoryKeyword -> "click_search_history"
                    else -> null
                }
                if (label != null) {
                    firebaseAnalyticsManager.logSearchEvent(fullCount, query, label)
                }
                // Cleared so the search event is logged only for the response that follows
                // submitQuery, not for later filter or sort reloads.
                searchKind = null

                presetAggregations?.let { presetAggregations ->
                    body.aggregations?.let { aggs ->
                        query = presetAggregations.query
                        val chosenColorCodes = presetAggregations.colorCodes?.split(",").orEmpty()
                        val chosenSizeCodes = presetAggregations.sizeCodes?.split(",").orEmpty()
                        val chosenFlagCodes = presetAggregations.flagCodes?.split(",").orEmpty()

                        aggs.also { aggr ->
                            colorItems.set(aggr.colors.filter { chosenColorCodes.contains(it.code) })
                            // A size matches when any of its codes is among the chosen codes.
                            sizeItems.set(aggr.sizes.filter { it.codes.intersect(chosenSizeCodes).isNotEmpty() })
                            tagItems.set(aggr.flags.filter { chosenFlagCodes.contains(it.code) })

                            val priceBounds = presetAggregations.priceRanges?.split("-")
                                ?.mapNotNull { it.toFloatOrNull() }
                                .orEmpty()
                                .toMutableList()
                            // Price presets need exactly two numeric, distinct bounds. For
                            // example, "1000-0" gives [1000, 0], while "1000-x" drops to one bound
                            // and leaves priceItems unchanged.
                            if (priceBounds.size == 2 && priceBounds[0] != priceBounds[1]) {
                                // An upper bound of 0 means there is no upper limit
                                if (priceBounds[1] == 0f) {
                                    priceBounds[1] = Float.MAX_VALUE
                                }
                                // Pick the available price option closest to each bound
                                priceItems.set(priceBounds.mapNotNull { bound ->
                                    aggr.prices.minByOrNull { abs(bound - it.value) }
                                })
                            }

                            presetAggregations.sort?.let { chosenSortId ->
                                SortOption.values().firstOrNull { it.value == chosenSortId }?.let {
                                    sortOption.set(it)
                                }
                            }
                            // A preset id with no matching aggregation sets the filter to null.
                            brandFilter.set(aggr.genders.find { it.id == presetAggregations.genderId })
                            genderFilter.set(aggr.categories.find { it.id == presetAggregations.categoryId })
                            ageFilter.set(aggr.subCategories.find { it.id == presetAggregations.subCategoryId })
                            productInfo.set(aggr.store)
                            fulfillmentTypeObservable.set(aggr.inventoryCondition)
                        }
                        // The preset is consumed once, so later loads in applyLoadState use the
                        // user's current selections. It stays set while a response carries no
                        // aggregations.
                        this.presetAggregations = null
                    }
                }

                setCurrentItems(body.aggregations?.colors ?: emptyList())
                isResultEmpty.set(hasActiveFilters())
                retryEvents.onNext(hasActiveFilters())
                bindModel(body)
            }
            .addTo(searchDisposables)

        productUseCase.getProductListStream()
            .observeOn(uiScheduler)
            .subscribeBy(onError = ProductStreamErrorHandler, onNext = ProductStreamObserver(this))
            .addTo(disposables)
    }

    fun submitQuery(kind: SearchSuggestType, query: String) {
        this.query = query
        this.searchKind = kind

        queryRelay.onNext(this.query)
        // Products are cleared only when the query changes; resubmitting the same query keeps the
        // current list.
        if (this.query != previousQuery) {
            productsSubject.onNext(listOf())
            previousQuery = this.query
        }
    }

    override fun applyLoadState(shouldScrollToTop: Boolean, forceSortRelaxation: Boolean) {
        // Preset values take priority over the current filter state. A preset comma-separated
        // string is passed as one list element, not split.
        val selectedTags = presetAggregations?.flagCodes?.let { listOf(it) } ?: getTagNames()
        // Expand each selected color code to all codes sharing the same color name
        val selectedColors = presetAggregations?.colorCodes?.let { listOf(it) } ?: getCategoryNames()?.flatMap { code ->
            if (!filteredColorOptions.isNullOrEmpty()) {
                // Filtered color options are used when present; otherwise the full color option
                // list is used.
                filteredColorOptions?.filter { it.code == code }?.flatMap { color ->
                    filteredColorOptions.orEmpty().filter { it.name == color.name }
                }?.map { it.code } ?: emptyList()
            } else {
                colorOptions.filter { it.code == code }.flatMap { color ->
                    colorOptions.filter { it.name == color.name }
                }.map { it.code }
            }
        }
        // Category names are sent only with the V2 layout and come from the selected color items.
        val selectedCategories = if (featureFlagsConfiguration.isLayoutV2())
            colorItems.get()?.map { it.name }?.listOrNull() else null
        val selectedSizes = presetAggregations?.sizeCodes?.let { listOf(it) } ?: getSizeNames()
        val priceRange = presetAggregations?.priceRanges?.let {
            // A preset with no upper bound such as "2000-0" is sent as "2000-" (the trailing 0 is
            // stripped), while any other range string is passed through unchanged.
            val singleRangeRegex = "\\d+-0".toRegex()
            if (singleRangeRegex.matches(it)) {
                it.substringBeforeLast("0")
            } else it
        } ?: getPriceRange()
        val sortValue = presetAggregations?.sort ?: sortOption.getObservableValue()?.value
        val genderId = presetAggregations?.genderId ?: brandFilter.get()?.id
        val categoryId = presetAggregations?.categoryId ?: genderFilter.get()?.id
        val subCategoryId = presetAggregations?.subCategoryId ?: ageFilter.get()?.id
        val additionalSubCategoryId =
            presetAggregations?.additionalSubCategoryId ?: ratingFilter.get()?.id
        // Fallback order: preset, then the current selection, then STORE_AND_ONLINE when a store
        // is selected, otherwise no condition.
        val inventoryCondition = presetAggregations?.inventoryCondition
            ?: fulfillmentTypeObservable.get()?.code
                ?: if (storeSelectionUseCase.getSelectedStore().g1ImsStoreId6.isNotEmpty()) {
                    ProductAggregations2.InventoryCondition.STORE_AND_ONLINE.code
                } else null

        productListUseCase.updateProductList(
            key,
            sortValue,
            query,
            null,
            true,
            selectedTags,
            selectedColors,
            selectedCategories,
            selectedSizes,
            priceRange,
            genderId,
            categoryId,
            subCategoryId,
            additionalSubCategoryId,
            inventoryCondition,
            shouldScrollToTop,
            forceSortRelaxation
        )
    }

    /**
     * Stream errors are only logged; the screen receives no error state.
     */
    private object ErrorHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            Timber.e("This should never happen!! error: ${error.message}", error)
        }
    }
}
