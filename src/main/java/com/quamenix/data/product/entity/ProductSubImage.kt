package com.quamenix.data.product.entity

/**
 * A sub image (or video) of a product detail. A list item keeps only the first model's size key
 * and size code; a detail keeps its whole model list.
 */
data class ProductSubImage(
    val image: String?,
    val video: String?,
    val modelSizeKey: String?,
    val sizeCode: String?,
    val models: List<Model>?,
    val showProductsInImageLink: Boolean?
)
