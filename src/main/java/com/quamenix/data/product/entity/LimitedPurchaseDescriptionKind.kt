package com.quamenix.data.product.entity

/**
 * Which purchase limit a limited-purchase description speaks of: the product's limit, the colour's
 * limit, or both (ProductColor; its message arguments are the colour's limit, then the product's).
 */
enum class LimitedPurchaseDescriptionKind {
    Product,
    Color,
    ProductColor
}
