package com.quamenix.data.uqpay.entity

/**
 * The bank account that the Dart side asks the payment SDK to register, as PlatformMethodHandler
 * reads it from CAFIS_REGISTER_BANK's arguments. Each flag says whether its field is to be sent.
 */
data class PayBankRegistrationInfo(
    val accountType: String,
    val bankCode: String,
    val branchCode: String?,
    val accountName: String?,
    val depositType: String?,
    val accountNum: String?,
    val limitType: String,
    val accountNameFlag: Boolean,
    val accountNumFlag: Boolean,
    val branchCodeFlag: Boolean,
    val depositTypeFlag: Boolean,
)
