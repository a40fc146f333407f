/*
 * Converts a network state into a paging failure and pushes it onto the view model's banner
 * stream.
 */
package app.home2

import app.account.presenter.NetworkState
import com.dorritor.ja.catalogue.screen.home.HomeViewModel
import paging.adapter.PagingFailure

class BadgeCountForwarder(
    private val viewModel: HomeViewModel
) : Function1<NetworkState, Unit> {
    override fun invoke(state: NetworkState) {
        // A null connection state still pushes a failure, with null errors.
        viewModel.bannerSubject.onNext(PagingFailure(errors = state.connectionState?.value))
    }
}
