/*
 * Contract for the local store cache: save one store, observe one by numeric id, or clear
 * everything.
 */
package store

import com.quamenix.data.store.entity.Store
import io.reactivex.rxjava3.core.Observable

interface StoreLocalDataSource {

    /** 店舗データを保存 */
    fun putStore(store: Store): Long

    /** 店舗データを一件読み出し */
    fun getStore2(id: Long): Observable<Store>

    fun clear()
}
