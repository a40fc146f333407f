package app.order.data

import com.quamenix.data.order.entity.local.OrderStatusCache
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The signed-in user's orders. S is the model of a loaded page of orders, D the model of an order's
 * detail.
 */
interface OrderStatusDataManager<S : Any, D : Any> {

    /** Loads one page (1 for the first) of orders; the page comes out on getOrderStatus. */
    fun fetchOrderStatus(page: Int): Completable

    /** Each page that fetchOrderStatus loads. */
    fun getOrderStatus(): Observable<S>

    /** The errors of the loads. */
    fun errorObservable(): Observable<Throwable>

    /** The detail of the order numbered orderNo. */
    fun fetchOrderDetail(orderNo: String): Single<D>

    /** Keeps the given order statuses on the device in place of the ones kept before. */
    fun saveOrderStatus(orderStatusCache: OrderStatusCache)

    /** The order statuses kept on the device, or null when none are. */
    fun getOrderStatusCache(): OrderStatusCache?

    /** Forgets the order statuses kept on the device. */
    fun clear(): Completable
}
