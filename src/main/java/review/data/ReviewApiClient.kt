/*
 * Bundles a Retrofit review endpoint with the region and locale settings and the error mapper that
 * callers apply to its results. Retrofit builds the implementation of the nested interface from
 * its annotations.
 */
package review.data

import app.data.ErrorMapper
import app.data.RegionInfo
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.review.entity.ReviewResultV2
import retrofit2.adapter.rxjava3.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

class ReviewApiClient(
    internal val api:ReviewApi,
    internal val apiParameter: RegionInfo,
    internal val handler: ErrorMapper
) {
    interface ReviewApi {

        /**
         * Region, locale and product id fill the path. A null limit, offset, sort or order leaves
         * that query parameter out of the URL.
         */
        @GET("{region}/api/native-app/v5/{locale}/products/{productId}/reviews")
        fun fetchReviews(
                         @Path("region") region: String,
                         @Path("productId") productId: String,
                         @Path("locale") locale: String?,
                         @Query("limit") limit: Int?,
                         @Query("offset") offset: Int?,
                         @Query("sort") sort: String?,
                         @Query("order") order: String?
        ): Single<Result<SPAResponseT<ReviewResultV2>>>

    }
}
