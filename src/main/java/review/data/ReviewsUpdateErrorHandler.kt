/*
 * Logs a failed review fetch and caches a mapped placeholder under its product id.
 */
package review.data

import android.util.Log
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.review.entity.ReviewResultV2

internal class ReviewsUpdateErrorHandler<T : Any, ReviewCountsT>(
    val owner: ReviewDataManager<T, ReviewCountsT>,
    val productId : String
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        /* Emit an empty review result so observers still receive data */
        Log.w("ReviewDataManagerV2Impl", "updateReviews Error: " + throwable)
        // The placeholder goes through the same mapper as real responses, so cached values keep
        // one type.
        var res = SPAResponseT("", ReviewResultV2(null, null, null, null, false))
        val data = owner.reviewMapper.convert(res)
        owner.reviewCache.put(data, productId)
    }
}
