package com.dorritor.ja.catalogue.screen.order.businessmodel

/**
 * One item (shipment) of an order detail, with its product lines.
 */
data class Items(
    val products: List<Products>?,
)
