package app.review.presentation

import app.account.presenter.BaseViewModel
import app.config.NetworkStateObserver
import app.productlist2.MappingFunction
import app.review.ReviewBusinessModel
import app.review.ReviewCounts
import es.q_2
import jt.a0_2
import messages.FunctionConsumer
import java.util.concurrent.TimeUnit
import ps.g0_2
import ps.m_2
import qs.j_2
import qs.s
import review.data.ReviewRepository

class ReviewUseCaseImpl(
    subscribeOnScheduler: q_2,
    observeOnScheduler: q_2,
    private val computationScheduler: q_2,
    networkStateObserver: NetworkStateObserver,
    private val reviewDataManager: ReviewRepository<ReviewBusinessModel, ReviewCounts>
) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver), ReviewUseCase {

    private lateinit var productId: String
    private var reviewData: ReviewBusinessModel? = null

    override fun setProductId(productId: String) {
        this.productId = productId
    }

    override fun fetchReviews() {
        val reviewData = this.reviewData
        // All reviews are loaded once the items held equal the total, e.g. 45 of 45. A null total
        // never counts as loaded.
        val allLoaded = reviewData != null && reviewData.total == reviewData.reviewItems.size
        if (allLoaded) return
        // Skips the call while a load is already running, so the same page is not requested twice.
        if (loadingTrigger.value == true) return

        val productId = this.productId
        // An empty id does nothing. An id that was never set throws, because productId is
        // lateinit.
        if (productId.isNotEmpty()) {
            val timer = s(10L, TimeUnit.MILLISECONDS, computationScheduler)
            val flatMap = j_2(
                timer,
                MappingFunction({ _: Long ->
                    // the next page starts after the items already held at the time the timer fires
                    val size = this@ReviewUseCaseImpl.reviewData?.reviewItems?.size ?: 0
                    // Pages hold 20 items and start at the count already held, e.g. offset 40
                    // after two pages.
                    reviewDataManager.updateReviews(this@ReviewUseCaseImpl.productId, 20, size)
                }, 19)
            )
            subscribeWithLoading(flatMap, { fetchReviews() }, 1)
        }
    }

    override fun review2(): m_2<ReviewBusinessModel> {
        val cache = reviewDataManager.observeReviews(productId)

        val merged = g0_2(cache, MappingFunction({ data: ReviewBusinessModel ->
            val existingItems = reviewData?.reviewItems ?: emptyList()
            val newItems = data.reviewItems
            ReviewBusinessModel(
                reviewItems = a0_2.L(newItems, existingItems),
                total = data.total,
                reviewRating = data.reviewRating
            )
        }, 20))

        // Each merged model is stored in reviewData, which fetchReviews reads for the offset and
        // the all-loaded check.
        return m_2(merged, FunctionConsumer({ data: ReviewBusinessModel ->
            reviewData = data
        }, 24), `is`.a_2.d, `is`.a_2.c)
    }
}
