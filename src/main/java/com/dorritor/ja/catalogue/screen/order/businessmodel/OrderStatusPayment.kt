package com.dorritor.ja.catalogue.screen.order.businessmodel

/**
 * One payment of an order: whether it is paid, its type (OrderPaymentType's API names) and the
 * time by which it must be paid, in epoch seconds.
 */
data class OrderStatusPayment(
    val paidFlag: Boolean? = null,
    val type: String? = null,
    val expiryDatetime: Long? = null,
)
