/*
 * Callback that emits its fixed category on the view model's categoryClicks each time it runs,
 * ignoring the InstanceHolder it receives.
 */
package store.list

import app.config.InstanceHolder

class CategorySelectedHandler(private val viewModel: StoreListViewModel,
                              private val category: FilterCategory): (InstanceHolder) -> Unit {

    override fun invoke(p1: InstanceHolder) {
        viewModel.categoryClicks.onNext(category)
    }
}
