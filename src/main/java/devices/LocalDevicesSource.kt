package devices

import com.quamenix.data.order.entity.local.OrderStatusCache
import io.objectbox.Box

/**
 * The order statuses kept on the device, in their ObjectBox box: one row, the last saved.
 */
class LocalDevicesSource(private val box: Box<OrderStatusCache>) {

    /** Keeps the statuses in place of the ones saved before. */
    fun saveOrderStatus(orderStatusCache: OrderStatusCache) {
        box.store.runInTx {
            box.removeAll()
            orderStatusCache.id = 0
            box.put(orderStatusCache)
        }
    }

    /** The statuses saved last, or null when none are kept. */
    fun getOrderStatusCache(): OrderStatusCache? = box.query().build().use { it.findFirst() }

    fun clear() {
        box.removeAll()
    }
}
