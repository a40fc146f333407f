package com.quamenix.data.product.entity

/**
 * A length (pld) choice of a product, like ProductSize.
 */
data class ProductPld(
    val code: String?,
    val displayCode: String?,
    val name: String?,
    val hidden: Boolean?
)
