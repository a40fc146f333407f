package com.quamenix.data.storebasket.entity

import com.google.gson.annotations.SerializedName

/**
 * One store basket: its id and ETag, its order summary, the tax policy, the purchase priority of
 * stock and the store where it is picked up.
 */
data class L2StoreBasketResultEntity(
    @SerializedName("id") val id: String? = null,
    @SerializedName("etag") val etag: String? = null,
    @SerializedName("orderSummary") val orderSummary: L2StoreBasketOrderSummaryEntity? = null,
    @SerializedName("taxPolicy") val taxPolicy: String? = null,
    @SerializedName("purchasePriorityStock") val purchasePriorityStock: String = "",
    @SerializedName("pickUpStore") val pickUpStore: StoreInfoEntity? = null
)
