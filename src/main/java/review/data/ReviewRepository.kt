package review.data

import ls.f_2
import ps.b0_2

/**
 * updateReviews fills data for a productId, while observeReviews only exposes it.
 */
interface ReviewRepository<ReviewT, ReviewCountsT> {

    /**
     * Update reviews of product information.
     * @see ReviewDataManager.updateReviews
     * @return Completes upon successfully fetching reviews, or errors.
     */
    fun updateReviews(productId: String, limit: Int?, offset: Int?): f_2<*>

    /**
     * Observe reviews of product information.
     * @see ReviewDataManager.observeReviews
     * @return Emits reviews when updates, or errors.
     */
    fun observeReviews(productId: String): b0_2<ReviewT>
}
