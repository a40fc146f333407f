package review.data

import app.data.Converter
import app.data.SubjectCache
import app.data.logAndMapErrors
import app.devices.DevicesDataManager
import app.product.FunctionConsumer
import bt.a_2
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.review.entity.ReviewCountsResult
import com.quamenix.data.review.entity.ReviewResultV2
import ls.f_2
import ps.b0_2
import qs.e_2
import qs.g

/**
 * Responsible for fetching, caching and exposing review information.
 * Cache is populated from calls to [updateReviews].
 *
 * Reviews are requested sorted by "submission_time" in "desc" order.
 */
class ReviewDataManager<T, ReviewCountsT>(
    private val remote: ReviewApiClient,
    val reviewMapper: Converter<T, SPAResponseT<ReviewResultV2>>,

    private val reviewCountsMapper: Converter<ReviewCountsT, ReviewCountsResult>,
    private val devicesDataManager: DevicesDataManager
) : ReviewRepository<T, ReviewCountsT> {

    val reviewCache = SubjectCache<T>(0)

    init {
        a_2.z<Any>()
    }

    /**
     * Each call fetches again and stores the result under productId. Sort and order are always
     * submission_time, descending.
     */
    override fun updateReviews(productId: String, limit: Int?, offset: Int?): f_2<*> {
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

        // The success handler wraps the source first and the error handler wraps that. Errors are
        // first passed through logAndMapErrors with remote.handler.
        return g(source, onSuccess).let {
                e_2(it, FunctionConsumer(ReviewsUpdateErrorHandler(this, productId), 8)).let {
                        f_2(it)
                    }
            }
    }

    /**
     * Reads the cache without fetching. Only updateReviews, through its handlers, fills the entry
     * for this productId here.
     */
    override fun observeReviews(productId: String): b0_2<T> {
        return this.reviewCache.getSubject(productId).let { b0_2(it) }
    }
}
