package com.quamenix.data.storebasket.entity

import com.google.gson.annotations.SerializedName

/** The store of a store basket: its id, its name and its 6-digit IMS id. */
data class StoreInfoEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("g1ImsStoreId6") val g1ImsStoreId6: String
)
