package com.quamenix.data.devices.entity

import com.google.gson.annotations.SerializedName

/** Body of POST devices/auth: the install's device hash and login hash. */
data class GetAccessTokenBody(
    @SerializedName("deviceHash")
    val deviceHash: String,

    @SerializedName("loginHash")
    val loginHash: String
)
