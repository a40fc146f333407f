/*
 * Stores and broadcasts a store selection on the view model when it changes the store.
 */
package app.account.presenter

import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel
import storeselection.StoreSelection

class StoreSelectionUpdater(private val viewModel: FlutterSingleContainerViewModel) : (StoreSelection) -> Unit {
    override fun invoke(storeSelection: StoreSelection) {
        viewModel.apply {
            // Equal storeId: neither currentStore nor storeSelectionState changes.
            if (currentStore.storeId != storeSelection.storeId) {
                currentStore = storeSelection
                storeSelectionState.onNext(storeSelection)
            }
        }
    }

}
