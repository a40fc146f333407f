/*
 * Turns recommended stores into StoreListItem rows tagged SortMode.RECOMMEND and publishes them on
 * the view model's cachedStoresSubject. A null store list gives an empty list. isSearching is set
 * to true only when at least one row remains after filtering.
 */
package app.store

import app.account.presenter.SortMode
import app.account.presenter.StockStatus2 as StockStatus
import app.store3.StoreListItem
import app.storesearch.RecommendedStores
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import logging.Logger
import kotlin.jvm.functions.Function1

class RecommendedStoresUpdater(
    private val self: StoreSelectionViewModel
) : Function1<RecommendedStores, Unit> {

    override fun invoke(businessModel: RecommendedStores) {

        val list = businessModel.storeList

        val data = if (list == null) {
            emptyList()
        } else {
            // The seventh argument carries the store's stock status only when hasSelectedStore is
            // true; otherwise it is null.
            list.map { store ->
                StoreListItem(
                    store.displayText,
                    null,
                    null,
                    null,
                    null,
                    null,
                    if (self.hasSelectedStore) store.stockStatus?.stockStatus else null,
                    store.orderAndPickFlag,
                    false,
                    store.stockStatus?.storeInvPurchaseAvailable,
                    store.g1ImsStoreId6,
                    store.businessStatus,
                    SortMode.RECOMMEND
                )
            }
        }
            .filter { item ->
                !if (self.hasSelectedStore) {
                    // With a selected store, this removes rows that are NOT_AVAILABLE or NG_STORE,
                    // or that share the empty item's g1ImsStoreId6.
                    item.stockStatus == StockStatus.NOT_AVAILABLE || item.g1ImsStoreId6 == self.emptyItem().g1ImsStoreId6 || item.stockStatus == StockStatus.NG_STORE
                } else {
                    // Without a selected store, only the row whose ID matches the empty item's is
                    // removed.
                    item.g1ImsStoreId6 == self.emptyItem().g1ImsStoreId6
                }
            }

        self.isSearching.set(data.isNotEmpty())
        self.cachedStoresSubject.onNext(data)
        Logger.debug("recommended vm : $data")
    }
}
