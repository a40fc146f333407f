package review

import app.account.presenter.ErrorInfo
import app.review.ReviewItem
import app.review.presentation.ReviewUseCase
import com.quamenix.design.paging.PagingAdapter
import io.reactivex.rxjava3.core.Observable
import paging.adapter.LoadMoreSignal

/**
 * One update of the review list as ReviewFragment applies it: the reviews held so far (they
 * replace the shown list), whether all of the product's reviews are held, and the failure if any.
 */
class ReviewListState(
    val reviews: List<ReviewItem>,
    val replaceItems: Boolean,
    val ended: Boolean,
    val exception: Throwable?
)

/** A failed load as ReviewFragment shows it: the error, and whether nothing is held to show instead. */
class ReviewErrorState(val msgKey: ErrorInfo, val onNoCache: Boolean)

/**
 * The reviews of the use case's product (review2: every page fetched so far), as list states.
 * All are held once the items reach the total the server gives.
 */
fun ReviewUseCase.review(): Observable<ReviewListState> =
    review2().map { model ->
        val total = model.total
        ReviewListState(model.reviewItems, true, total != null && model.reviewItems.size >= total, null)
    }

/** The use case's failures, as the review screen shows them. */
fun ReviewUseCase.errorSignal(): Observable<ReviewErrorState> =
    errorStates().map { ReviewErrorState(it, true) }

/** The list's request for the next page (loadMoreSignal). */
val PagingAdapter<*>.loadMore: Observable<LoadMoreSignal> get() = loadMoreSignal
