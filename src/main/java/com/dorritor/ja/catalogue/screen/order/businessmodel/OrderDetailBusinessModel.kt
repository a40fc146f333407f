package com.dorritor.ja.catalogue.screen.order.businessmodel

/**
 * An order's detail: its number, items, delivery window, pickup store and the total quantity of
 * its products.
 */
data class OrderDetailBusinessModel(
    val no: String,
    val items: List<Items>,
    val delivery: OrderStatusDeliveryBop?,
    val pickUpStore: PickUpStore?,
    val totalQuantity: Int?,
)
