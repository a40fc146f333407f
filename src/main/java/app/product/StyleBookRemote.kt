package app.product

import app.data.ErrorMapper
import app.data.RegionInfo
import app.data.mapSpaErrors
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.HomeStylingListResult
import com.quamenix.data.product.entity.ProductDetailResult
import com.quamenix.data.product.entity.ProductResultSpa
import io.reactivex.rxjava3.core.Single
import retrofit2.adapter.rxjava3.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The remote side of the product repositories (ProductRepositoryImpl takes it as
 * ProductRemoteDataSource): the product API, the region and locale that every call is made for,
 * and the mapper of the backend's errors. Built by app.di.ProductSpaServiceProvider.
 */
class StyleBookRemote(
    val productSpaApi: ProductApi,
    val regionInfo: RegionInfo,
    val errorMapper: ErrorMapper
) {

    /** The style image endpoints (StylesRepository calls them); given by the constructor below. */
    lateinit var service: Api
        private set

    constructor(service: Api, productSpaApi: ProductApi, regionInfo: RegionInfo, errorMapper: ErrorMapper) :
            this(productSpaApi, regionInfo, errorMapper) {
        this.service = service
    }

    /** The style image endpoints (StyleBook and StyleHint), built by StyleBookServiceProvider. */
    @JvmSuppressWildcards
    interface Api {
        @GET("{region}/api/native-app/v5/{locale}/styles/images/sb/normal")
        fun getStyleBookImages(
            @Path("region") region: String,
            @Path("locale") locale: String?,
            @Query("styleIds") styleIds: String?,
            @Query("order") order: String?,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int?,
            @Query("productIds") productIds: String?
        ): Single<Result<SPAResponseT<HomeStylingListResult>>>

        @GET("{region}/api/native-app/v5/{locale}/styles/images/sh/normal")
        fun getHomeStylingImages(
            @Path("region") region: String,
            @Path("locale") locale: String?,
            @Query("styleIds") styleIds: String?,
            @Query("order") order: String?,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int?,
            @Query("hashTags") hashTags: String?,
            @Query("productId") productId: String?
        ): Single<Result<SPAResponseT<HomeStylingListResult>>>
    }

    /**
     * A product search with the given filters (null ones are not sent); HTTP errors come out as
     * the app's SPA errors.
     */
    fun fetchProducts(
        inventoryCondition: Int?,
        colorCodes: String?,
        flagCodes: String?,
        path: String?,
        limit: Int?,
        offset: Int?,
        sort: Int?,
        keyword: String?,
        relaxationQuery: String?,
        sizeCodes: String?,
        priceRanges: String?,
        ratingRanges: String?,
        categoryId: Int?,
        promoId: Int?,
        productIds: String?,
        priceGroups: String?,
        storeId: String?
    ): Single<SPAResponseT<ProductResultSpa>> = mapSpaErrors(
        productSpaApi.searchProducts(
            regionInfo.region, regionInfo.locale, colorCodes, flagCodes, path, limit, offset, sort, keyword,
            relaxationQuery, sizeCodes, priceRanges, ratingRanges, categoryId, promoId, true, productIds,
            priceGroups, inventoryCondition, storeId
        ),
        errorMapper
    )

    /** The detail of one product in one price group. */
    fun fetchProductDetails(productId: String, priceGroupSequence: String): Single<SPAResponseT<ProductDetailResult>> =
        mapSpaErrors(
            productSpaApi.getProductDetail(regionInfo.region, regionInfo.locale, productId, priceGroupSequence, true),
            errorMapper
        )
}

/** The name under which ProductRepositoryImpl takes the product remote. */
typealias ProductRemoteDataSource = StyleBookRemote
