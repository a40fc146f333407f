/*
 * Callback that stores each store list result's totalCount in the view model's selectedTabIndex.
 */
package store.list

import app.store3.StoreListBusinessModel

class ItemCountUpdater(private val viewModel: StoreListViewModel): (StoreListBusinessModel) -> Unit {

    override fun invoke(p1: StoreListBusinessModel) {
        viewModel.selectedTabIndex.set(p1.totalCount)
    }
}
