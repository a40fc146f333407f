package com.quamenix.data.product.entity

/**
 * The price a product is sold at (see ProductMapper.toSalesPriceSummary): the currency code, the
 * price, whether it is a promotion price and when that promotion ends (0 when unknown), and the
 * price in the second currency where the region shows two.
 */
data class SalesPriceSummary(
    val currency: String?,
    val price: Float,
    val discountFlag: Boolean,
    val discountEndTime: Long,
    val dualDisplayOriginPrice: DualDisplayPrice?,
    val dualDisplayAvailable: Boolean,
    val dualDisplayPrice: DualDisplayPrice?
)
