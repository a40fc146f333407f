/*
 * Runs the same check: with 40 stores and offset 20, pageIndex is incremented, while with 20
 * stores and offset 20, loading is hidden.
 */
package app.store

import app.store3.StoreListBusinessModel
import kotlin.jvm.functions.Function1

class ResultCountChecker(
    private val self: SelectedStorePresenter
) : Function1<StoreListBusinessModel, Unit> {

    override fun invoke(newModel: StoreListBusinessModel) {
        if ((newModel.stores?.size ?: 0) <= newModel.offset!!) {
            self.hideLoading()
        } else {
            ++self.pageIndex
        }
    }
}
