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
import es.r_2
import sx.d_2
import vx.f_2
import vx.s
import vx.t_2

/**
 * Without JvmSuppressWildcards, Kotlin would write generic parameters such as List<String> for
 * aggregations[] into the Java signature as List<? extends String>, and code that reads these
 * methods reflectively would see the wildcard type.
 */
@JvmSuppressWildcards
interface RemoteApi {

    /**
     * 商品情報を取得する
     * return(ProductResultSpa)
     */
    @f_2("{region}/api/native-app/v5/{locale}/products")
    fun searchProducts(
        @s("region") region: String,
        @s("locale") locale: String,
        @t_2("colorCodes") colorCodes: String?,
        @t_2("flagCodes") flagCodes: String?,
        @t_2("path") path: String?,
        @t_2("limit") limit: Int?,
        @t_2("offset") offset: Int?,
        @t_2("sort") sort: Int?,
        @t_2("q") keyword: String?,
        @t_2("qs") relaxationQuery: String?,
        @t_2("sizeCodes") sizeCodes: String?,
        @t_2("priceRanges") priceRanges: String?,
        @t_2("ratingRanges") ratingRanges: String?,
        @t_2("categoryId") categoryId: Int?,
        @t_2("promoId") promoId: Int?,
        @t_2("httpFailure") httpFailure: Boolean?,
        @t_2("productIds") productIds: String?,
        @t_2("priceGroups") priceGroups: String?,
        @t_2("aggregations[]") aggregations: List<String>?,
        @t_2("inventoryCondition") inventoryCondition: Int,
        @t_2("storeId") storeId: String?,
        @t_2("queryRelaxationFlag") queryRelaxationFlag: Boolean?
    ): r_2<d_2<SPAResponseT<ProductResultSpa>>>

    /**
     * 類似商品を取得する
     * return(SimilarProductsResult)
     */
    @f_2("{region}/api/native-app/v5/{locale}/products/{productId}/price-groups/{priceGroup}/similar-products")
    fun getSimilarProducts(
        @s("region") region: String,
        @s("locale") locale: String,
        @s("productId") productId: String,
        @s("priceGroup") priceGroupSequence: String
    ): r_2<d_2<SPAResponseT<SimilarProductsResult>>>

    /**
     * プロダクトの価格情報を取得する
     * return(Map<String, L2Id>)
     */
    @f_2("{region}/api/native-app/v5/{locale}/products/{productId}/price-groups/{priceGroup}/prices")
    fun getProductPrices(
        @s("region") region: String,
        @s("locale") locale: String,
        @s("productId") productId: String,
        @s("priceGroup") priceGroupSequence: String,
        @t_2("httpFailure") httpFailure: Boolean
    ): r_2<d_2<SPAResponseT<Map<String, L2Id>>>>

    /**
     * get StyleHint Images for the specified productIds
     * return(HomeStylingListResult)
     */
    @f_2("{region}/api/native-app/v5/{locale}/styles/images/sh/normal")
    fun getHomeStylingImages(
        @s("region") region: String,
        @s("locale") locale: String,
        @t_2("styleIds") styleIds: String?,
        @t_2("order") order: String?,
        @t_2("limit") limit: Int,
        @t_2("offset") offset: Int?,
        @t_2("hashTags") hashTags: String?,
        @t_2("productId") productId: String?
    ): r_2<d_2<SPAResponseT<HomeStylingListResult>>>

    /**
     * get StyleBook Images for the specified productIds
     * return(HomeStylingListResult)
     */
    @f_2("{region}/api/native-app/v5/{locale}/styles/images/sb/normal")
    fun getStyleBookImages(
        @s("region") region: String,
        @s("locale") locale: String,
        @t_2("styleIds") styleIds: String?,
        @t_2("order") order: String?,
        @t_2("limit") limit: Int,
        @t_2("offset") offset: Int?,
        @t_2("productIds") productId: String?
    ): r_2<d_2<SPAResponseT<HomeStylingListResult>>>

    /**
     * get Purchase History products.
     * GET params: uid(String)
     * return(PurchaseHistoryResult)
     */
    @f_2("{region}/api/native-app/v5/{locale}/recommendations/mine/purchases")
    fun getPurchaseHistory(
        @s("region") region: String,
        @s("locale") locale: String,
        @t_2("uid") uid: String
    ): r_2<d_2<SPAResponseT<PurchaseHistoryResult>>>

    /**
     * 商品詳細情報の取得
     * return(ProductDetailResult)
     */
    @f_2("{region}/api/native-app/v5/{locale}/products/{productId}/price-groups/{priceGroup}")
    fun getProductDetail(
        @s("region") region: String,
        @s("locale") locale: String,
        @s("productId") productId: String,
        @s("priceGroup") priceGroup: String,
        @t_2("httpFailure") httpFailure: Boolean,
        @t_2("device") device: String
    ): r_2<d_2<SPAResponseT<ProductDetailResult>>>

    /**
     * returns product keyword suggestions and categories from keyword text
     * return(KeywordSuggestionResult)
     */
    @f_2("{region}/api/typeahead-proxy/v1/{locale}/typeahead")
    fun getKeywordSuggestions(
        @s("region") region: String,
        @s("locale") locale: String,
        @t_2("q") keyword: String,
        @t_2("keywordsLimit") keywordsLimit: Int,
        @t_2("featuresLimit") featuresLimit: Int,
        @t_2("categoriesLimit") categoriesLimit: Int
    ): r_2<d_2<SPAResponseT<KeywordSuggestionResult>>>

    /**
     * returns trending words
     * return(TrendingWordsResult)
     */
    @f_2("{region}/api/typeahead-proxy/v1/{locale}/trending-words")
    fun getTrendingWords(
        @s("region") region: String,
        @s("locale") locale: String
    ): r_2<d_2<SPAResponseT<TrendingWordsResult>>>

    /**
     * get product stock detail.
     * GET params: storeId(String?)
     * return(Map<String, ProductStock>)
     */
    @f_2("{region}/api/native-app/v5/{locale}/products/{productId}/price-groups/{priceGroup}/stock")
    fun getProductStock(
        @s("region") region: String,
        @s("locale") locale: String,
        @s("productId") productId: String,
        @s("priceGroup") priceGroupSequence: String,
        @t_2("storeId") storeId: String?
    ): r_2<d_2<SPAResponseT<Map<String, ProductStock>>>>

    /**
     * get recommended products
     * return(ProductRecommendationResult)
     */
    @f_2("{region}/api/native-app/v5/{locale}/products/recommendations")
    fun getProductRecommendations(
        @s("region") region: String,
        @s("locale") locale: String,
        @t_2("schemes") schemes: String,
        @t_2("url") url: String,
        @t_2("trackingId") trackingId: String,
        @t_2("sub") sub: String?,
        @t_2("eventId") eventId: String?,
        @t_2("itemIds") itemIds: String?,
        @t_2("gender") gender: String?,
        @t_2("locale") localeQuery: String?,
        @t_2("categoryId") categoryId: Int?,
        @t_2("limit") limit: Int?,
        @t_2("httpFailure") httpFailure: Boolean
    ): r_2<d_2<SPAResponseT<ProductRecommendationResult>>>

    /**
     * get product taxonomy
     * GET params: withSubcategories(Boolean?)
     * return(ProductTaxonomyResult)
     */
    @f_2("{region}/api/native-app/v5/{locale}/products/taxonomies")
    fun getProductTaxonomies(
        @s("region") region: String,
        @s("locale") locale: String,
        @t_2("withSubcategories") withSubcategories: Boolean?
    ): r_2<d_2<SPAResponseT<ProductTaxonomyResult>>>
}
