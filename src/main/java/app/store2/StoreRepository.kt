package app.store2

import app.account.presenter.StreamsHolder
import app.store3.StoreAreaBusinessModel
import app.storedetail.StoreDetail2
import es.g
import ms.n_2
import ms.p_2
import qs.t_2
import store.StoreDataManager

interface StoreRepository : StreamsHolder {
    val storeDataManager: StoreDataManager<StoreAreaBusinessModel, StoreDetail2>

    /**
     * Default implementation, so implementers only supply storeDataManager.
     */
    fun fetchStore(storeId: String): p_2<*> {
        val source = storeDataManager.fetchStoreDetail(storeId, false)
        // Turns the fetch into a flowable and retries it once.
        val flowable: g<StoreDetail2> = if (source is js.b_2<*>) {
            // The cast checks only the raw type; the element type is erased and not verified.
            @Suppress("UNCHECKED_CAST")
            (source as js.b_2<StoreDetail2>).b()
        } else {
            t_2(source)
        }
        return p_2(n_2(flowable))
    }
}
