package com.quamenix.data.account.entity

import com.google.gson.annotations.SerializedName
import com.quamenix.data.common.entity.SPAResponseT

/**
 * The answer of PUT login: the SPA envelope around the signed-in account.
 */
typealias Account = SPAResponseT<AccountLoginResult>

/**
 * The signed-in account: member id, OpenID subject and e-mail, and the access token of the
 * session.
 */
data class AccountLoginResult(
    @SerializedName("memberId")
    val memberId: String?,

    @SerializedName("sub")
    val sub: String?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("accessToken")
    val accessToken: String?
)
