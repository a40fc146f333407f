package review.data

import app.data.ErrorMapper
import app.data.RegionInfo
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.review.entity.ReviewResultV2
import es.r_2
import sx.d_2
import vx.f_2
import vx.s
import vx.t_2

/**
 * handler maps request errors for updateReviews in ReviewDataManager.
 */
class ReviewApiClient(
    internal val api:ReviewApi,
    internal val apiParameter: RegionInfo,
    internal val handler: ErrorMapper
) {
    interface ReviewApi {

        /**
         * region, locale and productId fill the matching path placeholders. limit, offset, sort
         * and order are not part of the path.
         */
        @f_2("{region}/api/native-app/v5/{locale}/products/{productId}/reviews")
        fun fetchReviews(
                         @s("region") region: String,
                         @s("productId") productId: String,
                         @s("locale") locale: String?,
                         @t_2("limit") limit: Int?,
                         @t_2("offset") offset: Int?,
                         @t_2("sort") sort: String?,
                         @t_2("order") order: String?
        ): r_2<d_2<SPAResponseT<ReviewResultV2>>>

    }
}
