package com.dorritor.ja.catalogue.screen.order.businessmodel

/**
 * The delivery window of an order detail (buy online, pick up): the dates in epoch milliseconds,
 * and the same dates as display text.
 */
data class OrderStatusDeliveryBop(
    val deliveryDateFrom: Long?,
    val deliveryDateTo: Long?,
    val deliveryDateFromText: String?,
    val deliveryDateToText: String?,
)
