/*
 * Wraps a StoreSelectionViewModel so that each StoreListBusinessModel passed to it is handed, with
 * that view model, to StoreSelectionViewModel.publishStores.
 */
package app.store

import app.store3.StoreListBusinessModel
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import kotlin.jvm.functions.Function1

class BusinessModelApplier(
    private val self: StoreSelectionViewModel
) : Function1<StoreListBusinessModel, Unit> {

    override fun invoke(businessModel: StoreListBusinessModel) {
        StoreSelectionViewModel.publishStores(self, businessModel)
    }
}
