package com.quamenix.data.devices.entity

import com.google.gson.annotations.SerializedName

/** Body of POST devices/channeluid: moves a channel uid onto the device and login hashes. */
data class ChannelUidMigrationBody(
    @SerializedName("deviceHash")
    val deviceHash: String,

    @SerializedName("loginHash")
    val loginHash: String,

    @SerializedName("channelUid")
    val channelUid: String
)
