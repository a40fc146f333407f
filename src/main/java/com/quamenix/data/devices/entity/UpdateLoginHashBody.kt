package com.quamenix.data.devices.entity

import com.google.gson.annotations.SerializedName

/** Body of PUT devices/auth: replaces oldLoginHash with loginHash for the device hash. */
data class UpdateLoginHashBody(
    @SerializedName("deviceHash")
    val deviceHash: String,

    @SerializedName("loginHash")
    val loginHash: String,

    @SerializedName("oldLoginHash")
    val oldLoginHash: String
)
