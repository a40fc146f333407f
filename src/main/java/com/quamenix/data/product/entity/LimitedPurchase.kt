package com.quamenix.data.product.entity

/**
 * How many of a SKU may be bought at once (stock), with the message that explains the limit:
 * kind says whether the product, the colour or both are limited, messageArgs fills the message.
 */
data class LimitedPurchase(
    val stock: Int,
    val message: String,
    val kind: LimitedPurchaseDescriptionKind? = null,
    val messageArgs: List<String> = emptyList()
)
