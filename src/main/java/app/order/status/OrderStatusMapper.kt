/*
 * Turns a pair of freshly fetched order statuses and optional cached statuses into an
 * OrderStatusBusinessModel. Each entry is converted with toData, and the pagination is passed
 * through unchanged.
 */
package app.order.status

import app.data.Converter
import com.quamenix.data.order.entity.OrderStatusResult
import com.quamenix.data.order.entity.local.OrderStatusCache
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderStatusBusinessModel
import com.dorritor.ja.catalogue.screen.order.businessmodel.toData

class OrderStatusMapper : Converter<OrderStatusBusinessModel, Any> {

    override fun convert(entity: Any): OrderStatusBusinessModel {
        // This cast smart-casts entity to a Pair for the lines below, and throws
        // ClassCastException for any other type.
        entity as Pair<OrderStatusResult, OrderStatusCache?>
        val orders = entity.first.orders.map { it.toData() }
        // Null, not empty, when there is no cache or it holds no statuses.
        val cachedOrders = entity.second?.orderStatuses?.map { rawOrder ->
            rawOrder.toData()
        }
        val pagination = entity.first.pagination
        return OrderStatusBusinessModel(orders, cachedOrders, pagination)
    }
}
