/*
 * Fetches a product's reviews, converts them with the supplied mapper and stores them in a
 * per-product cache that observers subscribe to. updateReviews builds a lazy chain: nothing is
 * requested until the returned completable is subscribed. When it runs, it passes the success and
 * error handlers into the chain, and both of them write to that cache. observeReviews reads the
 * same cache by product id, so observers see what updateReviews stored for that id.
 */
package review.data

import app.data.Converter
import app.data.SubjectCache
import app.data.logAndMapErrors
import app.account.AuthStateSource as DevicesDataManager
import app.product.FunctionConsumer
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.review.entity.ReviewCountsResult
import com.quamenix.data.review.entity.ReviewResultV2
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Responsible for fetching, caching and exposing review information.
 * Cache is populated from calls to [updateReviews].
 *
 * Reviews are requested sorted by "submission_time" in "desc" order.
 */
class ReviewDataManager<T : Any, ReviewCountsT>(
    private val remote: ReviewApiClient,
    val reviewMapper: Converter<T, SPAResponseT<ReviewResultV2>>,

    private val reviewCountsMapper: Converter<ReviewCountsT, ReviewCountsResult>,
    private val devicesDataManager: DevicesDataManager
) : ReviewRepository<T, ReviewCountsT> {

    val reviewCache = SubjectCache<T>(0)

    init {
        BehaviorSubject.create<Any>()
    }

    override fun updateReviews(productId: String, limit: Int?, offset: Int?): CompletableFromSingle<*> {
        // Sort and order are fixed here, so every caller gets newest-first results; only limit and
        // offset vary.
        var source = remote.api
            .fetchReviews(
                region = remote.apiParameter.region,
                productId = productId,
                locale = remote.apiParameter.locale,
                limit = limit,
                offset = offset,
                sort = "submission_time",
                order = "desc"
            )
            .logAndMapErrors(remote.handler)
        var onSuccess = FunctionConsumer(ReviewsUpdateSuccessHandler(this, productId), 7)

        return SingleDoOnSuccess(source, onSuccess).let {
                // The error step wraps the success step, so it also runs if the success handler
                // throws. The error still reaches the completable's subscriber afterwards.
                SingleDoOnError(it, FunctionConsumer(ReviewsUpdateErrorHandler(this, productId), 8)).let {
                        CompletableFromSingle(it)
                    }
            }
    }

    /**
     * ObservableHide hides the cache subject's identity, so callers cannot cast it back and push
     * values.
     */
    override fun observeReviews(productId: String): ObservableHide<T> {
        return this.reviewCache.getSubject(productId).let { ObservableHide(it) }
    }
}
