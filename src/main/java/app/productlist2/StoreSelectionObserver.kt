package app.productlist2

import androidx.databinding.ObservableBoolean
import storeselection.StoreSelection

/**
 * Follows the selected store: the fulfillment type is derived again for the new selection, and
 * once a list has been shown the products are loaded again for it. showSearchResult tells whether
 * a store is selected.
 */
class StoreSelectionObserver(
    private val showSearchResult: ObservableBoolean,
    private val viewModel: ProductListBaseViewModel
) : (StoreSelection) -> Unit {
    private var lastStoreId: String? = null

    override fun invoke(storeSelection: StoreSelection) {
        val storeId = storeSelection.g1ImsStoreId6
        showSearchResult.set(storeId.isNotEmpty())
        val previousStoreId = lastStoreId
        lastStoreId = storeId
        // The first selection only records the store; a later change reloads the list.
        if (previousStoreId == null || previousStoreId == storeId) return
        with(viewModel) {
            currentFulfillmentType = getFulfillmentType()
            fulfillmentTypeObservable.set(currentFulfillmentType)
            loadProducts(true, false)
        }
    }
}
