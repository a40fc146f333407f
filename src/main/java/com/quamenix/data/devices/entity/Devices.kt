package com.quamenix.data.devices.entity

/**
 * The answer of POST devices/auth as the app keeps it: the SPA status and the sign-on result.
 */
data class Devices(
    val status: String?,
    val result: DevicesAuthResult
)
