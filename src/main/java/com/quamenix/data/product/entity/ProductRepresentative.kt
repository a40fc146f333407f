package com.quamenix.data.product.entity

/**
 * The representative SKU of a product in a list or similar-products answer: the colour, size and
 * length it shows, whether it is on sale, and its flags.
 */
data class ProductRepresentative(
    val l2Id: String?,
    val communicationCode: String?,
    val color: ProductColorSpa,
    val size: ProductSizeSpa?,
    val pld: ProductPldSpa?,
    val sales: Boolean,
    val flags: ProductFlags
)
