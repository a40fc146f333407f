package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/** The currency of an SPA price: its code (e.g. "JPY") and the symbol shown with amounts. */
data class Currency(
    @SerializedName("code") val code: String?,
    @SerializedName("symbol") val symbol: String?
)
