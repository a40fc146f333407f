/*
 * Declares Retrofit GET endpoints for product, style, recommendation, purchase-history and
 * typeahead data. Every call takes region and locale as path segments. Every call returns a Single
 * of Retrofit's Result wrapping an SPAResponseT, so HTTP and network failures arrive as Result
 * values rather than as errors of the Single. Nullable query parameters are left out of the URL
 * when null, which lets callers omit filters. Endpoints under
 * products/{productId}/price-groups/{priceGroup} address one product in one price group. A List
 * query parameter such as aggregations[] is sent as one repeated key per element.
 */
package app.product

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.HomeStylingListResult
import com.quamenix.data.product.entity.KeywordSuggestionResult
import com.quamenix.data.product.entity.L2Id
import com.quamenix.data.product.entity.ProductDetailResult
import com.quamenix.data.product.entity.ProductRecommendationResult
import com.quamenix.data.product.entity.ProductResultSpa
import com.quamenix.data.product.entity.ProductStock
import com.quamenix.data.product.entity.ProductTaxonomyResult
import com.quamenix.data.product.entity.PurchaseHistoryResult
import com.quamenix.data.product.entity.SimilarProductsResult
import com.quamenix.data.product.entity.local.TrendingWordsResult
import retrofit2.adapter.rxjava3.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

/**
 * Stops Kotlin from adding wildcards to generic types in the JVM signatures, so Retrofit reflects
 * on the declared parameter and return types exactly, including List<String> and the Map results.
 * Non-null parameters such as inventoryCondition, limit and httpFailure are always present in the
 * query. Nullable ones appear only when set. The same URL template is shared by the style-hint and
 * style-book image calls except for the sh or sb segment, and the two calls differ in their
 * productId query name.
 */
@JvmSuppressWildcards
interface RemoteApi {

    /**
     * 商品情報を取得する
     * return(ProductResultSpa)
     */
    @GET("{region}/api/native-app/v5/{locale}/products")
    fun searchProducts(
        @Path("region") region: String,
        @Path("locale") locale: String,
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
        @Query("aggregations[]") aggregations: List<String>?,
        @Query("inventoryCondition") inventoryCondition: Int,
        @Query("storeId") storeId: String?,
        @Query("queryRelaxationFlag") queryRelaxationFlag: Boolean?
    ): Single<Result<SPAResponseT<ProductResultSpa>>>

    /**
     * 類似商品を取得する
     * return(SimilarProductsResult)
     */
    @GET("{region}/api/native-app/v5/{locale}/products/{productId}/price-groups/{priceGroup}/similar-products")
    fun getSimilarProducts(
        @Path("region") region: String,
        @Path("locale") locale: String,
        @Path("productId") productId: String,
        @Path("priceGroup") priceGroupSequence: String
    ): Single<Result<SPAResponseT<SimilarProductsResult>>>

    /**
     * プロダクトの価格情報を取得する
     * return(Map<String, L2Id>)
     */
    @GET("{region}/api/native-app/v5/{locale}/products/{productId}/price-groups/{priceGroup}/prices")
    fun getProductPrices(
        @Path("region") region: String,
        @Path("locale") locale: String,
        @Path("productId") productId: String,
        @Path("priceGroup") priceGroupSequence: String,
        @Query("httpFailure") httpFailure: Boolean
    ): Single<Result<SPAResponseT<Map<String, L2Id>>>>

    /**
     * get StyleHint Images for the specified productIds
     * return(HomeStylingListResult)
     */
    @GET("{region}/api/native-app/v5/{locale}/styles/images/sh/normal")
    fun getHomeStylingImages(
        @Path("region") region: String,
        @Path("locale") locale: String,
        @Query("styleIds") styleIds: String?,
        @Query("order") order: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int?,
        @Query("hashTags") hashTags: String?,
        @Query("productId") productId: String?
    ): Single<Result<SPAResponseT<HomeStylingListResult>>>

    /**
     * get StyleBook Images for the specified productIds
     * return(HomeStylingListResult)
     */
    @GET("{region}/api/native-app/v5/{locale}/styles/images/sb/normal")
    fun getStyleBookImages(
        @Path("region") region: String,
        @Path("locale") locale: String,
        @Query("styleIds") styleIds: String?,
        @Query("order") order: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int?,
        @Query("productIds") productId: String?
    ): Single<Result<SPAResponseT<HomeStylingListResult>>>

    /**
     * get Purchase History products.
     * GET params: uid(String)
     * return(PurchaseHistoryResult)
     */
    @GET("{region}/api/native-app/v5/{locale}/recommendations/mine/purchases")
    fun getPurchaseHistory(
        @Path("region") region: String,
        @Path("locale") locale: String,
        @Query("uid") uid: String
    ): Single<Result<SPAResponseT<PurchaseHistoryResult>>>

    /**
     * 商品詳細情報の取得
     * return(ProductDetailResult)
     */
    @GET("{region}/api/native-app/v5/{locale}/products/{productId}/price-groups/{priceGroup}")
    fun getProductDetail(
        @Path("region") region: String,
        @Path("locale") locale: String,
        @Path("productId") productId: String,
        @Path("priceGroup") priceGroup: String,
        @Query("httpFailure") httpFailure: Boolean,
        @Query("device") device: String
    ): Single<Result<SPAResponseT<ProductDetailResult>>>

    /**
     * returns product keyword suggestions and categories from keyword text
     * return(KeywordSuggestionResult)
     */
    @GET("{region}/api/typeahead-proxy/v1/{locale}/typeahead")
    fun getKeywordSuggestions(
        @Path("region") region: String,
        @Path("locale") locale: String,
        @Query("q") keyword: String,
        @Query("keywordsLimit") keywordsLimit: Int,
        @Query("featuresLimit") featuresLimit: Int,
        @Query("categoriesLimit") categoriesLimit: Int
    ): Single<Result<SPAResponseT<KeywordSuggestionResult>>>

    /**
     * returns trending words
     * return(TrendingWordsResult)
     */
    @GET("{region}/api/typeahead-proxy/v1/{locale}/trending-words")
    fun getTrendingWords(
        @Path("region") region: String,
        @Path("locale") locale: String
    ): Single<Result<SPAResponseT<TrendingWordsResult>>>

    /**
     * get product stock detail.
     * GET params: storeId(String?)
     * return(Map<String, ProductStock>)
     */
    @GET("{region}/api/native-app/v5/{locale}/products/{productId}/price-groups/{priceGroup}/stock")
    fun getProductStock(
        @Path("region") region: String,
        @Path("locale") locale: String,
        @Path("productId") productId: String,
        @Path("priceGroup") priceGroupSequence: String,
        @Query("storeId") storeId: String?
    ): Single<Result<SPAResponseT<Map<String, ProductStock>>>>

    /**
     * get recommended products
     * return(ProductRecommendationResult)
     */
    @GET("{region}/api/native-app/v5/{locale}/products/recommendations")
    fun getProductRecommendations(
        @Path("region") region: String,
        @Path("locale") locale: String,
        @Query("schemes") schemes: String,
        @Query("url") url: String,
        @Query("trackingId") trackingId: String,
        @Query("sub") sub: String?,
        @Query("eventId") eventId: String?,
        @Query("itemIds") itemIds: String?,
        @Query("gender") gender: String?,
        @Query("locale") localeQuery: String?,
        @Query("categoryId") categoryId: Int?,
        @Query("limit") limit: Int?,
        @Query("httpFailure") httpFailure: Boolean
    ): Single<Result<SPAResponseT<ProductRecommendationResult>>>

    /**
     * get product taxonomy
     * GET params: withSubcategories(Boolean?)
     * return(ProductTaxonomyResult)
     */
    @GET("{region}/api/native-app/v5/{locale}/products/taxonomies")
    fun getProductTaxonomies(
        @Path("region") region: String,
        @Path("locale") locale: String,
        @Query("withSubcategories") withSubcategories: Boolean?
    ): Single<Result<SPAResponseT<ProductTaxonomyResult>>>
}
