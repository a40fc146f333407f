package review.data

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide


/**
 * updateReviews fills data for a productId, while observeReviews only exposes it.
 */
interface ReviewRepository<ReviewT, ReviewCountsT> {

    /**
     * Update reviews of product information.
     * @see ReviewDataManager.updateReviews
     * @return Completes upon successfully fetching reviews, or errors.
     */
    fun updateReviews(productId: String, limit: Int?, offset: Int?): CompletableFromSingle<*>

    /**
     * Observe reviews of product information.
     * @see ReviewDataManager.observeReviews
     * @return Emits reviews when updates, or errors.
     */
    fun observeReviews(productId: String): ObservableHide<ReviewT>
}
