package com.quamenix.data.product.entity

/**
 * The next model (successor) of a product: its id and price group.
 */
data class NextModelProduct(
    val id: String?,
    val priceGroup: String?
)
