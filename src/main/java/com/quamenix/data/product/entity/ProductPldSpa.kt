package com.quamenix.data.product.entity

/**
 * A length (pld) as the server gives it; display.showFlag false means it is hidden.
 */
data class ProductPldSpa(
    val code: String?,
    val displayCode: String?,
    val name: String?,
    val display: ProductDisplay
)
