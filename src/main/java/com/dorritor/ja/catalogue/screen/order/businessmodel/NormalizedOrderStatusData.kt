package com.dorritor.ja.catalogue.screen.order.businessmodel

/**
 * One order's status as the Dart side and the order list share it (stored as JSON in the order
 * status cache). Every field may be absent from that JSON.
 */
data class NormalizedOrderStatusData(
    val orderNo: String? = null,
    val status: String? = null,
    val orderDate: String? = null,
    val currency: CurrencyEntityData? = null,
    val pickUpStore: PickUpStore? = null,
    val preOrderDeliveryTime: OrderStatusPreOrderDeliveryTimeData? = null,
)
