package com.quamenix.data.basket.entity

import com.google.gson.annotations.SerializedName
import com.quamenix.data.product.entity.Currency

/**
 * The basket of the v2 basket answer, as ResponseConverter reads it: its id and its order
 * summary (the number of products, the items' subtotal, the subtotal, the alteration charge and
 * the total).
 */
data class BasketResultV2(
    @SerializedName("basketId") val basketId: String? = null,
    @SerializedName("orderSummary") val orderSummary: OrderSummary? = null
) {
    /** The sums of the basket; alteration is absent when no item is altered. */
    data class OrderSummary(
        @SerializedName("productsCount") val productsCount: Int? = null,
        @SerializedName("itemsSubtotal") val itemsSubtotal: Entry? = null,
        @SerializedName("subtotal") val subtotal: Entry? = null,
        @SerializedName("alteration") val alteration: Entry? = null,
        @SerializedName("total") val total: Entry? = null
    )

    /** One line of the order summary. */
    data class Entry(
        @SerializedName("price") val price: Price? = null
    )

    /** An amount and its currency. */
    data class Price(
        @SerializedName("currency") val currency: Currency? = null,
        @SerializedName("value") val value: Float? = null
    )
}
