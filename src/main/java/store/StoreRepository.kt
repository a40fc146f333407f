/*
 * Contract that is generic over the area and store types handed to callers. It lets callers read
 * or fetch one store, refresh one store or the areas, and watch the areas as a stream.
 */
package store

import com.quamenix.data.store.entity.StoreDetail
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface StoreRepository<StoreAreaT : Any, StoreT : Any> {
    /** 店舗取り出し */
    fun getStore(g1ImsStoreId6: String): Observable<StoreT>

    /** 店舗取り出し */
    fun fetchStoreDetail(g1ImsStoreId6: String, includeClosed: Boolean): Single<StoreDetail>

    /** Store一件を更新 */
    fun refreshStoreDetail(g1ImsStoreId6: String): Completable

    /** リージョンを更新 */
    fun refreshStoreAreas(): Completable

    /** リージョンを監視 */
    fun observeStoreAreas(): Observable<StoreAreaT>
}
