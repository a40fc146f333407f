package com.quamenix.data.storebasket.entity

import com.google.gson.annotations.SerializedName

/** The SPA answer of one store basket; the result is missing when there is no basket. */
data class L2StoreBasket(
    @SerializedName("status") val status: String? = null,
    @SerializedName("result") val result: L2StoreBasketResultEntity? = null
)
