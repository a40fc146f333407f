/*
 * Declares the store list data source: streams for areas, stores, screen state, loading and filter
 * state, plus commands to search, set loading and reset filters. searchStores takes each filter as
 * a separate, mostly nullable argument, with isPickup defaulting to false and parkingFlag to null.
 */
package store.list

import app.account.presenter.StoreSize
import app.account.presenter.StreamsHolder
import app.store3.StoreAreaBusinessModel
import app.store3.StoreListBusinessModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide

interface StoreListUseCase: StreamsHolder {

    fun observeAreas(): Observable<StoreAreaBusinessModel>

    fun observeStores(): ObservableHide<StoreListBusinessModel>

    fun observeScreenState(): ObservableFilter<*>

    fun observeLoading(): Observable<Boolean>

    fun observeFilterState(): ObservableHide<Pair<String, Boolean>>

    fun searchStores(key: String, skuCode: String?, defaultArea: String?, keyword: String?,  area1: String?, area2: String?, storeSize: StoreSize?, storeFilterType: String?, isPickup: Boolean = false, parkingFlag: Int? = null)

    fun setLoading(isFilterLoading: Boolean)

    fun resetFilters()

}
