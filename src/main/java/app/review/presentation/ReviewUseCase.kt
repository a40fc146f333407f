/*
 * Declares the review operations that a view model drives: choosing a product, requesting the next
 * page and observing merged results.
 */
package app.review.presentation

import app.account.presenter.StreamsHolder
import app.review.ReviewBusinessModel
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach

interface ReviewUseCase : StreamsHolder {

    fun setProductId(productId: String)
    fun fetchReviews()
    fun review2(): ObservableDoOnEach<ReviewBusinessModel>
}
