/*
 * Wraps a Retrofit interface for the store search backend and fills in the region and locale from
 * regionInfo. queryStores is the only wrapped call: it passes its fifteen filters by position, so
 * their order must match searchStores exactly. It also always sends httpFailure=true, then runs
 * the Result through remoteResponseError with errorStateUpdater. The other three endpoints are
 * reachable only through the public queryBuilder, so whoever calls them must supply region, locale
 * and httpFailure.
 */
package app.product2

import app.data.ErrorMapper
import app.data.RegionInfo
import app.data.remoteResponseError
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.StoreProductsRankingResult
import com.quamenix.data.search.entity.SearchRecommendedStore
import com.quamenix.data.store.entity.StoreList
import com.quamenix.data.store.entity.StoreStockDetailList
import io.reactivex.rxjava3.core.Single
import retrofit2.adapter.rxjava3.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The remote side of the store searches (StoreSearchRepositoryImpl takes it as its `remote`): the
 * store search API, the region and locale that every call is made for, and the mapper of the
 * backend's errors. Built by app.di.ApiParameterSearchProvider.
 */
class ProductApiClient(
    val queryBuilder: ProductApi,
    val regionInfo: RegionInfo,
    val errorStateUpdater: ErrorMapper
) {

    /** The store search endpoints of the SPA backend. */
    @JvmSuppressWildcards
    interface ProductApi {
        @GET("{region}/api/native-app/v5/{locale}/stores")
        fun searchStores(
            @Path("region") region: String,
            @Path("locale") locale: String?,
            @Query("productId") productId: String,
            @Query("keyword") keyword: String?,
            @Query("area") area: String?,
            @Query("name") name: String?,
            @Query("distanceUnit") distanceUnit: String?,
            @Query("l1CategoryId") l1CategoryId: String?,
            @Query("l2CategoryId") l2CategoryId: String?,
            @Query("storeType") storeType: String?,
            @Query("serviceType") serviceType: String?,
            @Query("q") query: String?,
            @Query("countryCode") countryCode: String?,
            @Query("inStockOnly") inStockOnly: Boolean?,
            @Query("imageSize") imageSize: Int?,
            @Query("offset") offset: Int?,
            @Query("limit") limit: Int?,
            @Query("httpFailure") httpFailure: Boolean
        ): Single<Result<SPAResponseT<StoreList>>>

        /**
         * offset and limit are non-null here, so they are always sent, unlike the optional paging
         * of searchStores. Latitude, longitude and sizeCodes each go out as one string, so the
         * caller formats and joins them.
         */
        @GET("{region}/api/native-app/v5/{locale}/stores/stock")
        fun storeStockQuery(
            @Path("region") region: String,
            @Path("locale") locale: String?,
            @Query("onlineOrder") onlineOrder: Boolean?,
            @Query("stockOnly") stockOnly: Boolean?,
            @Query("distanceUnit") distanceUnit: String?,
            @Query("latitude") latitude: String?,
            @Query("longitude") longitude: String?,
            @Query("keyword") keyword: String?,
            @Query("sizeCodes") sizeCodes: String?,
            @Query("offset") offset: Int,
            @Query("limit") limit: Int,
            @Query("httpFailure") httpFailure: Boolean
        ): Single<Result<SPAResponseT<StoreStockDetailList>>>

        /**
         * The storeId becomes a URL path segment, so Retrofit URL-encodes it. genderId and limit
         * are required query values, and a null locale fails as above.
         */
        @GET("{region}/api/native-app/v5/{locale}/stores/{storeId}/products/ranking")
        fun storeProductRankingQuery(
            @Path("region") region: String,
            @Path("locale") locale: String?,
            @Path("storeId") storeId: String,
            @Query("genderId") genderId: String,
            @Query("limit") limit: Int,
            @Query("httpFailure") httpFailure: Boolean
        ): Single<Result<SPAResponseT<StoreProductsRankingResult>>>

        /**
         * The answer holds a plain list of recommended stores rather than a paged list with a
         * total. keyword is optional, but limit is always sent.
         */
        @GET("{region}/api/native-app/v5/{locale}/stores/recommended")
        fun recommendedStoresQuery(
            @Path("region") region: String,
            @Path("locale") locale: String?,
            @Query("limit") limit: Int,
            @Query("keyword") keyword: String?,
            @Query("httpFailure") httpFailure: Boolean
        ): Single<Result<SPAResponseT<List<SearchRecommendedStore>>>>
    }

    /**
     * A store search with the given filters (null ones are not sent), for the region and locale of
     * regionInfo; HTTP errors come out as the app's SPA errors.
     */
    fun queryStores(
        productId: String,
        keyword: String?,
        area: String?,
        name: String?,
        distanceUnit: String?,
        l1CategoryId: String?,
        l2CategoryId: String?,
        storeType: String?,
        serviceType: String?,
        query: String?,
        countryCode: String?,
        inStockOnly: Boolean?,
        imageSize: Int?,
        offset: Int?,
        limit: Int?
    ): Single<SPAResponseT<StoreList>> = queryBuilder.searchStores(
        regionInfo.region, regionInfo.locale, productId, keyword, area, name, distanceUnit, l1CategoryId,
        l2CategoryId, storeType, serviceType, query, countryCode, inStockOnly, imageSize, offset, limit, true
    ).remoteResponseError(errorStateUpdater)
}
