/*
 * Holds a store search result, keeping the total count and only the stores not marked NG_STORE.
 */
package app.storesearch

import app.account.presenter.StockStatus2
import java.util.ArrayList

data class SearchStoreBusinessModel(
    val totalCount: Int,
    private val stores: List<SearchStoreItemBusinessModel>
) {
    val allStores: List<SearchStoreItemBusinessModel>

    init {
        // totalCount is not adjusted, so it can exceed allStores.size.
        allStores = stores.filter { item -> item.stockStatus != StockStatus2.NG_STORE }
    }
}
