package com.quamenix.data.product.entity

/**
 * A multi-buy promotion of a product: its promotion id, the page listing the products it covers,
 * and its text.
 */
data class ProductMultiBuy(
    val promoId: String?,
    val listPageUrl: String?,
    val description: String?
)
