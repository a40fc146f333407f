package com.quamenix.data.account.entity

import com.google.gson.annotations.SerializedName

/**
 * Body of PUT login: the authorization code of the web login with its PKCE code verifier, the
 * nonce and PIN when the login gave them, and whether UQPay is enabled.
 */
data class AuthenticationCode(
    @SerializedName("code")
    val code: String,

    @SerializedName("codeVerifier")
    val codeVerifier: String,

    @SerializedName("nonce")
    val nonce: String? = null,

    @SerializedName("pin")
    val pin: String? = null,

    @SerializedName("isUQPayEnabled")
    val isUQPayEnabled: Boolean = false
)
