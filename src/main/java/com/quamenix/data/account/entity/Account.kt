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
    val accessToken: String?,

    /** The member's basket id. */
    @SerializedName("basketId")
    val basketId: String? = null,

    /** Set when a guest basket was merged into the member's at this login. */
    @SerializedName("mergeNotifyFlag")
    val mergeNotifyFlag: String? = null,

    /** True when the member's pay linkage was invalidated (MemberBusinessModel.changeAccount). */
    @SerializedName("uqPayInvalidated")
    val uqPayInvalidated: Boolean = false
)
