/*
 * Maps the footer visibility flag to a banner state: a hidden footer emits a new LoadedState, and
 * a visible footer emits a new CompletedState.
 */
package app.home2

import com.dorritor.ja.catalogue.screen.home.HomeViewModel
import paging.adapter.CompletedState
import paging.adapter.LoadedState

class LoadingStateObserver(
    private val viewModel: HomeViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(isFooterVisible: Boolean) {
        viewModel.bannerSubject.onNext(if (isFooterVisible.not()) LoadedState() else CompletedState())
    }
}
