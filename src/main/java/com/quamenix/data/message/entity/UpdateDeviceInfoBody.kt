package com.quamenix.data.message.entity

/**
 * Request body that registers this device's push token under its device hash.
 */
data class UpdateDeviceInfoBody(
    val deviceHash: String,
    val deviceName: String,
    val deviceToken: String
)

/**
 * Request body that moves the device's message channel to a device hash.
 */
data class UpdateDeviceHashBody(
    val deviceHash: String,
    val channelUid: String
)
