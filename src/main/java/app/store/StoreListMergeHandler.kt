package app.store

import app.store3.StoreListBusinessModel
import kotlin.jvm.functions.Function1

class StoreListMergeHandler(
    private val self: SelectedStorePresenter
) : Function1<StoreListBusinessModel, StoreListBusinessModel> {

    override fun invoke(newStoreListModel: StoreListBusinessModel): StoreListBusinessModel {

        // Earlier stores are kept only when the new page has a non-zero offset
        val offset = newStoreListModel.offset
        val cachedStores = self.cachedStoreList?.stores.takeIf { offset != null && offset != 0 } ?: emptyList()
        // Cached stores come first and new ones follow them.
        val mergedStores = cachedStores + (newStoreListModel.stores ?: emptyList())
        val model = StoreListBusinessModel(
            newStoreListModel.totalCount,
            newStoreListModel.offset,
            newStoreListModel.limit,
            mergedStores
        )

        // The merged model becomes the cache, so the next non-zero offset appends everything
        // loaded so far.
        self.cachedStoreList = model

        return model
    }
}
