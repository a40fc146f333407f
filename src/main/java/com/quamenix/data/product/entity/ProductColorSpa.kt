package com.quamenix.data.product.entity

/**
 * A colour as the server gives it; display.showFlag false means the colour is hidden.
 */
data class ProductColorSpa(
    val code: String?,
    val displayCode: String?,
    val filterCode: String?,
    val name: String?,
    val display: ProductDisplay
)
