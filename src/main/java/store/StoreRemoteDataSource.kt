/*
 * Contract for network lookups: one store's detail by g1ImsStoreId6, and the store areas, each
 * returned as a Single.
 */
package store

import com.quamenix.data.store.entity.StoreArea
import com.quamenix.data.store.entity.StoreDetail
import io.reactivex.rxjava3.core.Single

interface StoreRemoteDataSource {
    fun fetchStoreDetail(g1ImsStoreId6: String, includeClosed: Boolean): Single<StoreDetail>
    fun fetchStoreAreas(): Single<StoreArea>
}
