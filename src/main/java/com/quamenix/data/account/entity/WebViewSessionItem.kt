package com.quamenix.data.account.entity

import com.google.gson.annotations.SerializedName
import com.quamenix.data.uqpay.entity.PayInformation

/**
 * Body of PUT webview-session: the page to open after the session is made, the basket to carry
 * over, whether to create the EC linkage, whether UQPay is enabled, and the pay data with it.
 */
data class WebViewSessionItem(
    @SerializedName("redirectUrl")
    val redirectUrl: String,

    @SerializedName("basketId")
    val basketId: String,

    @SerializedName("createLinkage")
    val createLinkage: Boolean,

    @SerializedName("isUQPayEnabled")
    val isUQPayEnabled: Boolean,

    @SerializedName("payInformation")
    val payInformation: PayInformation?
)
