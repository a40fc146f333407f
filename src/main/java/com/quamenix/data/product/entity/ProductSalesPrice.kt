package com.quamenix.data.product.entity

/**
 * The price a SKU sells at: the currency code, the value, and whether it is a promotion price.
 */
data class ProductSalesPrice(
    val currency: String,
    val value: Double,
    val isPromo: Boolean,
    val discountFlag: Boolean,
    val dualDisplayPrice: DualDisplayPrice?
)
