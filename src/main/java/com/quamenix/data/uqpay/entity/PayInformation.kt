package com.quamenix.data.uqpay.entity

import com.google.gson.annotations.SerializedName

/**
 * The pay data that goes with a web-view session when UQPay is enabled: the pay user type, the
 * pay device id and the default payment method (code, name and id); empty values are null.
 */
data class PayInformation(
    @SerializedName("uqPayUserType")
    val uqPayUserType: String,

    @SerializedName("deviceId")
    val deviceId: String?,

    @SerializedName("defaultPaymentMethodCode")
    val defaultPaymentMethodCode: String?,

    @SerializedName("defaultPaymentMethod")
    val defaultPaymentMethod: String?,

    @SerializedName("paymentMethodId")
    val paymentMethodId: String?
)
