/*
 * For each NetworkState, wraps the value of its connectionState in a PagingFailure and pushes that
 * onto the view model's sortOptionSubject.
 */
package app.store

import app.account.presenter.NetworkState
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import paging.adapter.PagingFailure
import kotlin.jvm.functions.Function1

class ErrorCodeUpdater(
    private val self: StoreSelectionViewModel
) : Function1<NetworkState, Unit> {

    override fun invoke(it: NetworkState) {
        self.sortOptionSubject.onNext(PagingFailure(it.connectionState.value))
    }
}
