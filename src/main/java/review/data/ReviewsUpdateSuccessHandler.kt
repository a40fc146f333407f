/*
 * Converts a successful review response with the owner's mapper and stores it in the owner's cache
 * under the product id.
 */
package review.data

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.review.entity.ReviewResultV2

internal class ReviewsUpdateSuccessHandler<T : Any, ReviewCountsT>(
    val owner: ReviewDataManager<T, ReviewCountsT>,
    val productId: String,
) : (SPAResponseT<ReviewResultV2>) -> Unit {
    override fun invoke(response: SPAResponseT<ReviewResultV2>) {
        val data = owner.reviewMapper.convert(response)
        owner.reviewCache.put(data, productId)
    }
}
