package com.quamenix.data.product.entity

/**
 * A colour of a similar product, as the similar-products answer gives it.
 */
data class SimilarProductColor(
    val code: String?,
    val displayCode: String?,
    val filterCode: String?,
    val name: String?,
    val display: ProductDisplay?
)
