package com.quamenix.data.devices.entity

import com.google.gson.annotations.SerializedName

/**
 * The result of a device sign-on (POST devices/auth): the member id that the server gives this
 * install, the OpenID subject when the member is signed in, and the access token for later calls.
 */
data class DevicesAuthResult(
    @SerializedName("memberId")
    val memberId: String,

    @SerializedName("sub")
    val sub: String?,

    @SerializedName("accessToken")
    val accessToken: String? = null
)
