package com.quamenix.data.product.entity.local

/**
 * The flag colour keys that ProductMapper stores for flags without a colour of their own; the
 * flag views map them to colours (app.catalogue.content.FlagType).
 */
enum class FlagColor(val color: String) {
    NormalFlagColor("normalFlagColor"),
    DiscountFlagColor("discountFlagColor")
}
