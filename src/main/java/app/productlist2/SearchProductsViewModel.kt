/*
 * Backs product search and category listing: each entry point builds a cache key and passes its
 * filters to loadProducts, which decides whether a request is needed and from which offset, then
 * runs it through executeCallWithResolution with a retry action. Results do not come back from
 * these calls; the stream methods observe the search data manager's result for a key and, in
 * fetchProductList and loadCategory, combine it with the favorite products. Loading and observing
 * must build the same key, as in updateProductList and getRecentQueries, which both append
 * ",key_text_search". lastParams and currentResult hold the paging state that loadProducts reads
 * between calls.
 */
package app.productlist2

import app.account.presenter.BaseViewModel
import app.account.presenter.ErrorInfo
import app.cms.home.CmsRepository
import app.cms.home.HomeDataSource
import app.cookie.SideEffectTask
import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel
import app.filter.model.ProductListBusinessModel
import app.filter.section.KeywordSuggestionModel
import app.filter.section.ProductFacets
import app.filter.section.ProductListTarget
import app.filter.section.QueryHistoryItem
import app.history.SearchHistoryRepository
import app.product.ProductDataManager
import app.product.model.CollectionProductBusinessModel
import app.product.model.NextProductBusinessModel
import app.product.model.PdpBannerBusinessModel
import app.product.model.ProductBusinessModel
import app.product.model.ProductPickupBusinessModel
import app.product2.ProductApi
import app.remoteconfig.RemoteConfigSource
import app.startup.AppConfig
import app.store.product.StoreListProductBusinessModel
import app.storesearch.RecommendedStores
import app.storesearch.StoreBusinessModel
import app.store3.StoreListBusinessModel
import app.oblanex.MappingEntry
import app.catalogue.content.CmsBusinessModelMap
import app.config.NetworkStatusMonitor
import app.member.MemberBannerBusinessModel
import app.member.TickerBusinessModel
import app.prefs.SessionStore
import analytics.AnalyticsTracker
import app.product3.ProductMaterialBusinessModel
import cms.CmsBlock
import app.favorite.data.FavoriteDataManager
import mapping.MappingDataManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Extends BaseViewModel, which receives both schedulers and the network monitor, and implements
 * ProductRepository by forwarding to the injected data managers.
 */
open class SearchProductsViewModel(
    val cmsDataManager: HomeDataSource<CmsBusinessModelMap, TickerBusinessModel, CmsBlock, MemberBannerBusinessModel>,
    val cmsInfoDataManager: CmsRepository<CmsBusinessModelMap>,
    val favoriteDataManager: FavoriteDataManager<FavoriteProductsBusinessModel, FavoriteAllBusinessModel>,
    val queryHistoryDataManager: SearchHistoryRepository<QueryHistoryItem>,
    val mappingDataManager: MappingDataManager<MappingEntry>,
    val regionPreferences: SessionStore,
    val productDataManager: ProductDataManager<ProductBusinessModel, ProductMaterialBusinessModel, StoreListProductBusinessModel, ProductFacets, KeywordSuggestionModel, ProductListTarget, ProductPickupBusinessModel, ProductListBusinessModel, PdpBannerBusinessModel, NextProductBusinessModel, CollectionProductBusinessModel>,
    val remoteConfigDataManager: RemoteConfigSource<AppConfig>,
    val searchDataManager: ProductApi<ProductListBusinessModel, StoreBusinessModel, RecommendedStores, StoreListBusinessModel>,
    val appsFlyerManager: AnalyticsTracker,
    networkStateObserver: NetworkStatusMonitor,
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler
) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver),
    ProductRepository {
    /**
     * Filters of the most recent load that did not skip the cache, including the store id at that
     * time. The next such load compares against it to tell whether the parameters changed.
     */
    var lastParams: RequestParams? = null
    var lastLimit: Int? = null
    /**
     * loadProducts only reads and clears this value; while it is null, the next non-paging load
     * starts at offset 0.
     */
    var currentResult: ProductListBusinessModel? = null

    /** The cache keys requested so far (by a fetch, or by the first observer through [requestedOnce]). */
    protected val requestedKeys = mutableSetOf<String>()

    /**
     * cached, the stream of the product data manager's cache of key. The first observer of a key
     * that nothing requested yet also makes request; a failed request ends that observer's stream
     * with the error.
     */
    protected fun <T : Any> requestedOnce(key: String, cached: Observable<T>, request: () -> Completable): Observable<T> =
        if (requestedKeys.add(key)) cached.mergeWith(request().subscribeOn(subscribeOnScheduler)) else cached

    /**
     * appendToKey("women", 2) gives "women,2" and appendToKey("women", null) gives "women".
     * saveSearchFilters loads with this key and loadRecommendations observes with it, so both
     * sides build the same string.
     */
    companion object {
        @JvmStatic
        fun appendToKey(key: String, value: Int?) = if (value != null) "$key,$value" else key
    }

    /**
     * Being a data class, equality compares every field, with lists compared element by element in
     * order: ["a","b"] and ["b","a"] count as changed. The key, limit and skipCache are not part
     * of it, so two keys with identical filters compare as equal.
     */
    data class RequestParams(
        val query: String? = null,
        val relaxationQueries: String? = null,
        val queryRelaxationFlag: Boolean? = null,
        val sortOrder: Int? = null,
        val storeId: String? = null,
        val inventoryCondition: Int? = null,
        val colorCodes: List<String>? = null,
        val colorNames: List<String>? = null,
        val sizeCodes: List<String>? = null,
        val priceRange: String? = null,
        val flagCode: List<String>? = null,
        val targetKey: String? = null,
        val genderId: Int? = null,
        val categoryId: Int? = null,
        val subCategoryId: Int? = null,
        val additionalSubcategoryId: Int? = null
    )

    /**
     * Requests one page of results for key. It returns without a request when the loaded result is
     * already complete, when a load is running under unchanged parameters, or when no offset
     * applies. For example, a result with totalCount 45 and 40 products, called with
     * currentDataOffset, requests offset 40. With 45 products it stops at the completeness check.
     */
    fun loadProducts(
        key: String,
        limit: Int = 20,
        query: String? = null,
        relaxationQueries: String? = null,
        queryRelaxationFlag: Boolean? = null,
        sortOrder: Int? = null,
        colorCodes: List<String>? = null,
        colorNames: List<String>? = null,
        sizeCodes: List<String>? = null,
        priceRange: String? = null,
        flagCode: List<String>? = null,
        targetKey: String? = null,
        genderId: Int? = null,
        categoryId: Int? = null,
        subCategoryId: Int? = null,
        additionalSubcategoryId: Int? = null,
        inventoryCondition: Int? = null,
        skipCache: Boolean = false,
        resetResults: Boolean = false,
        currentDataOffset: Boolean = false,
        liftOperation: (() -> CompletableSource)? = null
    ) {
        // With skipCache the whole deduplication block is skipped: lastParams and currentResult
        // stay untouched and the request always starts at offset 0.
        if (!skipCache) {
            // The store id is read from the saved store selection, so a change of store also counts as
            // changed parameters.
            val requestParams = RequestParams(
                query, relaxationQueries, queryRelaxationFlag, sortOrder, searchDataManager.getStoreSelection().storeId, inventoryCondition, colorCodes, colorNames, sizeCodes, priceRange, flagCode, targetKey, genderId, categoryId, subCategoryId, additionalSubcategoryId
            )
            // A paging call (currentDataOffset) never counts as changed parameters, even if the
            // filters differ from lastParams. This keeps the loaded products instead of clearing
            // them.
            val sameParams = requestParams == lastParams
            val paramsChanged = !sameParams && !currentDataOffset
            if (resetResults || paramsChanged) {
                currentResult = null
            }
            lastParams = requestParams
            // Nothing left to load once every product of the result is present
            val productListResponse = currentResult
            // A null totalCount is treated as 0, so an empty product list with no count also
            // counts as fully loaded.
            if (productListResponse != null && (productListResponse.totalCount ?: 0) == productListResponse.products.size) return
            // && binds tighter than ||, so this returns either when a load is already running and
            // the parameters are unchanged, or when query is the empty string. A null query, as in
            // category loads, passes.
            if (currentLoadingState == true && !paramsChanged || query?.isEmpty() == true) return
        }
        lastLimit = inventoryCondition
        // Offset of the page to load; null skips the request for an already loaded result
        val idx = if (skipCache || resetResults) {
            0
        } else if (currentDataOffset) {
            currentResult?.products?.size ?: 0
        } else if (currentResult != null) null else 0
        if (idx == null) return
        // The list filters are passed as sets, so duplicates collapse and their order no longer
        // matters for the request, unlike the RequestParams comparison. The store id is read from
        // the saved selection again.
        var searchProducts: Completable = searchDataManager.requestProducts(
            key,
            limit,
            idx,
            query,
            relaxationQueries,
            queryRelaxationFlag,
            sortOrder,
            searchDataManager.getStoreSelection().storeId,
            inventoryCondition,
            colorCodes?.toSet(),
            colorNames?.toSet(),
            sizeCodes?.toSet(),
            flagCode?.toSet(),
            targetKey,
            genderId,
            categoryId,
            subCategoryId,
            additionalSubcategoryId,
            priceRange,
            skipCache
        )
        // andThen subscribes to liftOperation only after the request completes, so a failed
        // request skips it.
        if (liftOperation != null) searchProducts = searchProducts.andThen(liftOperation())
        // Runs the request with a RETRY resolution; RetryFetchProducts receives this view model
        // and the call's arguments so the load can be issued again.
        executeCallWithResolution(
            searchProducts,
            ErrorInfo.Resolution.RETRY,
            RetryFetchProducts(
                this@SearchProductsViewModel,
                key,
                limit,
                query,
                relaxationQueries,
                queryRelaxationFlag,
                sortOrder,
                colorCodes,
                sizeCodes,
                priceRange,
                flagCode,
                targetKey,
                genderId,
                categoryId,
                subCategoryId,
                inventoryCondition,
                skipCache,
                resetResults,
                currentDataOffset,
                liftOperation
            )
        )
    }

    /**
     * Always loads with skipCache true, so it ignores lastParams, starts at offset 0 and never
     * pages. Results go under "key_aggregations_search", the key getProductListStream observes.
     * The three lists are accepted as ArrayList and passed on as List.
     */
    final override fun applyFilters(
        targetKey: String?,
        query: String?,
        colorCodes: ArrayList<String>?,
        colorNames: ArrayList<String>?,
        sizeCodes: ArrayList<String>?,
        priceRange: String?,
        flagCode: ArrayList<String>?,
        genderId: Int?,
        categoryId: Int?,
        subCategoryId: Int?,
        additionalSubcategoryId: Int?,
        inventoryCondition: Int?
    ) {
        loadProducts(
            "key_aggregations_search",
            20,
            query,
            null,
            null,
            null,
            colorCodes,
            colorNames,
            sizeCodes,
            priceRange,
            flagCode,
            targetKey,
            genderId,
            categoryId,
            subCategoryId,
            additionalSubcategoryId,
            inventoryCondition,
            true,
            false,
            false,
            null
        )
    }

    /**
     * Observes the same key that applyFilters loads. Each result is mapped through
     * ProductDataUpdater bound to this view model, without the favorite flagging that
     * fetchProductList adds.
     */
    final override fun getProductListStream(): ObservableMap<*, ProductListBusinessModel> =
        ObservableMap(searchDataManager.observeKeywordSearchResult("key_aggregations_search"), ProductDataUpdater(this@SearchProductsViewModel)::invoke)

    /**
     * The key is built with string templates, so a null lastGroupProductCount yields for example
     * "1,5,null".
     */
    final override fun getProductsPage(
        genderId: Int,
        categoryId: Int,
        lastGroupProductCount: Int?
    ): ObservableMap<*, ProductListBusinessModel> = fetchProductList("$genderId,$categoryId,$lastGroupProductCount")

    /**
     * Same key construction as saveSearchFilters, so it observes what that method loads.
     */
    final override fun loadRecommendations(targetKey: String, genderId: Int?): ObservableMap<*, ProductListBusinessModel> =
        fetchProductList(appendToKey(targetKey, genderId))

    /**
     * A null or empty query returns before any load. targetKey is always null here, and the key
     * gets the ",key_text_search" suffix that getRecentQueries also uses.
     */
    final override fun updateProductList(key: String, sortOrder: Int?, query: String?, relaxationQueries: String?, queryRelaxationFlag: Boolean?, flagCode: List<String>?, colorCodes: List<String>?, colorNames: List<String>?, sizeCodes: List<String>?, priceRange: String?, genderId: Int?, categoryId: Int?, subCategoryId: Int?, additionalSubcategoryId: Int?, inventoryCondition: Int?, resetResults: Boolean, currentDataOffset: Boolean) {
        if (query.isNullOrEmpty()) return
        loadProducts(
            "$key,key_text_search",
            20,
            query,
            relaxationQueries,
            queryRelaxationFlag,
            sortOrder,
            colorCodes,
            colorNames,
            sizeCodes,
            priceRange,
            flagCode,
            null,
            genderId,
            categoryId,
            subCategoryId,
            additionalSubcategoryId,
            inventoryCondition,
            false,
            resetResults,
            currentDataOffset
        ) {
            // This trailing lambda is the liftOperation, so the query is saved to the history,
            // with the stored region, only after the product request has completed.
            queryHistoryDataManager.saveSearchQuery(query, regionPreferences.get())
        }
    }

    /**
     * combineLatest emits only once all three sources have emitted. The favorite products source
     * starts with emptyFilter() so it does not hold results back, while getAllFavorites has no
     * start item and must emit first. SetFilteredResultFunction runs as a side effect on each
     * merged page before the combine.
     */
    final override fun loadCategory(key: String): ObservableMap<*, *> =
        ObservableMap(
            Observables.combineLatest(
                ObservableDoOnEach(
                    ObservableMap(searchDataManager.observePagedSearchResult(key), MergeProductsFunction(this@SearchProductsViewModel)::invoke),
                    SetFilteredResultFunction(this@SearchProductsViewModel)::invoke,
                    Functions.emptyConsumer(),
                    Functions.EMPTY_ACTION, Functions.EMPTY_ACTION
                ),
                favoriteDataManager.getAllFavorites(),
                ObservableMap(favoriteDataManager.getProducts().startWithItem(emptyFilter()), ExtractItemsFunction::invoke)
            ),
            MarkAllFavoritesFunction::invoke
        )

    /**
     * Observes the key that updateProductList loads for the same base key.
     */
    final override fun getRecentQueries(key: String): ObservableMap<*, ProductListBusinessModel> = fetchProductList("$key,key_text_search")

    /**
     * Passes the three ids, nulls included, straight to the product data manager's category
     * lookup.
     */
    final override fun searchProducts(
        genderId: Int?,
        categoryId: Int?,
        subCategoryId: Int?
    ): Single<ProductListTarget> = productDataManager.observeCategoryData(genderId, categoryId, subCategoryId)

    /**
     * Builds a path such as "/g/c/x" from the three keys and asks the CMS repository to load it.
     * Errors are dropped because the alwaysTrue predicate completes on any error. The subscription
     * is added to disposables, and nothing is returned; getCmsInfo exposes the repository's
     * stream.
     */
    final override fun saveFavorite(genderKey: String, classKey: String, categoryKey: String) {
        val key = "/$genderKey/$classKey/$categoryKey"
        CompletableOnErrorComplete(cmsInfoDataManager.loadCmsInfo(key).observeOn(observeOnScheduler).subscribeOn(subscribeOnScheduler), Functions.alwaysTrue()).subscribe().addTo(disposables)
    }

    /**
     * Returns a Completable that removes the favorite, with work on the subscribe scheduler and
     * results on the observe scheduler. Nothing happens until the caller subscribes.
     */
    final override fun fetchSubscription(l1Id: String, colorCode: String, sizeCode: String?): Completable = favoriteDataManager.removeProduct(l1Id, colorCode, null, null, sizeCode, true).subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler)

    /**
     * Adds the favorite. SideEffectTask, built with this view model, the product name and the
     * product id, runs only when the add completes without error. As with removal, the caller must
     * subscribe.
     */
    final override fun fetchProducts(productId: String, productName: String, l1Id: String, colorCode: String, sizeCode: String?): Completable {
        return favoriteDataManager.addProduct(l1Id, colorCode, null, null, sizeCode, true).doOnComplete(SideEffectTask(9, this@SearchProductsViewModel, productName, productId)).subscribeOn(
                subscribeOnScheduler
            ).observeOn(observeOnScheduler)
    }

    /**
     * Same retry pattern as loadProducts: RetryProductFetchAction carries the three arguments to
     * repeat the keyword request.
     */
    final override fun setUserInfo(first: String?, second: String?, key: String) {
        executeCallWithResolution(searchDataManager.searchProductsByKeyword(first, second, key), ErrorInfo.Resolution.RETRY, RetryProductFetchAction(this@SearchProductsViewModel, first, second, key))
    }

    /**
     * Joins the keyword search result for key with the favorite products and marks favorites in the result.
     * Keys must match the ones passed to loadProducts.
     */
    fun fetchProductList(key: String): ObservableMap<*, ProductListBusinessModel> =
        ObservableMap(
            Observables.combineLatest(
                ObservableDoOnEach(
                    ObservableMap(
                        ObservableMap(searchDataManager.observeKeywordSearchResult(key), MergeItemsLambda(this@SearchProductsViewModel)::invoke),
                        CategoryUpdateLambda(this@SearchProductsViewModel)::invoke
                    ),
                    SetStateLambda(this@SearchProductsViewModel)::invoke,
                    Functions.emptyConsumer(),
                    Functions.EMPTY_ACTION, Functions.EMPTY_ACTION
                ),
                ObservableMap(favoriteDataManager.getProducts().startWithItem(emptyFilter()), ItemIdMapper::invoke)
            ),
            FavoriteFlagMapper::invoke
        )

    /**
     * query is always null, so the empty-query guard in loadProducts never stops this call. A null
     * subCategoryId appears as "null" in the key, for example "1,5,null".
     */
    final override fun updateFilterData(sortOrder: Int?, genderId: Int, categoryId: Int, subCategoryId: Int?, additionalSubcategoryId: Int?, flagCode: List<String>?, colorCodes: List<String>?, sizeCodes: List<String>?, priceRange: String?, inventoryCondition: Int?, resetResults: Boolean, currentDataOffset: Boolean) {
        loadProducts(
            "$genderId,$categoryId,$subCategoryId",
            20,
            null,
            null,
            null,
            sortOrder,
            colorCodes,
            null,
            sizeCodes,
            priceRange,
            flagCode,
            null,
            genderId,
            categoryId,
            subCategoryId,
            additionalSubcategoryId,
            inventoryCondition,
            false,
            resetResults,
            currentDataOffset
        )
    }

    /**
     * Exposes the CMS repository's stream; saveFavorite only triggers loads into it.
     */
    final override fun getCmsInfo(): Observable<CmsBusinessModelMap> = cmsInfoDataManager.observeCmsInfo()

    /**
     * Fetches the remote config once and reduces it to a Boolean via RemoteConfigSelector.
     */
    final override fun getProductsSubject(): SingleMap<AppConfig, Boolean> = SingleMap(remoteConfigDataManager.fetchRemoteConfig(), RemoteConfigSelector::invoke)

    /**
     * A new empty favorites value on each call, used as the start item of the favorites streams so
     * that combineLatest can emit before favorites arrive.
     */
    fun emptyFilter(): FavoriteProductsBusinessModel = FavoriteProductsBusinessModel(0, 0, emptyList())

    /**
     * Maps each emitted store selection through SelectedStoreExtractor.
     */
    final override fun getSortedProducts(): ObservableMap<*, *> =
        ObservableMap(searchDataManager.observeStoreSelection(), SelectedStoreExtractor::invoke)

    /**
     * Built from the data manager's loading flag. Each value first goes to
     * OnBooleanChangedFunction as a side effect; only values accepted by NegateBooleanFunction
     * reach TaxonomyFetchFunction, and each of those becomes a Single whose result is emitted.
     * With delayErrors false, the first failing Single ends the stream. Nothing runs until a
     * caller subscribes.
     */
    fun getTaxonomy() = ObservableFlatMapSingle(
        ObservableFilter(
            ObservableDoOnEach(
                productDataManager.observeLoading().subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler),
                OnBooleanChangedFunction(this@SearchProductsViewModel)::invoke,
                Functions.emptyConsumer(),
                Functions.EMPTY_ACTION, Functions.EMPTY_ACTION
            ),
            NegateBooleanFunction::invoke
        ),
        TaxonomyFetchFunction(this@SearchProductsViewModel)::invoke, false
    )

    /**
     * The key is built with appendToKey(targetKey, genderId), as in loadRecommendations, and
     * targetKey is also passed as a filter value.
     */
    final override fun saveSearchFilters(
        sortOrder: Int?,
        targetKey: String,
        firstLevelGroup: List<String>?,
        size: List<String>?,
        preOwnedStore: List<String>?,
        priceRange: String?,
        genderId: Int?,
        categoryId: Int?,
        subCategoryId: Int?,
        additionalSubcategoryId: Int?,
        inventoryCondition: Int?,
        resetResults: Boolean,
        currentDataOffset: Boolean
    ) {
        loadProducts(
            appendToKey(targetKey, genderId),
            20,
            null,
            null,
            null,
            sortOrder,
            size,
            null,
            preOwnedStore,
            priceRange,
            firstLevelGroup,
            targetKey,
            genderId,
            categoryId,
            subCategoryId,
            additionalSubcategoryId,
            inventoryCondition,
            false,
            resetResults,
            currentDataOffset
        )
    }
}
