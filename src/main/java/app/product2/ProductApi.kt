package app.product2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle as StylesCompletable
import storeselection.StoreSelection
import io.reactivex.rxjava3.core.Observable as DeviceInfoRepository
import io.reactivex.rxjava3.core.Observable as NavigationEvent
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.core.Single

/**
 * The interface for Product Service
 */
interface ProductApi<PRODUCT : Any, STORE : Any, RECOMMENDED_STORE : Any, STORELIST : Any> {

    /**
     * The type of image size
     */
    enum class ImageSize(val value: Int) {
        /**
         * Each size carries a numeric code; toString yields that code, so LARGE prints "1001".
         */
        NORMAL(1000), LARGE(1001), EXTRA_LARGE(1005);

        /**
         * Overridden so that string templates and concatenation produce the numeric code rather
         * than the constant name.
         */
        override fun toString(): String {
            return value.toString()
        }
    }

    fun getStoreSelection(): StoreSelection
    fun saveSettings(s: StoreSelection)
    fun clearStoreSelection()
    fun observeStoreSelection(): BehaviorSubject<StoreSelection>

    /**
     * searchQuery may be null here, unlike searchStoresForProduct and searchProductsPaged, which require
     * it.
     */
    fun searchProductsByKeyword(searchQuery: String?,
                                keyword: String?,
                                key: String): StylesCompletable<*>
    fun searchStoresForProduct(searchQuery: String,
                                query: String?,
                                keyword: String?): StylesCompletable<*>
    /**
     * Only searchQuery, page and limit must be passed; every filter after limit defaults to null,
     * so callers may name just the ones they use.
     */
    fun searchProductsPaged(searchQuery: String,
                                     page: Int?,
                                     limit: Int?,
                                     sort: String? = null,
                                     gender: String? = null,
                                     onSale: Boolean? = null,
                                     availableFrom: Int? = null,
                                     availableFor: String? = null,
                                     priceFrom: Int? = null,
                                     sizeIds: Set<String>? = null,
                                     colorCodes: Set<String>? = null,
                                     categoryIds: Set<String>? = null,
                                     priceUrl: String? = null,
                                     priceTo: Int? = null,
                                     imageSize: Int? = null,
                                     ageFrom: Int? = null,
                                     ageTo: Int? = null,
                                     lang: String? = null,
                                     facet: String? = null,
                                     aggregation: String? = null,
                                     fields: String? = null): StylesCompletable<*>
    /**
     * One page of a product list under key (the search screen's keyword search, a category tab):
     * the query, if any, with the filters, sort and store chosen; its result goes out under key on
     * observeKeywordSearchResult.
     */
    fun requestProducts(key: String, limit: Int, offset: Int, query: String?, relaxationQueries: String?,
                        queryRelaxationFlag: Boolean?, sortOrder: Int?, storeId: String, inventoryCondition: Int?,
                        colorCodes: Set<String>?, colorNames: Set<String>?, sizeCodes: Set<String>?,
                        flagCodes: Set<String>?, targetKey: String?, genderId: Int?, categoryId: Int?,
                        subCategoryId: Int?, additionalSubcategoryId: Int?, priceRange: String?,
                        skipCache: Boolean): StylesCompletable<*>
    fun observeProductAggregations(): DeviceInfoRepository<PRODUCT>

    /**
     * offset is the only non-nullable parameter; every filter here may be null.
     */
    fun fetchStoreStock(onlineOrder: Boolean?, stockOnly: Boolean?, distanceUnit: DistanceUnit?,
                                latitude: String?, longitude: String?, keyword: String?, sizeCodes: String?,
                                offset: Int): StylesCompletable<*>


    /**
     * value holds the short unit code, so KILOMETERS.value is "km"; toString is not overridden
     * here and still yields the constant name.
     */
    enum class DistanceUnit(val value: String) {
        KILOMETERS("km"),
        MILES("mi");

        // The empty companion object lets extension functions be declared on
        // DistanceUnit.Companion.
        companion object
    }

    /**
     * productId and offset are the only non-null parameters; serviceType and query are strings, while
     * imageSize and offset are integers.
     */
    fun searchStores(productId: String,
                     brand: String?,
                     area: String?,
                     name: String?,
                     measurementSystem: DistanceUnit?,
                     context: String?,
                     tags: String?,
                     storeType: String?,
                     serviceType: String?,
                     query: String?,
                     lang: String?,
                     inStockOnly: Boolean?,
                     imageSize: Int?,
                     offset: Int): StylesCompletable<*>

    fun filterStores(productId: String,
                                    keyword: String?,
                                    area: String?,
                                    name: String?,
                                    distanceUnit: DistanceUnit?,
                                    storeType: String?,
                                    serviceType: String?,
                                    inStockOnly: Boolean?,
                                    imageSize: Int?): StylesCompletable<*>

    fun fetchStoreProductRanking(storeId: String,
                             gender: String): StylesCompletable<*>

    /**
     * cachable defaults to true, so callers must pass false explicitly to opt out.
     */
    fun fetchRecommendedStores(key: String,
                            limit: Int,
                            keyword: String?,
                            retryEnabled: Boolean = true): Completable

    fun fetchStoreInventory(): DeviceInfoRepository<STORELIST> = fetchInventory()
    fun observeKeywordSearchResult(key: String): NavigationEvent<PRODUCT>
    fun observePagedSearchResult(key: String): NavigationEvent<PRODUCT>

    fun fetchStoreList(): DeviceInfoRepository<STORELIST>

    fun observeRecommendedStores(key: String?): NavigationEvent<RECOMMENDED_STORE>

    fun observeFilteredStores(): DeviceInfoRepository<STORELIST>

    fun observeStoreProductRanking(storeId: String, gender: String): NavigationEvent<Result<PRODUCT>>

    fun observeStoreStock(): DeviceInfoRepository<STORELIST>

    /** Removes the saved store selection, as clearStoreSelection does. */
    fun deleteSelectedStore() = clearStoreSelection()

    /** The store lists of the store-inventory searches. */
    fun fetchInventory(): DeviceInfoRepository<STORELIST>

    /** The filtered store searches (filterStores) as each ends: its first argument and whether it succeeded. */
    fun observeFilterApplied(): ObservableHide<Pair<String, Boolean>>

    /** The results of the paged searches made with key (searchProductsWithDefaults, searchProductsPaged). */
    fun observeSearchResult(key: String): DeviceInfoRepository<PRODUCT> = observePagedSearchResult(key)

    /**
     * A paged search of the given products (comma-separated product ids and their price groups),
     * whose result goes out under catalogueId on observeSearchResult. The paged search sends no
     * limit, so favouriteCount is not passed on.
     */
    fun searchProductsWithDefaults(catalogueId: String, sort: String?, favouriteCount: Int?,
                                   productId: String, productCode: String): StylesCompletable<*> =
        searchProductsPaged(catalogueId, null, null, null, null, null, null, sort, null,
            setOf(productId), setOf(productCode))

    /** Store inventory updates (the stream that observeStoreStock gives). */
    fun observeStoreInventory(): DeviceInfoRepository<STORELIST> = observeStoreStock()
}
