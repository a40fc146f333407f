package com.quamenix.data.product.entity

/**
 * One main or chip image of a product, keyed by the colour display code it shows.
 */
data class ProductImage(
    val colorDisplayCode: String?,
    val url: String?,
    val video: String?,
    val altText: String?,
    val sizeCode: String?,
    val models: List<Model>?,
    val showProductsInImageLink: Boolean?
)
