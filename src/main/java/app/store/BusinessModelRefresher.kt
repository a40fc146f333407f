/*
 * Does the same forwarding as BusinessModelApplier: each StoreListBusinessModel it receives goes
 * to StoreSelectionViewModel.publishStores along with its view model.
 */
package app.store

import app.store3.StoreListBusinessModel
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import kotlin.jvm.functions.Function1

class BusinessModelRefresher(
    private val self: StoreSelectionViewModel
) : Function1<StoreListBusinessModel, Unit> {

    override fun invoke(businessModel: StoreListBusinessModel) {
        StoreSelectionViewModel.publishStores(self, businessModel)
    }
}
