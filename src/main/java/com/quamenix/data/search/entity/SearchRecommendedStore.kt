package com.quamenix.data.search.entity

import com.google.gson.annotations.SerializedName

/** A store that the store search recommends, with its business status as the API gives it. */
data class SearchRecommendedStore(
    @SerializedName("storeId") val storeId: String? = null,
    @SerializedName("storeName") val storeName: String? = null,
    @SerializedName("g1ImsStoreId6") val g1ImsStoreId6: String? = null,
    @SerializedName("businessStatus") val businessStatus: String? = null,
    @SerializedName("businessStatusComment") val businessStatusComment: String? = null,
    @SerializedName("irregularOpenTimeComment") val irregularOpenTimeComment: String? = null,
    @SerializedName("orderAndPickFlag") val orderAndPickFlag: Boolean? = null,
    @SerializedName("isAlsoRecommendedStore") val isAlsoRecommendedStore: Boolean? = null
)
