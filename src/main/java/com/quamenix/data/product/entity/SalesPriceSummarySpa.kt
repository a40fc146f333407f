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
    /** The price that applies now: the promotional one during a promotion, else the base one. */
    val price: Double? get() = (promo ?: base)?.value

    /** The currency of the price that applies now. */
    val currency: Currency? get() = (promo ?: base)?.currency

    /** One price: its currency and amount. */
    data class Price(
        @SerializedName("currency") val currency: Currency?,
        @SerializedName("value") val value: Double?
    )
}
