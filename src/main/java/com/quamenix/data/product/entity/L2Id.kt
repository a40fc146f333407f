package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * The prices of one L2, as the prices call (`.../prices`) keys them by l2Id: the base price and,
 * during a promotion, the promotional one.
 */
data class L2Id(
    @SerializedName("base") val base: SalesPriceSummarySpa.Price? = null,
    @SerializedName("promo") val promo: SalesPriceSummarySpa.Price? = null
)
