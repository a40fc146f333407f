package com.quamenix.data.product.entity

/**
 * A price shown in a second currency beside the main one.
 */
data class DualDisplayPrice(
    val price: Float?,
    val currency: String?
) {
    fun displayedPrice(): Float? = price

    fun displayedCurrency(): String? = currency
}
