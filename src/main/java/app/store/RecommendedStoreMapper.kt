/*
 * Merges stock data from a store list into the recommended stores. The store list is first indexed
 * by store ID. Each recommended store then takes the indexed status and purchase flag when its ID
 * matches, and otherwise keeps its own. Stores left with no stock status, or with EMPTY or
 * NG_STORE, are dropped. The result is then logged and wrapped.
 */
package app.store

import app.account.presenter.StockStatus2 as StockStatus
import app.store3.StoreListBusinessModel
import app.storesearch.RecommendedStore
import app.storesearch.RecommendedStores
import logging.Logger
import stock.StoreStatus
import kotlin.jvm.functions.Function1

object RecommendedStoreMapper : Function1<Pair<StoreListBusinessModel, RecommendedStores>, RecommendedStores> {

    override fun invoke(
        storeList: Pair<StoreListBusinessModel, RecommendedStores>
    ): RecommendedStores {
        val namedStoredList = storeList.first
        val recommendedResponse = storeList.second

        // The map is keyed by g1ImsStoreId6, so a later named store with the same ID overwrites an
        // earlier one.
        val map = hashMapOf<String, StoreStatus>()

        namedStoredList.namedStores?.forEach { store ->
            val g16 = store.g1ImsStoreId6
            val status = store.stockStatus
            val purchase = store.orderAndPickFlag
            // A named store that lacks any of these three values is not indexed, so a recommended
            // store with the same ID keeps its own data.
            if (g16 != null && status != null && purchase != null) {
                map[g16] = StoreStatus(purchase, status)
            }
        }

        return recommendedResponse.storeList
            .map { store ->
                val stockStatusForNamedStore = map[store.g1ImsStoreId6]
                val stockStatus = stockStatusForNamedStore ?: store.stockStatus
                // The purchase option falls back to the store's own orderAndPickFlag when no ID
                // matches or when the matched storeInvPurchaseAvailable is null.
                val purchaseOption = stockStatusForNamedStore?.storeInvPurchaseAvailable ?: store.orderAndPickFlag
                RecommendedStore(
                    storeId = store.storeId,
                    storeName = store.storeName,
                    g1ImsStoreId6 = store.g1ImsStoreId6,
                    stockStatus = stockStatus,
                    displayedStoreType = store.displayedStoreType,
                    businessStatusComment = store.businessStatusComment,
                    irregularOpenTimeComment = store.irregularOpenTimeComment,
                    businessStatus = store.businessStatus,
                    orderAndPickFlag = purchaseOption,
                    isAlsoRecommendedStore = store.isAlsoRecommendedStore
                )
            }
            .filterNot { it.stockStatus == null || it.stockStatus.stockStatus == StockStatus.EMPTY || it.stockStatus.stockStatus == StockStatus.NG_STORE }
            .apply { Logger.debug("recommended : $this") }
            .let(::RecommendedStores)
    }

}
