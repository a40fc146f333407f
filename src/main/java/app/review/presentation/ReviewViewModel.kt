package app.review.presentation

import androidx.databinding.ObservableField
import app.error.BaseErrorViewModel
import app.review.ReviewItem
import app.review.ReviewRatingItem
import paging.adapter.PagingState
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class ReviewViewModel(
    useCase: ReviewUseCase,
    val observeOnScheduler: Scheduler,
    val subscribeOnScheduler: Scheduler
) : BaseErrorViewModel(useCase) {

    private val reviewUseCase = useCase

    var productId: String? = null

    /**
     * eventSubject carries paging states and failures. reviewsSubject carries the mapped review
     * list.
     */
    val eventSubject = PublishSubject.create<PagingState>()
    val messageSubject = PublishSubject.create<String>()
    val reviewsSubject = BehaviorSubject.create<List< ReviewItem>>()
    val ratingLiveData = ObservableField<ReviewRatingItem>()
}
