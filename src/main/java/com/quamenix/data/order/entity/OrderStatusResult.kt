package com.quamenix.data.order.entity

import app.data.Pagination
import com.dorritor.ja.catalogue.screen.order.businessmodel.NormalizedOrderStatusData

/**
 * One page of order statuses; pagination is null when the orders do not come from a paged
 * request (the Dart side's cached list, for one).
 */
data class OrderStatusResult(
    val orders: List<NormalizedOrderStatusData>,
    val pagination: Pagination?
)
