package com.quamenix.data.search.entity

import com.google.gson.annotations.SerializedName
import com.quamenix.data.store.entity.Store
import com.quamenix.data.store.entity.StoreList

/** A page of a store search's stores, with the search's total count. */
data class SearchStoreResult(
    @SerializedName("pagination") val pagination: StoreList.Pagination? = null,
    @SerializedName("total") val total: Int? = null,
    @SerializedName("items") val items: List<Store>? = null
)
