package com.quamenix.data.account.entity

import com.google.gson.annotations.SerializedName

/**
 * The answer of GET uqpay/linkage: the account's linkage with its pay device id and pay status.
 */
data class AccountLinkageWithPayInfoResult(
    @SerializedName("sub")
    val sub: String?,

    @SerializedName("uid")
    val uid: String?,

    @SerializedName("memberId")
    val ecMemberId: String?,

    @SerializedName("deviceId")
    val deviceId: String?,

    @SerializedName("payStatus")
    val payStatus: String?
)
