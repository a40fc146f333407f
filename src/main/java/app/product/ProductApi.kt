/*
 * Retrofit builds the implementation from these annotations. Every path starts with the region and
 * locale segments, and each @Query argument left null is dropped from the URL. A null locale fails
 * the request, because Retrofit refuses null path values. The RxJava3 adapter's Result delivers
 * HTTP error statuses and network failures as values rather than as errors of the Single.
 * searchProducts and getProducts share one URL and differ only in their queries. The two typeahead
 * calls use the typeahead-proxy prefix instead of native-app. @JvmSuppressWildcards keeps Kotlin
 * from writing wildcard types into the generic signatures that Retrofit reads.
 */
package app.product

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.KeywordSuggestionResult
import com.quamenix.data.product.entity.L2Id
import com.quamenix.data.product.entity.ProductDetailResult
import com.quamenix.data.product.entity.ProductRecommendationResult
import com.quamenix.data.product.entity.ProductResultSpa
import com.quamenix.data.product.entity.ProductStock
import com.quamenix.data.product.entity.ProductTaxonomyResult
import com.quamenix.data.product.entity.PurchaseHistoryResult
import com.quamenix.data.product.entity.SimilarProductsResult
import io.reactivex.rxjava3.core.Single
import retrofit2.adapter.rxjava3.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The product endpoints of the SPA backend that ProductRepositoryImpl calls through
 * StyleBookRemote.productSpaApi (the same endpoints as RemoteApi, under the names that the
 * repository uses). Each answer is the SPA envelope wrapped in a Result, for mapSpaErrors.
 */
@JvmSuppressWildcards
interface ProductApi {

    /** The products of a search (`products`); filters left null are not sent. */
    @GET("{region}/api/native-app/v5/{locale}/products")
    fun searchProducts(
        @Path("region") region: String,
        @Path("locale") locale: String?,
        @Query("colorCodes") colorCodes: String?,
        @Query("flagCodes") flagCodes: String?,
        @Query("path") path: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("sort") sort: Int?,
        @Query("q") keyword: String?,
        @Query("qs") relaxationQuery: String?,
        @Query("sizeCodes") sizeCodes: String?,
        @Query("priceRanges") priceRanges: String?,
        @Query("ratingRanges") ratingRanges: String?,
        @Query("categoryId") categoryId: Int?,
        @Query("promoId") promoId: Int?,
        @Query("httpFailure") httpFailure: Boolean?,
        @Query("productIds") productIds: String?,
        @Query("priceGroups") priceGroups: String?,
        @Query("inventoryCondition") inventoryCondition: Int?,
        @Query("storeId") storeId: String?
    ): Single<Result<SPAResponseT<ProductResultSpa>>>

    /** The products of the catalogue, with their names in English when englishMode is true. */
    @GET("{region}/api/native-app/v5/{locale}/products")
    fun getProducts(
        @Path("region") region: String,
        @Path("locale") locale: String?,
        @Query("englishMode") englishMode: Boolean?
    ): Single<Result<SPAResponseT<ProductResultSpa>>>

    /**
     * Detail, prices, stock and similar products all address one product in one price group
     * through the products/{productId}/price-groups/{priceGroup} prefix. The Kotlin names
     * priceGroup and priceGroupSequence both fill the same {priceGroup} segment. httpFailure is a
     * required Boolean here, and StyleBookRemote.fetchProductDetails always passes true.
     */
    @GET("{region}/api/native-app/v5/{locale}/products/{productId}/price-groups/{priceGroup}")
    fun getProductDetail(
        @Path("region") region: String,
        @Path("locale") locale: String?,
        @Path("productId") productId: String,
        @Path("priceGroup") priceGroup: String,
        @Query("httpFailure") httpFailure: Boolean
    ): Single<Result<SPAResponseT<ProductDetailResult>>>

    /** The prices of each L2 of a product, keyed by l2Id. */
    @GET("{region}/api/native-app/v5/{locale}/products/{productId}/price-groups/{priceGroup}/prices")
    fun getPrices(
        @Path("region") region: String,
        @Path("locale") locale: String?,
        @Path("productId") productId: String,
        @Path("priceGroup") priceGroupSequence: String,
        @Query("httpFailure") httpFailure: Boolean
    ): Single<Result<SPAResponseT<Map<String, L2Id>>>>

    /** The online stock of each L2 of a product, keyed by l2Id. */
    @GET("{region}/api/native-app/v5/{locale}/products/{productId}/price-groups/{priceGroup}/stock")
    fun getStocks(
        @Path("region") region: String,
        @Path("locale") locale: String?,
        @Path("productId") productId: String,
        @Path("priceGroup") priceGroupSequence: String,
        @Query("storeId") storeId: String?
    ): Single<Result<SPAResponseT<Map<String, ProductStock>>>>

    /**
     * Unlike detail and prices, this call sends no httpFailure query. Only the four path values go
     * into the request, so region, locale, product and price group fully fix the URL.
     */
    @GET("{region}/api/native-app/v5/{locale}/products/{productId}/price-groups/{priceGroup}/similar-products")
    fun getSimilarProducts(
        @Path("region") region: String,
        @Path("locale") locale: String?,
        @Path("productId") productId: String,
        @Path("priceGroup") priceGroupSequence: String
    ): Single<Result<SPAResponseT<SimilarProductsResult>>>

    /**
     * Only region and locale are taken, so one answer covers the whole taxonomy for that region
     * and locale. Like the other calls, it comes wrapped in the SPA envelope and the Result.
     */
    @GET("{region}/api/native-app/v5/{locale}/products/taxonomies")
    fun getTaxonomyTree(
        @Path("region") region: String,
        @Path("locale") locale: String?
    ): Single<Result<SPAResponseT<ProductTaxonomyResult>>>

    /** Keywords, features and categories that match the typed text (the typeahead proxy). */
    @GET("{region}/api/typeahead-proxy/v1/{locale}/typeahead")
    fun getKeywordSuggestions(
        @Path("region") region: String,
        @Path("locale") locale: String?,
        @Query("q") keyword: String,
        @Query("keywordsLimit") keywordsLimit: Int,
        @Query("featuresLimit") featuresLimit: Int,
        @Query("categoriesLimit") categoriesLimit: Int
    ): Single<Result<SPAResponseT<KeywordSuggestionResult>>>

    /** The trending words of the search screen (the typeahead proxy). */
    @GET("{region}/api/typeahead-proxy/v1/{locale}/trending-words")
    fun getTrendingWords(
        @Path("region") region: String,
        @Path("locale") locale: String?
    ): Single<Result<SPAResponseT<com.quamenix.data.product.entity.local.TrendingWordsResult>>>

    /**
     * The member is named by the uid query, not by a path segment. The path lies under
     * recommendations/mine, not under the products prefix that getRecommendations uses. Because
     * uid is a non-null String, Retrofit always sends it, even when it is empty.
     */
    @GET("{region}/api/native-app/v5/{locale}/recommendations/mine/purchases")
    fun getPurchaseHistory(
        @Path("region") region: String,
        @Path("locale") locale: String?,
        @Query("uid") uid: String
    ): Single<Result<SPAResponseT<PurchaseHistoryResult>>>

    /** The recommended products of the given schemes. */
    @GET("{region}/api/native-app/v5/{locale}/products/recommendations")
    fun getRecommendations(
        @Path("region") region: String,
        @Path("locale") locale: String?,
        @Query("schemes") schemes: String,
        @Query("url") url: String,
        @Query("trackingId") trackingId: String,
        @Query("sub") sub: String?,
        @Query("itemIds") itemIds: String?,
        @Query("gender") gender: String?,
        @Query("categoryId") categoryId: String?,
        @Query("locale") localeQuery: String?,
        @Query("subcategoryId") subcategoryId: Int?,
        @Query("limit") limit: Int?,
        @Query("httpFailure") httpFailure: Boolean
    ): Single<Result<SPAResponseT<ProductRecommendationResult>>>
}
