package com.quamenix.data.product.entity

/**
 * One colour of a product as the app keeps it (see ProductMapper.toProductColor): hidden is the
 * inverse of the answer's showFlag; isFavorite marks the colour the product is favourited in.
 */
data class ProductColor(
    val code: String?,
    val displayCode: String?,
    val filterCode: String?,
    val name: String?,
    val hidden: Boolean?,
    val isFavorite: Boolean?
)
