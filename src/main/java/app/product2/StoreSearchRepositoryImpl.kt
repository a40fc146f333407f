/*
 * Runs remote product and store queries and broadcasts their converted results on in-memory
 * subjects that other callers observe. Each request method builds a Single from the remote source
 * and wraps it in a Completable. On success it converts the response with the matching Converter
 * and emits it, and several methods also emit errors or status flags on separate subjects. The
 * observe methods expose those subjects, and the keyed ones keep only pairs whose key matches the
 * caller's. Most streams are PublishSubjects, so an observer must subscribe before the request
 * succeeds. Store selection is written to preferences and pushed to the selection repository's
 * subject.
 */
package app.product2

import app.account.AuthStateSource
import app.data.Converter
import app.data.SubjectCache
import app.data.handleAuthErrorCompletable
import app.data.remoteResponseError
import app.product.ProductCacheDao
import app.product.StyleBookRemote
import app.product.keywordSearch
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.ProductSearchResult
import com.quamenix.data.product.entity.StoreProductsRankingResult
import com.quamenix.data.search.entity.SearchRecommendedStore
import com.quamenix.data.search.entity.SearchStoreResult
import com.quamenix.data.store.entity.StoreList
import com.quamenix.data.store.entity.StoreStockDetailList
import store.StoreLocalDataSource
import storeselection.StoreSelection
import storeselection.StoreSelectionKey
import storeselection.StoreSelectionRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Every request method returns a cold Completable. No query is sent until it is subscribed, and
 * each new subscription sends the query again and emits again.
 */
internal class StoreSearchRepositoryImpl<PRODUCT : Any, STORE : Any, RECOMMENDED_STORE : Any, STORELIST : Any>(
        private val productRemote: StyleBookRemote,
        private val remote: ProductApiClient,
        private val productLocal: ProductCacheDao,
        private val storeLocal: StoreLocalDataSource,
        private val storeSelectionLocal: StoreSelectionRepository,
        private val searchProductsMapper: Converter<PRODUCT, ProductSearchResult>,
        private val searchStoresMapper: Converter<STORE, SearchStoreResult>,
        private val recommendedStoresMapper: Converter<RECOMMENDED_STORE, SPAResponseT<List<SearchRecommendedStore>>>,
        private val storeListMapper: Converter<STORELIST, SPAResponseT<StoreList>>,
        private val storeStockDetailListMapper: Converter<STORELIST, SPAResponseT<StoreStockDetailList>>,
        private val devicesDataManager: AuthStateSource,
        private val storeProductRankingMapper: Converter<PRODUCT, SPAResponseT<StoreProductsRankingResult>>
) : ProductApi<PRODUCT, STORE, RECOMMENDED_STORE, STORELIST> {
    /**
     * Holds results as (key, result) pairs and is shared by requestProducts and
     * searchProductsByKeyword. It is a PublishSubject, so a pair emitted before
     * observeKeywordSearchResult subscribes is never seen.
     */
    private val productSearchSubject: PublishSubject<Pair<String, PRODUCT>> = PublishSubject.create<Pair<String, PRODUCT>>()
    private val productSearchErrorSubject = PublishSubject.create<Throwable>()
    private val storeProductSearchSubject = PublishSubject.create<STORE>()
    private val recommendedStoreSubject: PublishSubject<Pair<String, RECOMMENDED_STORE>> = PublishSubject.create<Pair<String, RECOMMENDED_STORE>>()
    private val recommendedStoreFailureSubject = PublishSubject.create<Throwable>()
    /**
     * Fed by searchStores and read through fetchInventory.
     */
    private val selectionStoreFromSearchSubject: PublishSubject<STORELIST> = PublishSubject.create<STORELIST>()
    private val searchStoreErrorSubject: PublishSubject<Throwable> = PublishSubject.create<Throwable>()
    /**
     * Fed by searchStoresForProduct and read through fetchStoreList.
     */
    private val selectionStoreFromPDPSubject: PublishSubject<STORELIST> = PublishSubject.create<STORELIST>()
    private val filteredStoreSubject: PublishSubject<STORELIST> = PublishSubject.create<STORELIST>()
    private val filteredStoreErrorSubject: PublishSubject<Throwable> = PublishSubject.create<Throwable>()
    /**
     * Each pair holds the l2Id of a filterStores call and whether that call succeeded.
     */
    private val filterAppliedSubject: PublishSubject<Pair<String, Boolean>> = PublishSubject.create<Pair<String, Boolean>>()
    private val storeInventorySubject: PublishSubject<STORELIST> = PublishSubject.create<STORELIST>()
    private val storeInventoryErrorSubject: PublishSubject<Throwable> = PublishSubject.create<Throwable>()
    /**
     * A BehaviorSubject, so a new subscriber first gets the last product emitted and then later
     * ones.
     */
    private val productsAggregationSubject: BehaviorSubject<PRODUCT> = BehaviorSubject.create()
    /**
     * Also a BehaviorSubject, but it replays only the single latest pair, whatever its key.
     */
    private val productsAggregationKeySubject: BehaviorSubject<Pair<String, PRODUCT>> = BehaviorSubject.create()
    /**
     * Holds store ranking outcomes as Result values, keyed by storeId + gender.
     */
    private val productCache = SubjectCache<Result<PRODUCT>>(0)

    /**
     * ObservableHide exposes only the Observable side, so callers cannot push into the subject.
     */
    override fun fetchInventory(): ObservableHide<STORELIST> = ObservableHide(selectionStoreFromSearchSubject)

    /**
     * Requests the first page with offset 0 and the same 20 that searchStores passes last. The
     * query goes in the position where searchStores passes searchBy.
     */
    override fun searchStoresForProduct(
        l2Id: String,
        query: String?,
        keyword: String?
    ): CompletableFromSingle<*> = CompletableFromSingle(SingleDoOnSuccess(remote.queryStores(l2Id, keyword, null, null, null, null, null, null, null, query, null, null, null, 0, 20)) {
        // Only success is emitted. A failure reaches the subscriber of the returned Completable
        // and no subject.
        selectionStoreFromPDPSubject.onNext(storeListMapper.convert(it))
    })

    /**
     * Delegates directly to the local store selection repository.
     */
    override fun getStoreSelection() = storeSelectionLocal.loadStoreSelection()


    /**
     * The key is built the same way as in fetchStoreProductRanking, so this reads what that call
     * stores. For example, store "123" with gender "W" gives "123W".
     */
    override fun observeStoreProductRanking(
        storeId: String,
        gender: String
    ) = (storeId + gender).let {
        productCache.getSubject(it)
    }

    override fun searchProductsPaged(
        key: String,
        priceFrom: Int?,
        priceTo: Int?,
        color: String?,
        size: String?,
        onlineOnly: Boolean?,
        page: Int?,
        sort: String?,
        order: Int?,
        category: Set<String>?,
        genderL1: Set<String>?,
        tags: Set<String>?,
        productsFilter: String?,
        sc1: Int?,
        sc2: Int?,
        sc3: Int?,
        sc4: Int?,
        country: String?,
        region: String?,
        language: String?,
        locale: String?
    ): CompletableFromSingle<*> {
        // Subscribes to productLocal.observeProducts() on every call, turning any error into
        // completion. This subscription runs apart from the returned Completable.
        CompletableOnErrorComplete(productLocal.observeProducts(), Functions.alwaysTrue()).subscribe()
        // Null when sort is null or empty, or when order is null or 0. For example, sort "price"
        // with order 0 gives null, and sort "price" with order 2 gives "price".
        val sortStr = sort.takeUnless { it.isNullOrEmpty() }?.takeUnless { order == null || order == 0 }
        // Gives 0 when order is null, or when order is 1 and there is no sort string. Otherwise it
        // passes order through. For example, sort "" with order 1 gives 0, and sort null with
        // order 2 gives 2.
        val sortOrder = if (order == null || (order == 1 && sortStr == null)) 0 else order
        // Collects the non-null values among sc1..sc4 in that order.
        val list = arrayListOf<Int>().apply {
            sc1?.let { add(it) }
            sc2?.let { add(it) }
            sc3?.let { add(it) }
            sc4?.let { add(it) }
        }
        // For example, sc1=3 and sc3=7 give "3,7". With no values the joined string is empty and
        // becomes null.
        val sc = list.joinToString(",").takeUnless(String::isEmpty)
        // Filter names of the app mapped to the tag names of the search API
        val prodFilter = when (productsFilter) {
            "onlineExclusive" -> "onlineOnly"
            "onlineEarlyAccess" -> "preSales"
            "storeLimited" -> "limitedStore"
            "newArrivals" -> "salesStart,newSKU"
            else -> productsFilter
        }
        // Explicit tags win when non-empty. Otherwise the mapped filter becomes a one-element set.
        // For example, "newArrivals" gives setOf("salesStart,newSKU"): one element that contains a
        // comma, not two tags. With no tags and no filter the result is null.
        val tt = tags.takeUnless { it.isNullOrEmpty() } ?: prodFilter?.let { setOf(it) }
        // Besides the joined sc string, sc3 is also passed by itself as a separate argument.
        val search = productRemote.pagedSearch(
            priceFrom,
            priceTo,
            color,
            size,
            onlineOnly,
            page,
            sortStr,
            sortOrder,
            category,
            genderL1,
            tt,
            sc,
            sc3,
            country,
            region,
            language,
            locale
        )
        // The subjects are fed inside doOnSuccess, before the Completable completes. An error
        // reaches only the subscriber.
        return CompletableFromSingle(SingleDoOnSuccess(search) { response ->
            val product = searchProductsMapper.convert(response)
            // Only searches without a category feed the aggregation stream read by
            // observeProductAggregations. The keyed stream gets every result.
            if (category.isNullOrEmpty()) {
                // The unkeyed stream is a BehaviorSubject, so a later subscriber to
                // observeProductAggregations still gets the last category-less result.
                productsAggregationSubject.onNext(product)
            }
            // A new subscriber to observePagedSearchResult gets this pair on replay only if no
            // other key has been emitted since.
            productsAggregationKeySubject.onNext(Pair(key, product))
        })
    }

    /**
     * A page of a product list on the products endpoint (app.product.keywordSearch): the query, if
     * any, with the filters, sort and store chosen, one taxonomy id (the deepest chosen); its result
     * goes to the keyword search stream (observeKeywordSearchResult) under its key.
     */
    override fun requestProducts(key: String, limit: Int, offset: Int, query: String?, relaxationQueries: String?,
                                 queryRelaxationFlag: Boolean?, sortOrder: Int?, storeId: String, inventoryCondition: Int?,
                                 colorCodes: Set<String>?, colorNames: Set<String>?, sizeCodes: Set<String>?,
                                 flagCodes: Set<String>?, targetKey: String?, genderId: Int?, categoryId: Int?,
                                 subCategoryId: Int?, additionalSubcategoryId: Int?, priceRange: String?,
                                 skipCache: Boolean): CompletableFromSingle<*> {
        // The taxonomy id falls back from additionalSubcategoryId to subCategoryId, then
        // categoryId, then genderId. It is null when all four are null.
        val search = productRemote.keywordSearch(query, relaxationQueries, limit, offset, sortOrder, colorCodes,
            sizeCodes, flagCodes, priceRange, additionalSubcategoryId ?: subCategoryId ?: categoryId ?: genderId,
            inventoryCondition, storeId)
        // No error subject is fed here. Failures reach only the Completable's subscriber.
        return CompletableFromSingle(SingleDoOnSuccess(search) { response ->
            productSearchSubject.onNext(Pair(key, searchProductsMapper.convert(response)))
        })
    }

    /**
     * When storeId is null or empty, nothing is written and nothing is emitted.
     */
    override fun saveSettings(storeSelection: StoreSelection) {
        val storeId = storeSelection.storeId
        if (!storeId.isNullOrEmpty()) {
            val selectionKey = StoreSelectionKey.O2O
            // The Editor's apply() writes the preferences asynchronously. A missing businessStatus
            // is stored as "", a missing lastUpdatedTime as 0, and selectionType by its enum name.
            storeSelectionLocal.preferences.edit()
                .putString(selectionKey.keyStoreId6, storeId)
                .putString(selectionKey.keyStoreName, storeSelection.storeName)
                .putString(selectionKey.keyStoreSelectionType, storeSelection.selectionType?.name)
                .putString(selectionKey.keyBusinessStatus, storeSelection.businessStatus?.value ?: "")
                .putLong(selectionKey.keyLastUpdatedTime, storeSelection.lastUpdatedTime ?: 0L)
                .apply()
            // Observers of observeStoreSelection get the selection right after the edit is queued,
            // without waiting for the write to finish.
            storeSelectionLocal.storeSelectionSubject.onNext(storeSelection)
        }
    }

    override fun filterStores(
        l2Id: String,
        keyword: String?,
        area: String?,
        name: String?,
        distanceUnit: ProductApi.DistanceUnit?,
        storeType: String?,
        serviceType: String?,
        inStockOnly: Boolean?,
        imageSize: Int?
    ): CompletableFromSingle<*> {
        // inStockOnly is sent only when it is true. False and null both leave the parameter out.
        val single = remote.queryStores(
            l2Id,
            keyword,
            area,
            name,
            distanceUnit?.value,
            null,
            null,
            storeType,
            serviceType,
            null,
            null,
            if (inStockOnly == true) true else null,
            imageSize,
            null,
            null
        )
        // On success the store list is emitted first and then (l2Id, true). An observer of
        // observeFilterApplied can therefore read observeFilteredStores for the result.
        val withSuccess = SingleDoOnSuccess(single) { filteredStoreSubject.onNext(storeListMapper.convert(it)); filterAppliedSubject.onNext(Pair(l2Id, true)) }
        // doOnError reports the failure as the error and then (l2Id, false). The error still
        // propagates to the subscriber, because doOnError does not swallow it.
        return CompletableFromSingle(SingleDoOnError(withSuccess) { filteredStoreErrorSubject.onNext(it); filterAppliedSubject.onNext(Pair(l2Id, false)) })
    }

    override fun clearStoreSelection() {
        val selectionKey = StoreSelectionKey.O2O
        // Removes the same five keys that saveSettings writes.
        storeSelectionLocal.preferences.edit()
            .remove(selectionKey.keyStoreId6)
            .remove(selectionKey.keyStoreName)
            .remove(selectionKey.keyStoreSelectionType)
            .remove(selectionKey.keyBusinessStatus)
            .remove(selectionKey.keyLastUpdatedTime)
            .apply()
        // Emits a selection with an empty storeId and all other fields null, so observers get an
        // explicit cleared value. saveSettings would ignore a selection like this, because its
        // storeId is empty.
        storeSelectionLocal.storeSelectionSubject.onNext(StoreSelection("", null, null, null, null))
    }

    override fun fetchStoreStock(
        onlineOrder: Boolean?,
        stockOnly: Boolean?,
        distanceUnit: ProductApi.DistanceUnit?,
        latitude: String?,
        longitude: String?,
        keyword: String?,
        sizeCodes: String?,
        offset: Int
    ): CompletableFromSingle<*> {
        val d = distanceUnit?.value
        // Asks for 20 entries starting at offset, with region and locale taken from the client's
        // regionInfo.
        val single = remote.queryBuilder.storeStockQuery(
            remote.regionInfo.region,
            remote.regionInfo.locale,
            onlineOrder, stockOnly, d, latitude, longitude, keyword, sizeCodes, offset,
            20, true
        ).remoteResponseError(remote.errorStateUpdater)
        // remoteResponseError with the client's errorStateUpdater is applied before these hooks,
        // so both hooks see the Single it returns.
        val withSuccess = SingleDoOnSuccess(single) { storeInventorySubject.onNext(storeStockDetailListMapper.convert(it)) }
        return CompletableFromSingle(SingleDoOnError(withSuccess) { storeInventoryErrorSubject.onNext(it) })
    }

    override fun fetchStoreProductRanking(storeId: String, gender: String): CompletableFromSingle<*> {
        // Must match the key built in observeStoreProductRanking. For example, "123" + "W" gives
        // "123W" in both places.
        val cacheKey = storeId + gender
        val single = remote.queryBuilder.storeProductRankingQuery(
            remote.regionInfo.region,
            remote.regionInfo.locale,
            storeId, gender,
            20, true
        ).remoteResponseError(remote.errorStateUpdater)
        // The success is stored in the cache as a value, so observers of that key read it from the
        // cache rather than from a stream event.
        val withSuccess = SingleDoOnSuccess(single) { response ->
            productCache.setOrSet(cacheKey) { Result.success(storeProductRankingMapper.convert(response)) }
        }
        // The failure is stored under the same key as Result.failure, and the error still reaches
        // the Completable's subscriber.
        return CompletableFromSingle(SingleDoOnError(withSuccess) { error ->
            productCache.setOrSet(cacheKey) { Result.failure(error) }
        })
    }

    override fun observeKeywordSearchResult(key: String): ObservableMap<Pair<String, PRODUCT>, PRODUCT> {
        // Matches keys exactly. Results for other keys, and results emitted before this
        // subscription, are not delivered.
        return ObservableMap(ObservableFilter(productSearchSubject) { it.first == key }) { it.second }
    }

    /**
     * This stream carries the results of filterStores.
     */
    override fun observeFilteredStores(): ObservableHide<STORELIST> = ObservableHide(filteredStoreSubject)

    /**
     * This stream carries the results of searchStoresForProduct.
     */
    override fun fetchStoreList(): ObservableHide<STORELIST> = ObservableHide(selectionStoreFromPDPSubject)

    override fun fetchRecommendedStores(
        key: String,
        limit: Int,
        keyword: String?,
        retryEnabled: Boolean
    ): Completable {
        // Sends the given limit. An empty keyword is sent as null, the same as a missing one.
        val single = remote.queryBuilder.recommendedStoresQuery(
            remote.regionInfo.region,
            remote.regionInfo.locale,
            limit,
            keyword.takeUnless(String?::isNullOrEmpty),
            true
        ).remoteResponseError(remote.errorStateUpdater)
        // Only success is emitted on recommendedStoreSubject, paired with the caller's key.
        val completable = CompletableFromSingle(SingleDoOnSuccess(single) {
            recommendedStoreSubject.onNext(Pair(key, recommendedStoresMapper.convert(it)))
        })
        // The nested call passes false in place of retryEnabled, so any retry it triggers runs with
        // that flag off.
        return completable.handleAuthErrorCompletable(devicesDataManager, retryEnabled) {
            // Each retry builds a fresh request with the same key, limit and keyword, so its
            // result is emitted under the same key.
            fetchRecommendedStores(key, limit, keyword, false)
        }
    }

    override fun searchStores(
        l2Id: String,
        nameOrAlphaS: String?,
        prefecture: String?,
        name: String?,
        distanceUnit: ProductApi.DistanceUnit?,
        max: String?,
        longitude: String?,
        storeType: String?,
        serviceType: String?,
        searchBy: String?,
        displayCountry: String?,
        inStockOnly: Boolean?,
        imageSize: Int?,
        offset: Int
    ): CompletableFromSingle<*> {
        // Only the unit's value string is sent, and a null unit sends null.
        val d: String? = distanceUnit?.value
        // As in filterStores, a false inStockOnly is sent as null, the same as a missing one.
        val inStock: Boolean? = when (inStockOnly) {
            true -> true
            else -> null
        }
        // Here offset and 20 take the two final positions, where searchStoresForProduct passes 0
        // and 20.
        val single = remote.queryStores(
            l2Id,
            nameOrAlphaS,
            prefecture,
            name,
            d,
            max,
            longitude,
            storeType,
            serviceType,
            searchBy,
            displayCountry,
            inStock,
            imageSize,
            offset,
            20
        )
        // Results go to the stream exposed by fetchInventory.
        val withSuccess = SingleDoOnSuccess(single) { selectionStoreFromSearchSubject.onNext(storeListMapper.convert(it)) }
        // Errors are emitted on searchStoreErrorSubject and also propagate to the subscriber.
        return CompletableFromSingle(SingleDoOnError(withSuccess) { searchStoreErrorSubject.onNext(it) })
    }

    /**
     * This stream carries the results of fetchStoreStock.
     */
    override fun observeStoreStock(): ObservableHide<STORELIST> = ObservableHide(storeInventorySubject)

    override fun searchProductsByKeyword(
        location: String?,
        query: String?,
        key: String
    ): CompletableFromSingle<*> {
        // location and query fill the third and fourth positions, where searchProductsPaged passes
        // color and size. onlineOnly is fixed to true, and every other argument is null.
        val single = productRemote.pagedSearch(
            null, null, location, query, true,
            null, null, null, null, null, null, null, null, null, null, null, null
        )
        // The key passed here is what observeKeywordSearchResult filters on.
        return CompletableFromSingle(SingleDoOnSuccess(single) { productSearchSubject.onNext(Pair(key, searchProductsMapper.convert(it))) })
    }

    /**
     * This stream is updated by saveSettings and clearStoreSelection.
     */
    override fun observeStoreSelection(): BehaviorSubject<StoreSelection> = storeSelectionLocal.storeSelectionSubject

    override fun observePagedSearchResult(key: String): ObservableMap<Pair<String, PRODUCT>, PRODUCT> {
        // The BehaviorSubject replays only its latest pair. For example, if "A" and then "B" were
        // emitted, a new subscriber for "A" gets nothing until another "A" arrives.
        return ObservableMap(ObservableFilter(ObservableHide(productsAggregationKeySubject)) { key == it.first }) { it.second }
    }

    /**
     * New subscribers get the last category-less search result at once, then later ones.
     */
    override fun observeProductAggregations(): ObservableHide<PRODUCT> = ObservableHide(productsAggregationSubject)

    /**
     * This stream carries the end of each filterStores call: its first argument, with
     * true on success and false on failure.
     */
    override fun observeFilterApplied(): ObservableHide<Pair<String, Boolean>> = ObservableHide(filterAppliedSubject)

    /**
     * Pair keys are never null, so a null key matches nothing and the stream never emits.
     */
    override fun observeRecommendedStores(key: String?): ObservableMap<Pair<String, RECOMMENDED_STORE>, RECOMMENDED_STORE> {
        // Results come from fetchRecommendedStores calls made with the same key.
        return ObservableMap(ObservableFilter(ObservableHide(recommendedStoreSubject)) { key == it.first }) { it.second }
    }
}
