package com.quamenix.data.order.entity.local

import com.dorritor.ja.catalogue.screen.order.businessmodel.NormalizedOrderStatusData

/**
 * The order statuses kept on the device, with the time (epoch milliseconds) at which they were
 * stored.
 */
class OrderStatusCache(
    var orderStatuses: List<NormalizedOrderStatusData> = emptyList(),
    var cachedAt: Long = 0L
)
