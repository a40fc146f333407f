package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * The price of a product in list answers (search results, similar products): the price shown,
 * its currency and, during a promotion, the promotional price.
 */
data class ProductPriceSpa(
    @SerializedName("currency") val currency: Currency? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("promo") val promo: SalesPriceSummarySpa.Price? = null
) {
    /** The regular price (without the promotion): absent when the answer gives no price. */
    val base: BasePrice? get() = price?.let { BasePrice(currency, it) }

    /** A regular price and its currency. */
    data class BasePrice(val currency: Currency?, val value: Double)
}
