package com.quamenix.data.store.entity

import com.google.gson.annotations.SerializedName

/** A page of the store list of a store search: the stores and where the page stands. */
data class StoreList(
    @SerializedName("pagination") val pagination: Pagination? = null,
    @SerializedName("items") val items: List<Store>? = null
) {
    /** The total count of the search's results and the offset and size of this page. */
    data class Pagination(
        @SerializedName("total") val total: Int? = null,
        @SerializedName("offset") val offset: Int? = null,
        @SerializedName("limit") val limit: Int? = null
    )
}
