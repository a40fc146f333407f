package com.quamenix.data.storebasket.entity

import com.google.gson.annotations.SerializedName

/** One line of a store basket's order summary: its price and its label. */
data class L2StoreBasketOrderSummaryEntryEntity(
    @SerializedName("price") val price: PriceEntity,
    @SerializedName("label") val label: String
)
