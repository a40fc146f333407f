package com.quamenix.data.uqpay.entity

/**
 * The card that the Dart side asks the payment SDK to register, as PlatformMethodHandler reads it
 * from CAFIS_REGISTER_CREDIT_CARD's arguments.
 */
data class PayCreditCardRegistrationInfo(
    val accountType: String,
    val accountNum: String,
    val expiryDate: String,
    val cvv: String,
    val activation: Boolean,
    val isThreeDSecure: Boolean,
    val cardAttributeJudgeType: String,
    val limitType: String,
    val optionalData1: String,
    val optionalData2: String,
)
