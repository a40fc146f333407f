package com.quamenix.data.storebasket.entity

import com.google.gson.annotations.SerializedName

/** The SPA answer of the member's store baskets, one entry per store. */
data class L2StoreBaskets(
    @SerializedName("status") val status: String? = null,
    @SerializedName("result") val result: List<L2StoreBasketResultEntity>? = null
)
