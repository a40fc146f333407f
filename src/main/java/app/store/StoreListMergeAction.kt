/*
 * Builds the next StoreListBusinessModel from the new page's totalCount, offset and limit. When
 * the offset is non-zero, the presenter's cached stores are placed before the new ones, and the
 * result is saved as cachedStoreList. Example: 20 cached stores plus a page at offset 20 with 20
 * stores gives 40, while offset 0 gives just the 20 new ones.
 */
package app.store

import app.store3.StoreListBusinessModel
import kotlin.jvm.functions.Function1

class StoreListMergeAction(
    private val self: SelectedStorePresenter
) : Function1<StoreListBusinessModel, StoreListBusinessModel> {

    override fun invoke(newModel: StoreListBusinessModel): StoreListBusinessModel {
        val model: StoreListBusinessModel
        val stores = newModel.stores ?: emptyList()
        // A null or zero offset starts a fresh list; otherwise the new stores follow the cached ones.
        val storesFromCachedStores = if (newModel.offset == null || newModel.offset == 0) {
            emptyList()
        } else {
            self.cachedStoreList?.stores ?: emptyList()
        }
        StoreListBusinessModel(
            newModel.totalCount,
            newModel.offset,
            newModel.limit,
            storesFromCachedStores + stores
        ).also {
            model = it
        }
        self.cachedStoreList = model
        return model
    }
}
