package com.quamenix.data.account.entity

import com.google.gson.annotations.SerializedName

/**
 * One entry of GET linkages: a linkage of the account with its subject, e-mail, pay user id, EC
 * member id and times (epoch millis).
 */
data class AccountLinkageResultSpa(
    @SerializedName("sub")
    val sub: String?,

    @SerializedName("email")
    val accountEmail: String?,

    @SerializedName("uid")
    val uid: String?,

    @SerializedName("memberId")
    val ecMemberId: String?,

    @SerializedName("createTimestamp")
    val createTimestamp: Long?,

    @SerializedName("updateTimestamp")
    val updateTimestamp: Long?
)
