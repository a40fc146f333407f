/*
 * After each page, hides loading when the store count is at most the offset, and otherwise
 * advances pageIndex. Null stores count as 0, and a null offset throws.
 */
package app.store

import app.store3.StoreListBusinessModel
import kotlin.jvm.functions.Function1

class ResultCountCheckAction(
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
