/*
 * Turns a load error into a paging failure that carries the error type's value, and publishes it
 * on the view model's event stream.
 */
package app.review.presentation

import app.account.presenter.ErrorInfo
import kotlin.jvm.internal.Lambda
import paging.adapter.PagingFailure

internal class RatingSelectionHandler(private val viewModel: ReviewViewModel)
    : Lambda<Unit>(1), Function1<ErrorInfo, Unit> {

    override fun invoke(error: ErrorInfo) {
        viewModel.eventSubject.onNext(PagingFailure(error.type.value))
    }
}
