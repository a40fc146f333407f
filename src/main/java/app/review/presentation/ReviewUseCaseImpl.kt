/*
 * Loads product reviews page by page and keeps the pages merged. fetchReviews waits briefly, then
 * asks the repository for the next 20 reviews after those already held. review2 watches the
 * repository's cache, appends each emission to the held items and stores the result back in
 * reviewData. That stored value drives both the next offset and the check that everything is
 * loaded, so review2 must be subscribed for paging to advance, and setProductId must run before
 * either call.
 */
package app.review.presentation

import app.account.presenter.BaseViewModel
import app.config.NetworkStateObserver
import app.productlist2.MappingFunction
import app.review.ReviewBusinessModel
import app.review.ReviewCounts
import app.update.FunctionConsumer
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Single.timer as s
import review.data.ReviewRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable

class ReviewUseCaseImpl(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    private val computationScheduler: Scheduler,
    networkStateObserver: NetworkStateObserver,
    private val reviewDataManager: ReviewRepository<ReviewBusinessModel, ReviewCounts>
) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver), ReviewUseCase {

    /**
     * Because this is lateinit, calling fetchReviews or review2 before setProductId throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var productId: String
    private var reviewData: ReviewBusinessModel? = null

    /** Mirrors the loading state of BaseViewModel, so that fetchReviews can read its last value. */
    private val loadingTrigger = BehaviorSubject.create<Boolean>().also { loadingStates().subscribe(it) }

    /** Runs the call as executeCall does: loading shown while it runs, [retry] offered on failure. */
    @Suppress("UNUSED_PARAMETER")
    private fun subscribeWithLoading(call: Completable, retry: () -> Unit, kind: Int) = executeCall(call, retry)

    override fun setProductId(productId: String) {
        this.productId = productId
    }

    override fun fetchReviews() {
        val reviewData = this.reviewData
        // Loading stops once the held count matches the reported total, for example a total of 45
        // with 45 items held; a null total never matches, so loading continues.
        val allLoaded = reviewData != null && reviewData.total == reviewData.reviewItems.size
        if (allLoaded) return
        // The call is skipped while a previous load is still running, so the same offset is not
        // requested twice.
        if (loadingTrigger.value == true) return

        val productId = this.productId
        // An empty product id starts no request.
        if (productId.isNotEmpty()) {
            val timer = s(10L, TimeUnit.MILLISECONDS, computationScheduler)
            val flatMap = SingleFlatMapCompletable(
                timer,
                MappingFunction({ _: Long ->
                    // the next page starts after the items already held at the time the timer fires
                    val size = this@ReviewUseCaseImpl.reviewData?.reviewItems?.size ?: 0
                    // With 40 reviews held, this asks for 20 more starting at offset 40.
                    reviewDataManager.updateReviews(this@ReviewUseCaseImpl.productId, 20, size)
                }, 19)
            )
            // On failure, the retry runs fetchReviews again and repeats all of the checks above.
            subscribeWithLoading(flatMap, { fetchReviews() }, 1)
        }
    }

    override fun review2(): ObservableDoOnEach<ReviewBusinessModel> {
        val cache = reviewDataManager.observeReviews(productId)

        val merged = ObservableMap(cache, MappingFunction({ data: ReviewBusinessModel ->
            val existingItems = reviewData?.reviewItems ?: emptyList()
            val newItems = data.reviewItems
            // A page that the cache gives again (to a new subscriber) adds no review twice.
            ReviewBusinessModel(
                reviewItems = (existingItems + newItems).distinct(),
                total = data.total,
                reviewRating = data.reviewRating
            )
        }, 20))

        return ObservableDoOnEach(merged, FunctionConsumer({ data: ReviewBusinessModel ->
            reviewData = data
        }, 24), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
    }
}
