package com.dorritor.ja.catalogue.screen.order.businessmodel

/**
 * A product line of an order detail: its quantity and image URL.
 */
data class Products(
    val quantity: Int?,
    val image: String?,
)
