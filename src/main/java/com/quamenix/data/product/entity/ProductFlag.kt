package com.quamenix.data.product.entity

/**
 * A flag shown on a product or SKU (new, discount, online only, ...). flagColor is the colour key
 * (see FlagType); representative tells whether the flag belongs to the representative SKU.
 */
data class ProductFlag(
    val code: String?,
    val id: String?,
    val name: String?,
    val type: String?,
    val flagColor: String?,
    val description: String?,
    val representative: Boolean?,
    val nameWording: NameWording?
)
