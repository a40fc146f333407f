/*
 * Caches stores in an ObjectBox box. Each row is keyed by the numeric form of the store's
 * g1ImsStoreId6, and the Store is serialized into the row's data field. putStore writes rows, and
 * getStore2 returns a live RxQuery stream that emits again when the matching row changes.
 */
package store

import android.util.Log
import app.data.DataSerializer
import app.data.Serializer
import com.quamenix.data.store.entity.Store
import com.quamenix.data.store.entity.local.StoreCache
import com.quamenix.data.store.entity.local.StoreCacheProperties
import io.objectbox.Box
import io.objectbox.rx3.RxQuery
import io.reactivex.rxjava3.core.Observable

class StoreLocalBox(private val box: Box<StoreCache>,
                    detailAdapter: DataSerializer<Store>,
                    searchAdapter: DataSerializer<Store>) : StoreLocalDataSource {

    private val detailAdapter: Serializer<Store> = detailAdapter

    override fun clear() = box.removeAll()

    /** 店舗データを保存 */
    override fun putStore(store: Store): Long {

        // A store without an id is not written, and 0 is returned instead of a box id.
        if (store.g1ImsStoreId6.isNullOrEmpty()) {
            return 0
        }

        // A non-numeric id falls back to key 0, so every such store shares one row.
        val cache = StoreCache(store.g1ImsStoreId6?.toLongOrNull() ?: 0,
                detailAdapter.serialize(store))

        // After the put, every cached row is queried only to log its data, so each write also
        // scans the whole box.
        return box.put(cache).apply { Log.d("StoreLocalBox", "putStore ${store.storeId}: " + box.query().build().use { it.find() }.map { it.data }) }
    }

    // Emits the cached store whenever the matching row changes
    override fun getStore2(id: Long): Observable<Store> = RxQuery.observable(box.query()
            .apply { equal(StoreCacheProperties.id, id) }
            .build())
            .filter { it.isNotEmpty() }
            .map { it.first() }
            .distinctUntilChanged()
            .map {
                Log.d("StoreLocalBox", "getStore : $id : " + it.id)
                // Only the first matching row is deserialized; the empty-list filter above keeps
                // first() from throwing.
                detailAdapter.deserialize(it.data)
            }
}
