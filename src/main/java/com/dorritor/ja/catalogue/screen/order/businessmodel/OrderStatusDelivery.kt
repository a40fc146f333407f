package com.dorritor.ja.catalogue.screen.order.businessmodel

/**
 * How an order is delivered: the method (OrderMethodType's API names), the convenience store chain
 * (location), the delivery window in epoch seconds, what the user chose for it, where an
 * unattended parcel is left, and the store names for store pickup.
 */
data class OrderStatusDelivery(
    val methodType: String? = null,
    val location: String? = null,
    val deliveryDateFrom: Long? = null,
    val deliveryDateTo: Long? = null,
    val userSelected: String? = null,
    val unattendedDeliveryType: String? = null,
    val deliveryStoreName: String? = null,
    val storeName: String? = null,
)
