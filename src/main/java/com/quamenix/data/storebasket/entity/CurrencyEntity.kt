package com.quamenix.data.storebasket.entity

import com.google.gson.annotations.SerializedName

/** A currency: its code (e.g. JPY) and its symbol. */
data class CurrencyEntity(
    @SerializedName("code") val code: String,
    @SerializedName("symbol") val symbol: String
)
