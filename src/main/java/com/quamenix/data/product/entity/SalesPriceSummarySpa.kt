package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * The prices of an L2 (one colour and size) in SPA answers: the base price and, during a
 * promotion, the promotional one.
 */
data class SalesPriceSummarySpa(
    @SerializedName("base") val base: Price? = null,
    @SerializedName("promo") val promo: Price? = null
) {
    /** One price: its currency and amount. */
    data class Price(
        @SerializedName("currency") val currency: Currency?,
        @SerializedName("value") val value: Double?
    )
}
