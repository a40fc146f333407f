package com.quamenix.data.order.entity.local

import com.dorritor.ja.catalogue.screen.order.businessmodel.NormalizedOrderStatusData
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The order statuses kept on the device, with the time (epoch milliseconds) at which they were
 * stored.
 */
@Entity
class OrderStatusCache(
    var orderStatuses: List<NormalizedOrderStatusData> = emptyList(),
    var cachedAt: Long = 0L
) {
    /** The box id (ObjectBox). */
    @Id var id: Long = 0
}
