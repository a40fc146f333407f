package com.quamenix.data.store.entity

import app.account.presenter.StockStatus2
import com.google.gson.annotations.SerializedName

/**
 * One store in a product's store stock list: the store, the categories it carries, its distance
 * from the user and the product's stock there.
 */
data class StoreStockDetail(
    @SerializedName("g1ImsStoreId6") val g1ImsStoreId6: String? = null,
    @SerializedName("storeName") val storeName: String? = null,
    @SerializedName("storeTypeCode") val storeTypeCode: Int? = null,
    @SerializedName("menFlag") val menFlag: Boolean? = null,
    @SerializedName("womenFlag") val womenFlag: Boolean? = null,
    @SerializedName("kidsFlag") val kidsFlag: Boolean? = null,
    @SerializedName("babyFlag") val babyFlag: Boolean? = null,
    @SerializedName("maternityFlag") val maternityFlag: Boolean? = null,
    @SerializedName("distance") val distance: Double? = null,
    @SerializedName("stockStatus") val stockStatus: StockStatus2? = null,
    @SerializedName("orderAndPickFlag") val orderAndPickFlag: Boolean? = null,
    @SerializedName("businessStatus") val businessStatus: String? = null,
    @SerializedName("businessStatusComment") val businessStatusComment: String? = null,
    @SerializedName("irregularOpenTimeComment") val irregularOpenTimeComment: String? = null
)
