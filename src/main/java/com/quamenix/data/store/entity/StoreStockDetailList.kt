package com.quamenix.data.store.entity

import com.google.gson.annotations.SerializedName

/** A page of the stores that stock a product, with the stock at each. */
data class StoreStockDetailList(
    @SerializedName("pagination") val pagination: StoreList.Pagination? = null,
    @SerializedName("items") val items: List<StoreStockDetail>? = null
)
