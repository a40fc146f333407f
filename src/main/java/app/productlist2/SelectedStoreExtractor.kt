package app.productlist2

import storeselection.StoreSelection

/**
 * Reads the id of the selected store ("" when none is selected) from a store selection.
 */
object SelectedStoreExtractor : (StoreSelection) -> String {
    override fun invoke(selection: StoreSelection): String = selection.storeId
}
