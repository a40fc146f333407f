package com.quamenix.data.product.entity

/**
 * Whether a colour, size or length is shown to the user.
 */
data class ProductDisplay(
    val showFlag: Boolean
)
