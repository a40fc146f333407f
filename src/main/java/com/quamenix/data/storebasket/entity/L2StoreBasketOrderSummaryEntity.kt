package com.quamenix.data.storebasket.entity

import com.google.gson.annotations.SerializedName

/** The sums of a store basket; a line that does not apply is missing. */
data class L2StoreBasketOrderSummaryEntity(
    @SerializedName("productsCount") val productsCount: Int = 0,
    @SerializedName("itemsSubtotal") val itemsSubtotal: L2StoreBasketOrderSummaryEntryEntity? = null,
    @SerializedName("subtotal") val subtotal: L2StoreBasketOrderSummaryEntryEntity? = null,
    @SerializedName("tax") val tax: L2StoreBasketOrderSummaryEntryEntity? = null,
    @SerializedName("total") val total: L2StoreBasketOrderSummaryEntryEntity? = null
)
