package com.quamenix.data.product.entity

/**
 * The representative SKU of a cached product: the one shown before the user picks a colour and
 * size.
 */
data class ProductBaseSku(
    val l2Id: String?,
    val alterationsGroupId: String?,
    val communicationCode: String?,
    val color: ProductColor?,
    val size: ProductSize?,
    val pld: ProductPld?,
    val salesAvailable: Boolean,
    val displayAvailable: Boolean,
    val isFavorite: Boolean
)
