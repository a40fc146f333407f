package com.quamenix.data.product.entity

/**
 * The main promotion of a product: its id and the condition text shown with it.
 */
data class ProductKingPromotion(
    val promoId: String?,
    val description: String?
)
