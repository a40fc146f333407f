/*
 * Runs a product list in one of two modes: by category ids from taxonomyPath, or by a search
 * query. loadInitialData subscribes to the use case's result streams and writes each page into
 * counts, color filters and the bound model. The fetch calls in applyLoadState return nothing the
 * code uses, so results come back only through those subscriptions. When the recommendation flag
 * is on, a top-selection stream is also followed and turned into a
 * ProductRecommendationBusinessModel. Shared state lives in the base class's observables and
 * disposables.
 */
package app.productlist2

import analytics.AnalyticsTracker2
import analytics.BelnolixSink
import app.account.presenter.SortOption
import app.config.AppStateBase
import app.config.InstanceHolder
import app.favorites.FavoriteListActions
import app.filter.model.ProductAggregations2.InventoryCondition
import app.filter.model.ProductAggregations2.Store2
import app.filter.model.ProductListBusinessModel
import app.product.model.Item
import app.product.model.ProductRecommendationBusinessModel
import app.store.ConsentView
import com.dorritor.ja.catalogue.ext.getObservableValue
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import storeselection.StoreSelectionKey
import timber.log.Timber

class ProductListViewModel(
    private val productRecommendationListUseCase: ProductSearchSource,
    override val storeSelectionUseCase: ConsentView,
    favoriteListUseCase: FavoriteListActions,
    filterManager: FilterStore,
    firebaseAnalyticsManager: AnalyticsTracker2,
    belnolixDataCollectionManager: BelnolixSink,
    featureFlagsConfiguration: AppStateBase,
    observeOnScheduler: Scheduler,
    private val subscribeOnScheduler: Scheduler,
    computationScheduler: Scheduler
) : ProductListBaseViewModel(
    productRecommendationListUseCase,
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
     * Read once when the view model is built, so the flag stays fixed for this instance's life.
     */
    private val recommendationsEnabled = featureFlagsConfiguration.isRecommendationEnabled()


    /**
     * The base work runs first, then a forced refresh of the first page (isLoadMore false).
     */
    override fun startDelayedLoad() {
        super.startDelayedLoad()
        loadProducts(forceRefresh = true, isLoadMore = false)
    }

    /**
     * Only logs the click with the product's l1Id; navigation is not done here.
     */
    override fun onProductSelected(item: ProductItem2) {

        firebaseAnalyticsManager.logEvent(
            "search_result",
            "click_product",
            item.l1Id
        )

    }

    /**
     * Logs the chosen sort with the current fulfillment code, or 0 when no fulfillment type is
     * set.
     */
    override fun onSortChanged(sort: SortOption) {
        firebaseAnalyticsManager.logEvent(
            "search_result",
            "click_sort_order",
            sort.name,
            fulfillmentTypeObservable.get()?.code ?: 0
        )
    }


    /**
     * Picks which use-case calls loadInitialData and applyLoadState make: category ids for
     * LIST_FOR_CATEGORY, currentQuery for LIST_FOR_TARGETKEY.
     */
    enum class ListMode {
        LIST_FOR_CATEGORY, LIST_FOR_TARGETKEY
    }


    /**
     * Must be assigned before loadInitialData, applyLoadState or TaxonomyPathResetCallback run, or
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var taxonomyPath: TaxonomyPath
    var listMode = ListMode.LIST_FOR_CATEGORY

    /**
     * In category mode a null categoryId throws IllegalStateException; in query mode a null
     * currentQuery throws NullPointerException.
     */
    override fun loadInitialData() {

        val loadItemsRequest: Observable<ProductListBusinessModel> = when (listMode) {
            // With no subCategoryId the age filter's id is sent instead, for example ageFilter id
            // 5 gives a third argument of 5.
            ListMode.LIST_FOR_CATEGORY -> productRecommendationListUseCase.getProductsPage(
                taxonomyPath.genderId,
                taxonomyPath.categoryId ?: error("Required value was null."),
                taxonomyPath.subCategoryId ?: ageFilter.get()?.id
            )
            ListMode.LIST_FOR_TARGETKEY -> productRecommendationListUseCase.loadRecommendations(
                currentQuery!!,
                taxonomyPath.genderId
            )
        }

        // Subscribed at once, before loadProducts sends the request: the page's answers come on a
        // stream that keeps nothing for a later subscriber. Results arrive on observeOnScheduler. A
        // missing totalCount counts as 0.
        loadItemsRequest
            .observeOn(observeOnScheduler)
            .subscribeBy(
                onError = ProductListErrorHandler,
                onNext = { productList ->
                    loadMoreItemsCount.set(productList.totalCount ?: 0)
                    setCurrentItems(productList.aggregations?.colors ?: emptyList())
                    // Remember the colors of the current categories for the selected filter
                    selectedFilterId?.let { selectedFilterId ->
                        FilterStore.allColorsById[selectedFilterId] = currentCategories
                    }
                    isResultEmpty.set(hasActiveFilters())
                    retryEvents.onNext(hasActiveFilters())
                    bindModel(productList)

                }
            ).addTo(disposables)

        // Top selections are followed only when the flag is on. Each emission keeps distinct named
        // items, copies them into Item with price as Float and stores the result in
        // selectedFilter. refineEvents then emits InstanceHolder to signal the refresh.
        if (recommendationsEnabled) {
            productRecommendationListUseCase.observeTopSelection(
                taxonomyPath.subCategoryId
            ).observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler).subscribeBy(
                    onError = RecommendationErrorHandler,
                    onNext = { productListData ->
                        val totalCount = productListData.totalCount ?: 0
                        val productList =
                            productListData.distinctNamedItems().map { productListItem ->
                                Item(
                                    name = productListItem.name,
                                    imageUrl = productListItem.imageUrl,
                                    currency = productListItem.currency,
                                    productId = productListItem.productId,
                                    flags = productListItem.flags,
                                    favorite = productListItem.favorite,
                                    colorChip = productListItem.colorChip,
                                    l1Id = productListItem.l1Id,
                                    repColorCode = productListItem.repColorCode,
                                    repL2Id = productListItem.repL2Id,
                                    price = productListItem.price.toFloat(),
                                    isDiscounted = productListItem.discounted,
                                    priceGroupSequence = productListItem.priceGroupSequence
                                )
                            }.toMutableList()

                        selectedFilter = ProductRecommendationBusinessModel(
                            topSelectionTitle = productListData.title,
                            totalItems = totalCount,
                            itemList = productList
                        )
                        refineEvents.onNext(InstanceHolder)
                    }).addTo(disposables)
        }
    }

    public override fun applyLoadState(retry: Boolean, clearFilters: Boolean) {
        // For each category name, find the filtered items with that code, then collect the codes
        // of every item sharing their filterCode. Example: items red (filterCode 1), crimson (1)
        // and blue (2), with name "red", give red and crimson. distinct drops codes reached from
        // several names. A null getCategoryNames leaves selectedCodes null.
        val selectedCodes = getCategoryNames()?.flatMap { categoryName ->
            val selectedOptions = filteredItems?.takeIf {
                it.isNotEmpty()
            }?.filter { it.code == categoryName }?.flatMap { colorChip ->
                filteredItems?.filter { it.filterCode == colorChip.filterCode }?.map { it.code }
                    .orEmpty()
            }
                ?: filteredItems?.filter { it.code == categoryName }?.flatMap { colorChip ->
                    filteredItems?.filter { it.filterCode == colorChip.filterCode }?.map { it.code }
                        .orEmpty()
                }.orEmpty()

            selectedOptions

        }?.distinct()
        // Null when no sort is chosen; it is passed on as is.
        val sort = sortOption.getObservableValue()?.value
        when (listMode) {
            ListMode.LIST_FOR_CATEGORY -> {
                // Without a subcategory, every subscription is disposed and loadInitialData
                // subscribes again before the fetch, so that fetch's results are not missed.
                if (taxonomyPath.subCategoryId == null) {
                    disposables.clear()
                    loadInitialData()
                }
                // The fulfillment code is getFulfillmentCode when set. Otherwise it is null when
                // the selected store's g1ImsStoreId6 is empty, STORE_ONLY for a personalized
                // store, and STORE_AND_ONLINE for any other store.
                productRecommendationListUseCase.fetchProductsForCategory(
                    sort,
                    taxonomyPath.genderId,
                    taxonomyPath.categoryId
                        ?: error("Required value was null."),
                    taxonomyPath.subCategoryId ?: ageFilter.get()?.id,
                    quickShopFilter.get()?.id,
                    getTagNames(),
                    selectedCodes,
                    getSizeNames(),
                    getPriceRange(),
                    getFulfillmentCode()
                        ?: if (storeSelectionUseCase.getSelectedStore().g1ImsStoreId6.isEmpty()) {
                            null
                        } else if (isPersonalizedStore())
                            InventoryCondition.STORE_ONLY.code else
                            InventoryCondition.STORE_AND_ONLINE.code,
                    retry,
                    clearFilters
                )
                // Top selection is requested only with the flag on, recommendationAvailable true
                // and a non-null subcategory id.
                if (recommendationsEnabled && recommendationAvailable()) {
                    val tagId = taxonomyPath.subCategoryId
                    if (tagId != null)
                        productRecommendationListUseCase.fetchTopSelection(tagId)
                }
            }
            ListMode.LIST_FOR_TARGETKEY -> {
                // Here a null currentQuery becomes an empty string, unlike loadInitialData.
                // Fulfillment is STORE_ONLY for a personalized store and null otherwise;
                // getFulfillmentCode is not consulted.
                productRecommendationListUseCase.fetchProductsForQuery(
                    sort,
                    currentQuery ?: "",
                    getTagNames(),
                    selectedCodes,
                    getSizeNames(),
                    getPriceRange(),
                    taxonomyPath.genderId,
                    genderFilter.get()?.id,
                    ageFilter.get()?.id,
                    quickShopFilter.get()?.id,
                    typeFulfillment = if (isPersonalizedStore())
                        InventoryCondition.STORE_ONLY.code else
                        null,
                    retry = retry,
                    clearFilters = clearFilters
                )
            }
        }

    }

    /**
     * The scenario is stored before isPersonalizedStore is asked. A personalized store forces
     * STORE_ONLY; otherwise the fulfillment type is left unchanged. The selected store's id and
     * name are then published, with a null name becoming an empty string.
     */
    fun updateStoreSelectionScenario(storeSelectionScenario: StoreSelectionKey) {
        this.storeSelectionScenario = storeSelectionScenario
        if (isPersonalizedStore())
            fulfillmentTypeObservable.set(InventoryCondition.STORE_ONLY)
        productNameObservable.set(
            Store2(
                storeSelectionUseCase.getSelectedStore().g1ImsStoreId6,
                storeSelectionUseCase.getSelectedStore().storeDisplayName ?: ""
            )
        )
    }

    /**
     * categoryId may be null in the type but is required in category mode. The additional
     * subcategory fields are var so TaxonomyPathResetCallback can clear them in place.
     */
    data class TaxonomyPath(
        val genderId: Int,
        val name: String?,
        val categoryId: Int?,
        val subCategoryId: Int?,
        var additionalSubcategoryId: Int?,
        var additionalSubcategoryName: String?
    )

    /**
     * Only logs; no state or UI is updated. Under RxJava the failed product stream ends after
     * this, so later pages arrive only after loadInitialData subscribes again.
     */
    object ProductListErrorHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            Timber.e("This should never happen!! error: ${error.message}", error)
        }
    }

    /**
     * Same logging for the top-selection stream, which also ends on error.
     */
    object RecommendationErrorHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            Timber.e("This should never happen!! error: ${error.message}", error)
        }
    }
}
