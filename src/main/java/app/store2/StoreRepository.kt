/*
 * Loads one store's detail through storeDataManager as a single value, retrying once on failure,
 * as a default method that every implementing class inherits.
 */
package app.store2

import app.account.presenter.StreamsHolder
import app.store3.StoreAreaBusinessModel
import app.storedetail.StoreDetail2
import com.quamenix.data.store.entity.StoreDetail
import io.reactivex.rxjava3.core.Flowable as g
import store.StoreDataManager
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.fuseable.FuseToFlowable
import io.reactivex.rxjava3.internal.operators.flowable.FlowableRetryPredicate
import io.reactivex.rxjava3.internal.operators.flowable.FlowableSingleSingle
import io.reactivex.rxjava3.internal.operators.single.SingleToFlowable

interface StoreRepository : StreamsHolder {
    val storeDataManager: StoreDataManager<StoreAreaBusinessModel, StoreDetail2>

    /**
     * A source that can already supply a flowable is used directly, otherwise it is wrapped. The
     * retry predicate accepts every error, so any first failure resubscribes and a second failure
     * is passed on.
     */
    fun fetchStore(storeId: String): FlowableSingleSingle<*> {
        val source = storeDataManager.fetchStoreDetail(storeId, false)
        // Turns the fetch into a flowable and retries it once.
        val flowable: g<StoreDetail> = if (source is FuseToFlowable<*>) {
            @Suppress("UNCHECKED_CAST")
            (source as FuseToFlowable<StoreDetail>).fuseToFlowable()
        } else {
            SingleToFlowable(source)
        }
        return FlowableSingleSingle(FlowableRetryPredicate(flowable, 1, Functions.alwaysTrue()), null)
    }
}
