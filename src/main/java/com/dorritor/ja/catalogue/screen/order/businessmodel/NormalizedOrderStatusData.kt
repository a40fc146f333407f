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
    // The fields of the order status API (the order list reads them): the order number, sub-status,
    // delivery, payments, image, totals, payment at a store and the return flags.
    val no: String? = null,
    val subStatus: String? = null,
    val delivery: OrderStatusDelivery? = null,
    val payment: List<OrderStatusPayment>? = null,
    val image: String? = null,
    val showDeliveryStatusBar: Boolean? = null,
    val totalItems: Int? = null,
    val totalAmount: OrderStatusAmount = OrderStatusAmount(),
    val payAtStore: OrderPayAtStore? = null,
    val isProvisionalOrder: Boolean? = null,
    val returnableOrderFlag: Boolean? = null,
    val returnExistenceFlag: Boolean? = null,
    val returnDueDate: Long? = null,
)
