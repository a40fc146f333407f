package app.review.presentation

import androidx.databinding.ObservableField
import app.error.BaseErrorViewModel
import app.review.ReviewItem
import app.review.ReviewRatingItem
import app.account.presenter.ErrorInfo
import io.reactivex.rxjava3.core.Observable
import paging.adapter.PagingFailure
import paging.adapter.PagingState
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class ReviewViewModel(
    useCase: ReviewUseCase,
    val observeOnScheduler: Scheduler,
    val subscribeOnScheduler: Scheduler
) : BaseErrorViewModel(useCase) {

    val reviewUseCase = useCase

    lateinit var productId: String

    /**
     * eventSubject carries paging states and failures. reviewsSubject carries the mapped review
     * list.
     */
    val eventSubject = PublishSubject.create<PagingState>()
    val messageSubject = PublishSubject.create<String>()
    val reviewsSubject = BehaviorSubject.create<List< ReviewItem>>()
    val ratingLiveData = ObservableField<ReviewRatingItem>()

    /** The review list that the screen shows. */
    val reviewItems: Observable<List<ReviewItem>> get() = reviewsSubject.hide()

    /** The paging states and failures that the screen's list applies. */
    val pagingStatusSignal: Observable<PagingState> get() = eventSubject.hide()

    /** A load that starts or ends, as a paging state (ReviewStateEmitter). */
    fun updateLoadingState(isLoading: Boolean) = ReviewStateEmitter(this).invoke(isLoading)

    /** A failed load, as a paging failure of its kind (RatingSelectionHandler). */
    @Suppress("UNUSED_PARAMETER")
    fun showError(error: ErrorInfo, onNoCache: Boolean) = RatingSelectionHandler(this).invoke(error)

    /**
     * One answer of the use case: the items replace the list or are added after it; a failed
     * answer also shows the failure.
     */
    fun fetchReviews(newItems: List<ReviewItem>, replaceItems: Boolean, ended: Boolean, exception: Throwable?) {
        val items = if (replaceItems) newItems else (reviewsSubject.value ?: emptyList()) + newItems
        reviewsSubject.onNext(items)
        if (exception != null) eventSubject.onNext(PagingFailure(ErrorInfo.ConnectionState.DEFAULT.value))
    }
}
