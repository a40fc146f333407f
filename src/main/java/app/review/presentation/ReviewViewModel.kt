package app.review.presentation

import androidx.databinding.o_2
import app.error.BaseErrorViewModel
import app.review.ReviewItem
import app.review.ReviewRatingItem
import bt.a_2
import bt.b_2
import es.q_2
import paging.adapter.PagingState

class ReviewViewModel(
    useCase: ReviewUseCase,
    val observeOnScheduler: q_2,
    val subscribeOnScheduler: q_2
) : BaseErrorViewModel(useCase) {

    private val reviewUseCase = useCase

    var productId: String? = null

    /**
     * eventSubject carries paging states and failures. reviewsSubject carries the mapped review
     * list.
     */
    val eventSubject = b_2.create<PagingState>()
    val messageSubject = b_2.create<String>()
    val reviewsSubject = a_2.z<List< ReviewItem>>()
    val ratingLiveData = o_2<ReviewRatingItem>()
}
