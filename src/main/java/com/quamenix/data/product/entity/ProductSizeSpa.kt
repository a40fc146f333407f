package com.quamenix.data.product.entity

/**
 * A size as the server gives it; display.showFlag false means the size is hidden.
 */
data class ProductSizeSpa(
    val code: String?,
    val displayCode: String?,
    val name: String?,
    val display: ProductDisplay
)
