/*
 * Holds the shared state of the product list screens. Data-binding fields carry the applied
 * filters, the sort and the loading and timer flags. Rx subjects carry the current product page,
 * the search filter, the recommendations and UI events. Subclasses supply loadInitialData and
 * applyLoadState. loadProducts calls applyLoadState and then feeds searchFilterSubject,
 * showSearchResultSubject and recommendedSubject. bindModel feeds productListSubject.
 * initProductObservers joins these subjects with combineLatest, so each combined handler fires
 * only after every one of its sources has emitted at least once. Filter selections are restored
 * from, and cleared in, the shared filter store under selectedFilterId. Almost every subscription
 * goes into the inherited disposables.
 */
package app.productlist2

import analytics.AnalyticsTracker2
import analytics.BelnolixSink
import android.os.Parcelable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.error.BaseErrorViewModel
import com.dorritor.ja.catalogue.ext.isNullOrEmpty
import com.dorritor.ja.catalogue.ext.listOrNull
import app.config.BrandCode
import app.config.InstanceHolder as ClickEvent
import app.config.FeatureFlagsConfiguration
import app.config.Variant
import app.favorites.FavoriteListActions
import app.filter.section.FilterGroup as FilterAction
import app.filter.section.ProductListTarget as FilterGroup
import app.filter.model.ProductAggregations2
import app.filter.model.ProductListBusinessModel
import app.filter.model.ProductListItemData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import paging.adapter.CompletedState
import paging.adapter.PagingStatus as LoadState
import paging.adapter.LoadedState
import paging.adapter.PagingFailure
import app.account.presenter.NetworkState
import app.account.presenter.SortOption
import app.product.model.ProductRecommendationBusinessModel as ProductListState
import app.productlist2.ProductTile
import app.productlist2.SearchViewModel as ProductSearchViewModel
import app.productlist2.ProductListViewModel as CategoryProductListViewModel
import app.productlist2.ProductRankingViewModel as SalesRankingViewModel
import app.productlist2.ProductListViewModel2 as YouMayAlsoLikeViewModel
import app.store.ConsentView as StoreSelectionUseCase
import storeselection.StoreSelectionKey
import java.util.concurrent.TimeUnit
import app.productlist2.QueryRelaxationProductListItem as ProductListEntry

/**
 * productListUseCase is also handed to the base error view model, and the init block below
 * subscribes to that model's error stream. Every result is observed on observeOnScheduler.
 * computationScheduler is used only by the one-second timer in startDelayedLoad.
 */
abstract class ProductListBaseViewModel(
    open val productListUseCase: ProductRepository,
    open val storeSelectionUseCase: StoreSelectionUseCase,
    val favoriteListUsecase: FavoriteListActions,
    val filterManager: FilterStore,
    val firebaseAnalyticsManager: AnalyticsTracker2,
    val belnolixDataCollectionManager: BelnolixSink,
    val featureFlagsConfiguration: FeatureFlagsConfiguration,
    open val observeOnScheduler: Scheduler,
    val computationScheduler: Scheduler
) : BaseErrorViewModel(productListUseCase) {
    val isLoading = ObservableBoolean(false)
    val isEmptyState = ObservableBoolean(false)

    /**
     * Read by getProductName and by hasActiveFilters. When this is non-null, hasActiveFilters
     * changes which fulfillment values count as an applied filter.
     */
    val productInfo: ObservableField<ProductAggregations2.Store2> = ObservableField()
    val fulfillmentTypeObservable: ObservableField<ProductAggregations2.InventoryCondition> = ObservableField()
    /**
     * Holds the selected Color2 entries. filterColors and colorItems return this same field, so a
     * set through any of those names is seen through all of them.
     */
    val categoryItems: ObservableField<List<ProductAggregations2.Color2>> = ObservableField(emptyList())
    val sizeItems: ObservableField<List<ProductAggregations2.Size>> = ObservableField(emptyList())
    /**
     * getPriceRange reads element 0 as the lower bound and element 1 as the upper bound. An upper
     * bound of Float.MAX_VALUE means the range has no upper limit.
     */
    val priceRanges: ObservableField<List<ProductAggregations2.Price2>> = ObservableField(emptyList())
    val brandFilter: ObservableField<ProductAggregations2.Taxonomy> = ObservableField()
    val genderFilter: ObservableField<ProductAggregations2.Taxonomy> = ObservableField()
    val ageFilter: ObservableField<ProductAggregations2.Taxonomy> = ObservableField()
    val ratingFilter: ObservableField<ProductAggregations2.Taxonomy> = ObservableField()
    val tagItems: ObservableField<List<ProductAggregations2.Flag>> = ObservableField(emptyList())

    /** The applied filters under the names the filter screen seeds its selections from. */
    val inventoryCondition: ObservableField<ProductAggregations2.InventoryCondition>
        get() = fulfillmentTypeObservable

    val filterColors: ObservableField<List<ProductAggregations2.Color2>>
        get() = categoryItems

    val filterSizes: ObservableField<List<ProductAggregations2.Size>>
        get() = sizeItems

    val filterPrices: ObservableField<List<ProductAggregations2.Price2>>
        get() = priceRanges

    val filterFlags: ObservableField<List<ProductAggregations2.Flag>>
        get() = tagItems

    var selectedFilter: ProductListState? = null

    /**
     * The colour list most recently passed to setCurrentItems, whatever its size. Exposed as
     * colorOptions.
     */
    var currentCategories: List<ProductAggregations2.Color2> = emptyList()
    /**
     * The current page of list items. toggleWishlist edits this page's mutable item list in place
     * and re-emits the same object. Because the subject holds only its latest value, each
     * bindModel call replaces the page.
     */
    val productListSubject: BehaviorSubject<ProductListItemData> = BehaviorSubject.create()
    val productNameObservable: ObservableField<ProductAggregations2.Store2> = ObservableField()
    val recommendedSubject: BehaviorSubject<List<CategoryBannerItem>> = BehaviorSubject.create()
    val showSearchResultSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val searchFilterSubject: BehaviorSubject<FilterGroup> = BehaviorSubject.create()
    val combinedFilterSubject: BehaviorSubject<Triple<FilterGroup, List<CategoryBannerItem>, ProductListItemData>> = BehaviorSubject.create()
    val productsSubject: BehaviorSubject<List<ProductListEntry>> = BehaviorSubject.create()
    val searchTermSubject: PublishSubject<String> = PublishSubject.create()
    val selectedIndexSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    var productModel: ProductAggregations2? = null

    /**
     * pageIndex, pageSize and totalPages must all be non-null for loadProducts to request the
     * search filter. Otherwise it emits an all-empty filter.
     */
    var pageIndex: Int? = null
    var pageSize: Int? = null
    var totalPages: Int? = null
    var savedState: Parcelable? = null

    /**
     * Set by bindModel from the model's total count, which may be null. Read through
     * currentStoreId.
     */
    var currentPage: Int? = 0
    /**
     * The key into the filter store's state and category maps. initProductObservers restores
     * selections under it, and resetFilters clears them. When it is null, resetFilters clears only
     * the fields on this view model.
     */
    var selectedFilterId: Int? = null

    var currentQuery: String? = null

    /**
     * The page count and the target-key query under the names the filter screen passes them on
     * by.
     */
    val currentStoreId: Int?
        get() = currentPage

    val additionalSubcategoryQuery: String?
        get() = currentQuery
    /**
     * When this is PERSONALIZED_STORE, getFulfillmentType returns STORE_ONLY whatever fulfillment
     * code the filter store holds.
     */
    var scenario: StoreSelectionKey = StoreSelectionKey.O2O

    var pendingSearchTerm: String? = null
    var pendingLabels: Pair<List<String>?, List<ProductListEntry>?>? = null
    /**
     * Keeps the longest colour list seen since it was last empty. See setCurrentItems.
     */
    var filteredItems: List<ProductAggregations2.Color2>? = null
    var currentFulfillmentType: ProductAggregations2.InventoryCondition? = null
    val itemPositionEvents: PublishSubject<Pair<Int, ProductItem2>> = PublishSubject.create()
    val itemClickEvents: PublishSubject<Pair<View, ProductItem2>> = PublishSubject.create()
    val viewClickEvents: PublishSubject<Pair<View, ProductTile>> = PublishSubject.create()
    /**
     * Gets LoadedState or CompletedState from the loading stream and PagingFailure from the error
     * stream.
     */
    val viewModeEvents: PublishSubject<LoadState> = PublishSubject.create()
    val sizeSelectEvents: PublishSubject<ClickEvent> = PublishSubject.create()
    val colorSelectEvents: PublishSubject<ClickEvent> = PublishSubject.create()
    val filterEvents: PublishSubject<FilterAction> = PublishSubject.create()
    val sortSelectEvents: PublishSubject<ClickEvent> = PublishSubject.create()
    val brandSelectEvents: PublishSubject<ClickEvent> = PublishSubject.create()
    val genderSelectEvents: PublishSubject<ClickEvent> = PublishSubject.create()
    val priceSelectEvents: PublishSubject<ClickEvent> = PublishSubject.create()
    val ratingSelectEvents: PublishSubject<ClickEvent> = PublishSubject.create()
    val searchSuggestEvents: PublishSubject<String> = PublishSubject.create()
    val productIdEvents: PublishSubject<Pair<String, String>> = PublishSubject.create()
    val refineEvents: PublishSubject<ClickEvent> = PublishSubject.create()
    val isFilterEnabled = ObservableBoolean(true)
    val isSortEnabled = ObservableBoolean(false)
    val sortOption = ObservableField(SortOption.RECOMMENDED)
    val scrollOffset = ObservableInt(0)

    val isOnlineAvailable = ObservableBoolean(true)
    val isResultEmpty = ObservableBoolean(false)
    val retryEvents: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Starts true and is only ever set to true here. startDelayedLoad sets it again when its timer
     * fires.
     */
    val isTimerElapsed = ObservableBoolean(true)
    val isTimerPending = ObservableBoolean(false)
    val isFeatureEnabled = ObservableBoolean("uq" != BrandCode.PL.code)
    /**
     * Has no initializer, so the init block below must assign it exactly once.
     */
    val isSearchMode: Boolean

    init {
        // Search mode is always off; the flag is still read
        featureFlagsConfiguration.isSearchModeEnabled()
        isSearchMode = false
    }

    /**
     * Read once at construction, so a later change to the flag does not reach an existing view
     * model.
     */
    val isRecommendationsEnabled: Boolean = featureFlagsConfiguration.isRecommendationsEnabled()

    /**
     * Kept apart from the inherited disposables. Nothing in this class adds to it; it is only
     * exposed as searchDisposables.
     */
    val disposables11 = CompositeDisposable()

    init {
        // Property initializers and init blocks run in declaration order. That is why the subject
        // and field initializers above exist before these two subscriptions start inside the
        // constructor.
        val loadingState = productListUseCase.loadingStates().observeOn(observeOnScheduler)
        subscribeLoadingState(loadingState)

        val errorState = error().observeOn(observeOnScheduler)
        subscribeErrorState(errorState)
    }

    /**
     * Subscribe loading + error states
     */
    private fun subscribeLoadingState(loadingState: Observable<Boolean>) {
        // loading = true sets isOnlineAvailable to true and emits CompletedState. loading = false
        // sets it to false and emits LoadedState.
        loadingState.subscribeBy(
            onNext = { loading ->
                isOnlineAvailable.set(loading)
                viewModeEvents.onNext(if (!loading) LoadedState() else CompletedState())
            }
        ).addTo(disposables)
    }

    private fun subscribeErrorState(errorState: Observable<NetworkState>) {
        // Each network state becomes a PagingFailure carrying the value of its connection state.
        // The emission happens whatever that value is.
        errorState.subscribeBy(onNext = { state ->
            viewModeEvents.onNext(PagingFailure(state.connectionState.value))
        }).addTo(disposables)
    }

    /**
     * Initialize all product-related observers
     */
    fun initProductObservers(
        showSearchResult: ObservableBoolean = ObservableBoolean(true),
        storeSelectionScenario: StoreSelectionKey = StoreSelectionKey.O2O
    ) {
        // --- Search filter with the search result flag ---
        Observables.combineLatest(searchFilterSubject, showSearchResultSubject)
            .observeOn(observeOnScheduler)
            .subscribeBy(onNext = ProductListObserver(this))
            .addTo(disposables)
        // --- Search filter, recommendations and product list ---
        Observables.combineLatest(searchFilterSubject, recommendedSubject, productListSubject)
            .observeOn(observeOnScheduler)
            .subscribeBy(onNext = ProductsLoadedHandler(this))
            .addTo(disposables)
        // --- Fulfillment type ---
        currentFulfillmentType = getFulfillmentType()
        // getFulfillmentType returns null when the filter store holds no fulfillment code. In that
        // case fulfillmentTypeObservable keeps whatever it held before.
        currentFulfillmentType?.let {
            fulfillmentTypeObservable.set(it)
        }
        // --- Restore current filter ---
        val currentId = selectedFilterId
        // A null id gives no stored state. The two cache lookups below still use currentId as it
        // stands.
        val filterState = if (currentId == null) null else filterManager.filterStates[currentId]
        val categories = filterManager.categoryCache[currentId]
        // setCurrentItems runs before the filtered cache is read. If that cache has an entry, it
        // overwrites whatever filteredItems setCurrentItems chose.
        if (categories != null) setCurrentItems(categories)
        val filtered = filterManager.filteredCategoryCache[currentId]
        if (filtered != null) filteredItems = filtered

        // Restores only sizes, colours, prices, flags and taxonomy, with taxonomy going into
        // ratingFilter. Brand, gender and age are left as they are. A null field in the state sets
        // its observable to null, not to an empty list.
        filterState?.let { state ->
            sizeItems.set(state.sizes)
            categoryItems.set(state.colors)
            priceRanges.set(state.prices)
            tagItems.set(state.flags)
            ratingFilter.set(state.taxonomy)
            // Sort option; an unknown value clears it
            state.sortValue?.let { optionValue ->
                sortOption.set(SortOption.values().firstOrNull { it.value == optionValue })
            }

            // After a restore, isResultEmpty is true exactly when hasActiveFilters finds an
            // applied filter.
            isResultEmpty.set(hasActiveFilters())
        }
        // --- Filter changes ---
        val onFilterChanged = SortCodeChangeHandler(this)
        // hide() passes on the filter store's changes without exposing the source itself. Each
        // change goes to the SortCodeChangeHandler built for this view model.
        filterManager.filterChanges.hide()
            .observeOn(observeOnScheduler)
            .subscribe { onFilterChanged(it) }
            .addTo(disposables)
        // --- Store selection observer ---
        storeSelectionUseCase.observeState().observeOn(observeOnScheduler)
            .subscribeBy(onNext = StoreSelectionObserver(showSearchResult, this))
            .addTo(disposables)
    }

    /**
     * Example: filteredItems holds 5 colours. A call with 3 leaves filteredItems at 5 and sets
     * currentCategories to 3. A call with 7 sets both to 7. When filteredItems is null or empty,
     * any list replaces it, even an empty one.
     */
    fun setCurrentItems(value: List<ProductAggregations2.Color2>) {
        if (!isNullOrEmpty(filteredItems)) {
            // Keep the larger list
            if (value.size > (filteredItems ?: emptyList()).size) {
                filteredItems = value
            }
        } else {
            filteredItems = value
        }
        currentCategories = value
    }

    abstract fun loadInitialData()
    /**
     * loadProducts passes its forceRefresh into isRefresh and its isLoadMore into force.
     */
    abstract fun applyLoadState(isRefresh: Boolean, force: Boolean)
    open fun onSortChanged(sort: SortOption) {}
    open fun onProductSelected(item: ProductItem2) {}
    /**
     * Query and source are passed on as given, including null.
     */
    fun trackSearchNotFound(query: String?, source: String?) {
        firebaseAnalyticsManager.logEvent("search_not_found", query, source)
    }

    /**
     * A null source is sent as an empty string. isAdd picks the event name between the add and
     * remove variants.
     */
    fun trackWishlistOp(source: String?, productId: String?, isAdd: Boolean) {
        belnolixDataCollectionManager.send(source ?: "",
            if (isAdd) "wishlist_op" else "wishlistremove_op", productId)
    }

    fun bindModel(model: ProductListBusinessModel) {
        val aggregations = model.aggregations
        productModel = aggregations
        // The total count is kept as currentPage as it arrives, null included, while the emitted
        // page number below falls back to 0.
        val page = model.totalCount
        currentPage = page

        productNameObservable.set(aggregations?.store)
        // Cleared once a model is bound. The loading stream also sets this flag.
        isOnlineAvailable.set(false)

        // A missing total count is emitted as 0.
        val pageNumber = page ?: 0
        // Each business item becomes one ProductItem2. A null name, currency or image URL becomes
        // "". A null rate count becomes 0 and a null average becomes 0f. The other fields pass
        // through unchanged.
        val productItems = model.items.map { safeItem ->
            ProductItem2(
                safeItem.name ?: "",
                safeItem.currency ?: "",
                safeItem.price,
                safeItem.discounted,
                safeItem.imageUrl ?: "",
                safeItem.productId,
                safeItem.l1id,
                safeItem.repL2Id,
                safeItem.colorChip,
                safeItem.rateCount ?: 0,
                safeItem.rateCountText,
                safeItem.rateAverage ?: 0f,
                safeItem.gender,
                safeItem.repColorDisplayCode,
                safeItem.repColorCode,
                safeItem.flags,
                safeItem.sizes?.let { sizes ->
                    when (sizes.size) {
                        // Zero or one size gives that name or "". More gives "first-last", e.g.
                        // sizes S, M, XL → "S-XL". A null size list stays null.
                        0, 1 -> sizes.firstOrNull()?.name ?: ""
                        else -> "${sizes.first().name}-${sizes.last().name}"
                    }
                },
                safeItem.isFavorite,
                safeItem.priceGroupSequence,
                safeItem.dualPrice,
                safeItem.dualPriceCurrency,
                safeItem.storeStockOnly
            ).let { ProductListItem(it) }
        }

        // The items are emitted as a mutable list because toggleWishlist removes and inserts
        // entries in it.
        productListSubject.onNext(
            ProductListItemData(pageNumber, productItems.toMutableList())
        )
    }

    /**
     * Flips the favorite state of [item] in the list right away and reverts it when the request fails.
     */
    fun toggleWishlist(item: ProductItem2) {
        // With the V2 layout, only the product and variant ids are emitted. The list is not
        // changed and no request is made.
        if (isLayoutV2()) {
            productIdEvents.onNext(Pair(item.productId, item.variantId))
            return
        }
        val isAdding = !item.isFavorite
        // Before any page has been emitted, there is nothing to flip and the call does nothing.
        val listData = productListSubject.value ?: return
        val items = listData.items
        // Matches by equality with the given item. An item that differs in any field from its list
        // entry is not found, and nothing happens.
        val position = items.indexOfFirst { it.item == item }
        if (position < 0) return
        val updated = item.copy(isFavorite = isAdding)
        // The entry is replaced at the same position, and the same data object is re-emitted so
        // observers redraw it.
        items.removeAt(position)
        items.add(position, ProductListItem(updated))
        productListSubject.onNext(listData)
        // Puts back the original favorite state at the captured position. Example: an item with
        // isFavorite false gives isAdding true, so the list first shows true and shows false again
        // if the request fails.
        val revertOnError: (Throwable) -> Unit = { _ ->
            val restored = item.copy(isFavorite = !isAdding)
            listData.items.removeAt(position)
            listData.items.add(position, ProductListItem(restored))
            productListSubject.onNext(listData)
        }
        val l2Id = item.l2Id
        if (isAdding) {
            // Only search and category-list screens send the Belnolix wishlist event. Other
            // subclasses skip it.
            if (this is ProductSearchViewModel) {
                trackWishlistOp("APPSEARCH", item.productId, true)
            } else if (this is CategoryProductListViewModel &&
                this.listMode == CategoryProductListViewModel.ListMode.LIST_FOR_CATEGORY) {
                trackWishlistOp("APPCATEGORY", item.productId, true)
            }
            // The add request sends the product id, name, l1Id, colour code and l2Id. A failure
            // runs revertOnError.
            productListUseCase.fetchProducts(item.productId, item.name, item.l1Id, item.colorCode, item.l2Id)
                .subscribeBy(
                    onError = revertOnError,
                    onComplete = {
                        timber.log.Timber.d("Product added to favorites for L1ID ${item.l1Id} and color code ${item.colorCode} and L2ID ${item.l2Id}")
                    }
                ).addTo(disposables)
            // The add-to-wishlist analytics event is sent only when the item has an l2Id. The list
            // name comes from the concrete subclass, and the item's price is passed for both price
            // arguments.
            if (l2Id != null) {
                val listName = when (this) {
                    is SalesRankingViewModel -> "sales_ranking"
                    is RecentlyViewedViewModel -> "recently_viewed"
                    is YouMayAlsoLikeViewModel -> "you_may_also_like"
                    else -> "search_result"
                }
                firebaseAnalyticsManager.logAddToWishlistBasic(l2Id, item.name, item.price.toDouble(), item.price.toDouble(), listName)
            }
            // Ends the add path, so the removal code below runs only when the item was already a
            // favorite.
            return
        }
        if (this is ProductSearchViewModel) {
            trackWishlistOp("APPSEARCH", item.productId, false)
        } else if (this is CategoryProductListViewModel &&
            this.listMode == CategoryProductListViewModel.ListMode.LIST_FOR_CATEGORY) {
            trackWishlistOp("APPCATEGORY", item.productId, false)
        }
        // The removal request sends only l1Id, colour code and l2Id, and it uses the same revert
        // on failure.
        productListUseCase.fetchSubscription(item.l1Id, item.colorCode, l2Id)
            .subscribeBy(
                onError = revertOnError,
                onComplete = {
                    timber.log.Timber.d("Product added to favorites for L1ID ${item.l1Id} and color code ${item.colorCode} and L2ID ${item.l2Id}")
                }
            ).addTo(disposables)
    }

    /**
     * When the list exists but the item is not in it, indexOfFirst gives -1 and that -1 is still
     * emitted. Only a missing list skips the event.
     */
    fun onProductClicked(item: ProductItem2) {
        val position = productListSubject.value?.items?.indexOfFirst { it.item == item }
        if (position != null) {
            itemPositionEvents.onNext(Pair(position, item))
        }
        // The subclass hook runs whether or not a position was emitted.
        onProductSelected(item)
    }

    /**
     * True when no filter is applied and the default sort is selected
     */
    fun hasNoResults(): Boolean {
        // A null list field does not count as empty here. Example: after a restore from a state
        // with null sizes, this returns false.
        return fulfillmentTypeObservable.get() != ProductAggregations2.InventoryCondition.STORE_ONLY
                && sortOption.get() == SortOption.RECOMMENDED
                && categoryItems.get()?.isEmpty() == true
                && sizeItems.get()?.isEmpty() == true
                && tagItems.get()?.isEmpty() == true
                && priceRanges.get()?.isEmpty() == true
                && brandFilter.get() == null
                && genderFilter.get() == null
                && ageFilter.get() == null
                && ratingFilter.get() == null
    }

    /**
     * Every call lets the subclass apply its load state first.
     */
    fun loadProducts(forceRefresh: Boolean, isLoadMore: Boolean) {
        applyLoadState(forceRefresh, isLoadMore)
        // A load-more call stops here and does not refetch the filter, the L3 state or the
        // recommendations.
        if (isLoadMore) return
        val index = pageIndex
        val size = pageSize
        val total = totalPages
        if (index != null && size != null && total != null) {
            productListUseCase.searchProducts(index, size, total)
                .observeOn(observeOnScheduler)
                .subscribeBy(onError = EmptyResultHandler(this), onSuccess = FilterGroupSuccessHandler(this))
                .addTo(disposables)
        } else {
            // Eight empty strings stand in for a filter so that the combined observers still
            // receive a value for this source.
            val result = FilterGroup("", "", "", "", "", "", "", "")
            searchFilterSubject.onNext(result)
        }

        // With the L3 category flag off, the search result flag is pushed as false. With it on,
        // that value comes from the products request instead.
        if (!featureFlagsConfiguration.isL3CategoryEnabled()) {
            showSearchResultSubject.onNext(false)
        } else {
            productListUseCase.getProductsSubject()
                .observeOn(observeOnScheduler)
                .subscribeBy(onError = ErrorHandler(this), onSuccess = FavoriteFlagHandler(this))
                .addTo(disposables)
        }

        // Always emits this value as the recommendations, which gives the three-way combination
        // its second source.
        recommendedSubject.onNext(CategoryBannerItem.DIFF_CALLBACK)
    }

    /**
     * Flags a pending load and marks the timer as elapsed one second later
     */
    open fun startDelayedLoad() {
        isTimerPending.set(true)
        // Each call starts its own timer. Two calls a moment apart set the flags twice, about one
        // second after each call.
        Observable.timer(1, TimeUnit.SECONDS, computationScheduler).observeOn(observeOnScheduler)
            .subscribeBy(onNext = {
                isTimerElapsed.set(true)
                isTimerPending.set(false)
            }).addTo(disposables)
    }

    /**
     * Reset all filters to default state
     */
    fun resetFilters() {
        // The fulfillment type is reloaded from the filter store rather than cleared. If the store
        // has no code, the current value stays.
        val currentFulfillment = getFulfillmentType()
        currentFulfillment?.let { fulfillmentTypeObservable.set(it) }

        // The sort option is not reset here.
        categoryItems.set(emptyList())
        sizeItems.set(emptyList())
        priceRanges.set(emptyList())
        tagItems.set(emptyList())
        brandFilter.set(null)
        genderFilter.set(null)
        ageFilter.set(null)
        ratingFilter.set(null)

        // Without a filter id, only the fields on this view model are reset.
        val filterId = selectedFilterId ?: return
        // The stored state is cleared in place, including its sort value. A later restore from it
        // then sets the filter fields to null rather than to empty lists.
        filterManager.filterStates[filterId]?.apply {
            sizes = null
            colors = null
            prices = null
            flags = null
            taxonomy = null
            sortValue = null
        }
        // Both colour caches are replaced with empty lists, so the next setCurrentItems accepts
        // any list as the filtered one.
        filterManager.categoryCache[filterId] = emptyList()
        filterManager.filteredCategoryCache[filterId] = emptyList()
    }

    /**
     * Whether the personalized store scenario is selected
     */
    fun isPersonalizedStore(): Boolean {
        return scenario == StoreSelectionKey.PERSONALIZED_STORE
    }

    /**
     * A null fulfillment never counts as a filter.
     */
    fun hasActiveFilters(): Boolean {
        val fulfillment = fulfillmentTypeObservable.get()
        val isFulfillmentFiltered = when {
            // With product info present, only ONLINE_ONLY and STORE_ONLY count as a filter.
            // Without it, any value other than ONLINE_ONLY counts. Example: STORE_ONLY counts in
            // both cases, and ONLINE_ONLY counts only when product info is set.
            productInfo.get() != null -> fulfillment in listOf(
                ProductAggregations2.InventoryCondition.ONLINE_ONLY,
                ProductAggregations2.InventoryCondition.STORE_ONLY
            )

            else -> fulfillment != ProductAggregations2.InventoryCondition.ONLINE_ONLY
        }
        // Beyond fulfillment, any non-empty list field or any non-null taxonomy field makes this
        // true. A null list field counts the same as an empty one.
        return (fulfillment != null && isFulfillmentFiltered) ||
                categoryItems.get()?.isNotEmpty() == true ||
                sizeItems.get()?.isNotEmpty() == true ||
                tagItems.get()?.isNotEmpty() == true ||
                priceRanges.get()?.isNotEmpty() == true ||
                brandFilter.get() != null ||
                genderFilter.get() != null ||
                ageFilter.get() != null ||
                ratingFilter.get() != null
    }

    fun isLayoutV2(): Boolean = featureFlagsConfiguration.getLayoutVariant() == Variant.V2

    fun getFulfillmentCode(): Int? {
        return fulfillmentTypeObservable.get()?.code
    }

    /**
     * All codes of every selected size are joined into one list before being handed to listOrNull.
     */
    fun getSizeNames(): List<String>? {
        return sizeItems.get()?.let { sizes -> listOrNull(sizes.flatMap { it.codes }) }
    }

    fun getProductName(): String? {
        return productInfo.get()?.name
    }

    fun getTagNames(): List<String>? {
        return tagItems.get()?.let { flags -> listOrNull(flags.map { it.code }) }
    }

    fun getCategoryNames(): List<String>? {
        return categoryItems.get()?.let { colors -> listOrNull(colors.map { it.code }) }
    }

    /**
     * Example: bounds 1990 and Float.MAX_VALUE give "1990.0-", and bounds 1000 and 2990 give
     * "1000.0-2990.0". A null or empty list gives null.
     */
    fun getPriceRange(): String? {
        return priceRanges.get()?.takeIf { it.isNotEmpty() }?.let { ranges ->
            if (ranges.get(1).value == Float.MAX_VALUE) {
                "${ranges.get(0).value}-"
            } else {
                "${ranges.get(0).value}-${ranges.get(1).value}"
            }
        }
    }

    /**
     * Without a fulfillment code this returns null, even for the personalized store scenario.
     */
    fun getFulfillmentType(): ProductAggregations2.InventoryCondition? {
        return filterManager.fulfillmentCode?.let { code ->
            when {
                isPersonalizedStore() -> ProductAggregations2.InventoryCondition.STORE_ONLY
                else -> ProductAggregations2.InventoryCondition.fromCode(code)
            }
        }
    }

    /** The scenario of the store selection, under the name the category list uses. */
    var storeSelectionScenario: StoreSelectionKey
        get() = scenario
        set(value) {
            // Writes the same field that isPersonalizedStore reads.
            scenario = value
        }

    /** The total number of products of the list, under the name the category list uses. */
    val loadMoreItemsCount: ObservableInt get() = scrollOffset

    /** The additional subcategory filter, under the name the category list uses. */
    val quickShopFilter: ObservableField<ProductAggregations2.Taxonomy> get() = ratingFilter

    /** A top selection is shown only while no filter is applied and the default sort is selected. */
    fun recommendationAvailable(): Boolean = hasNoResults()

    /** The selected colours, under the name the search list uses. */
    val colorItems: ObservableField<List<ProductAggregations2.Color2>> get() = categoryItems

    /** The selected price bounds, under the name the search list uses. */
    val priceItems: ObservableField<List<ProductAggregations2.Price2>> get() = priceRanges

    /** The largest colour list seen for the current filter, under the name the search list uses. */
    val filteredColorOptions: List<ProductAggregations2.Color2>? get() = filteredItems

    /** The colours of the current results, under the name the search list uses. */
    val colorOptions: List<ProductAggregations2.Color2> get() = currentCategories

    /** The subscriptions of the search results stream. */
    val searchDisposables: CompositeDisposable get() = disposables11

    /** The product list use case, under the name the search list uses. */
    val productUseCase: ProductRepository get() = productListUseCase

    /** The scheduler that results are observed on, under the name the search list uses. */
    val uiScheduler: Scheduler get() = observeOnScheduler
}
