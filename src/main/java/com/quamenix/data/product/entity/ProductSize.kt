package com.quamenix.data.product.entity

/**
 * One size of a product as the app keeps it (see ProductMapper.toProductSize): hidden is the
 * inverse of the answer's showFlag.
 */
data class ProductSize(
    val code: String?,
    val displayCode: String?,
    val name: String?,
    val hidden: Boolean?
)
