package com.quamenix.data.storebasket.entity

import com.google.gson.annotations.SerializedName

/** An amount and its currency. */
data class PriceEntity(
    @SerializedName("currency") val currency: CurrencyEntity,
    @SerializedName("value") val value: Float
)
