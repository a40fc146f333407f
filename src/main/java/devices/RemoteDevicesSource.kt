package devices

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.order.entity.OrderDetailResult
import com.quamenix.data.order.entity.OrderStatusResult
import io.reactivex.rxjava3.core.Single

/**
 * The order API as the order status data manager reads it: one page (1 for the first) of the
 * signed-in user's orders, and one order's detail.
 */
interface RemoteDevicesSource {
    fun fetchOrderStatus(page: Int): Single<OrderStatusResult>

    fun fetchOrderDetail(orderNo: String): Single<SPAResponseT<OrderDetailResult>>
}
