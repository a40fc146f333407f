/*
 * Turns a boolean into a paging state on the view model's sortOptionSubject: false emits a new
 * LoadedState and true emits a new CompletedState, one per call.
 */
package app.store

import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import paging.adapter.CompletedState
import paging.adapter.LoadedState
import kotlin.jvm.functions.Function1

class LoadingStateUpdater(
    private val self: StoreSelectionViewModel
) : Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        self.sortOptionSubject.onNext(
            if (!it) {
                LoadedState()
            } else {
                CompletedState()
            }
        )
    }
}
