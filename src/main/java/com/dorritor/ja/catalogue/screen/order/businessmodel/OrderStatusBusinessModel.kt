package com.dorritor.ja.catalogue.screen.order.businessmodel

import app.data.Pagination

/**
 * One loaded page of orders, with the orders stored on the device before it (null when none were
 * stored) and the page's pagination.
 */
data class OrderStatusBusinessModel(
    val orders: List<NormalizedOrderStatusData>,
    val previousOrders: List<NormalizedOrderStatusData>?,
    val pagination: Pagination?,
)
