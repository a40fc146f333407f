package com.quamenix.data.preferences.entity

/**
 * The stored cart: its number, how many products it holds and its token
 * (BaseAccountPreferences reads them from "cart_no", "cart_num" and "cart_token").
 */
data class Cart(
    val cartNumber: Int,
    val productsInCart: Int,
    val cartToken: String
)
