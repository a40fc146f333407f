/*
 * Translates the loading flag into a paging state on the view model's event stream: false emits
 * LoadedState and true emits CompletedState.
 */
package app.review.presentation

import kotlin.jvm.internal.Lambda
import paging.adapter.CompletedState
import paging.adapter.LoadedState
import paging.adapter.PagingState

internal class ReviewStateEmitter(private val viewModel: ReviewViewModel)
    : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(isLoading: Boolean) {
        val state: PagingState = if (!isLoading) LoadedState()
        else CompletedState()

        viewModel.eventSubject.onNext(state)
    }
}
