package store.list

import app.account.presenter.StoreSize
import app.account.presenter.StreamsHolder
import app.store3.StoreAreaBusinessModel
import app.store3.StoreListBusinessModel
import es.l_2
import ps.b0_2
import ps.t_2

/**
 * Supplies area, store, loading and filter-state streams, plus commands that start searches,
 * toggle loading and reset filters.
 */
interface StoreListUseCase: StreamsHolder {

    fun observeAreas(): l_2<StoreAreaBusinessModel>

    fun observeStores(): b0_2<StoreListBusinessModel>

    fun observeScreenState(): t_2<*>

    fun observeLoading(): l_2<Boolean>

    fun observeFilterState(): b0_2<Pair<String, Boolean>>

    /**
     * isPickup defaults to false and parkingFlag to null. StoreListViewModel passes null in place
     * of sentinel selections.
     */
    fun searchStores(key: String, skuCode: String?, defaultArea: String?, keyword: String?,  area1: String?, area2: String?, storeSize: StoreSize?, storeFilterType: String?, isPickup: Boolean = false, parkingFlag: Int? = null)

    fun setLoading(isFilterLoading: Boolean)

    fun resetFilters()

}
