package com.quamenix.data.order.entity

/**
 * An order's detail as the order API gives it: its number, items with their product lines, the
 * delivery window (epoch milliseconds) and the pickup store.
 */
data class OrderDetailResult(
    val no: String? = null,
    val items: List<Item>? = null,
    val delivery: Delivery? = null,
    val pickUpStore: PickUpStore? = null,
) {
    data class Item(val products: List<Product>? = null)

    data class Product(val quantity: Int? = null, val image: String? = null)

    data class Delivery(val deliveryDateFrom: Long? = null, val deliveryDateTo: Long? = null)

    data class PickUpStore(val id: String? = null, val name: String? = null, val pickupLocation: String? = null)
}
