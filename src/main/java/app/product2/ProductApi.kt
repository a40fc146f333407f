package app.product2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle as StylesCompletable
import storeselection.StoreSelection
import io.reactivex.rxjava3.core.Observable as DeviceInfoRepository
import io.reactivex.rxjava3.core.Observable as NavigationEvent
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Single

/**
 * The interface for Product Service
 */
interface ProductApi<PRODUCT, STORE, RECOMMENDED_STORE, STORELIST> {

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

    fun getLocalSettings(): StoreSelection
    fun saveSettings(s: StoreSelection)
    fun clearCache()
    fun getProductCache(): BehaviorSubject<Any>

    /**
     * searchQuery may be null here, unlike searchProducts and searchProductsPaged, which require
     * it.
     */
    fun searchProductsByKeyword(searchQuery: String?,
                                aggregation: String?,
                                fields: String): StylesCompletable<Any>
    fun searchProducts(searchQuery: String,
                                gender: String?,
                                categoryId: String?): StylesCompletable<Any>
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
                                     fields: String? = null): StylesCompletable<Any>
    fun fetchCategoryTree(): DeviceInfoRepository<Any>

    /**
     * page is the only non-nullable parameter; every filter here may be null.
     */
    fun fetchProductsByCategory(onSale: Boolean?, availableOnly: Boolean?, distanceUnit: DistanceUnit?,
                                gender: String?, id: String?, availableFrom: String?, lang: String?,
                                page: Int): StylesCompletable<Any>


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
     * productId and offset are the only non-null parameters; page and pageSize are strings, while
     * limit and offset are integers.
     */
    fun searchStores(productId: String,
                     brand: String?,
                     gender: String?,
                     types: String?,
                     measurementSystem: DistanceUnit?,
                     context: String?,
                     tags: String?,
                     size: String?,
                     page: String?,
                     pageSize: String?,
                     lang: String?,
                     onSale: Boolean?,
                     limit: Int?,
                     offset: Int): StylesCompletable<Any>

    fun fetchStoreProducts(storeId: String,
                                    categoryId: String?,
                                    colorId: String?,
                                    sizeId: String?,
                                    distanceUnit: DistanceUnit?,
                                    priceFrom: String?,
                                    priceTo: String?,
                                    onSale: Boolean?,
                                    pageSize: Int?): StylesCompletable<Any>

    fun fetchRelatedProducts(productId: String,
                             similarStyles: String): StylesCompletable<Any>

    /**
     * cachable defaults to true, so callers must pass false explicitly to opt out.
     */
    fun fetchProductRanking(storeId: String,
                            page: Int,
                            gender: String?,
                            cachable: Boolean = true): Completable

    fun fetchStoreInventory(): DeviceInfoRepository<Any>
    fun fetchStoreStock(productId: String): NavigationEvent<Any>
    fun fetchStoreById(id: String): NavigationEvent<Any>

    fun fetchStoreList(): DeviceInfoRepository<Any>

    fun fetchStoresByArea(area: String?): NavigationEvent<Any>

    fun fetchRecommendedStores(): DeviceInfoRepository<Any>

    fun fetchStoreLocation(name: String, area: String): Single<Any>

    fun fetchBasket(): DeviceInfoRepository<Any>
}
