package app.store

import app.store.SelectedStoreUpdates as DeviceInfoRepository
import data.Observable2
import app.account.presenter.StreamsHolder
import app.store3.StoreListItem
import storeselection.StoreSelection
import io.reactivex.rxjava3.core.Observable

/**
 * View contract where consent state is held as a StoreSelection.
 */
interface ConsentView : StreamsHolder {
    fun observeSelectedStoreUpdates(): DeviceInfoRepository

    fun getSelectedStore(): StoreSelection

    fun setSelectedStore(state: StoreSelection)

    fun observeStoreList(): Observable2

    fun updateSelectedStore(forceFetch: Boolean)

    /**
     * Refreshes the selected store (updateSelectedStore); with forceFetch the store is looked up
     * again.
     */
    fun update(forceFetch: Boolean) = updateSelectedStore(forceFetch)

    fun observeState(): Observable<StoreSelection>

    /** The current selection, once, at subscription (the membership screen merges it with [observeState]). */
    fun getStoreSelection(): Observable<StoreSelection> = Observable.fromCallable { getSelectedStore() }

    /** Shows or hides the store selection banner. */
    fun setStoreSelectionVisible(visible: Boolean) = updateSelectedStore(visible)

    /**
     * Only storeCode is required; pageId, device and screen may be null.
     */
    fun observeRecommendedStores(pageId: String?, storeCode: String, device: String?, screen: String?): Observable<*>

    fun handleEvent(item: StoreListItem)

    fun observeInventory(): Observable2

    /**
     * Every argument except isLoadMore may be passed as null.
     */
    fun updateSettings(onlineOrder: Boolean?, stockOnly: Boolean?, latitude: String?, longitude: String?, keyword: String?, sizeCodes: String?, isLoadMore: Boolean)

    fun saveSettings(l2Id: String, storeCode: String?, area: String?, keyword: String?, latitude: String?, longitude: String?, storeType: String?, serviceType: String?, query: String?, clientId: String?, inStockOnly: Boolean?, imageSize: Int?, isLoadMore: Boolean)
}
