package com.quamenix.uqpay.exceptions

import app.payment3.ErrorCodes

/**
 * A card registration that the payment SDK refused.
 *
 * @param errorMessage the SDK's error message
 * @param errorCode the SDK's error code (its development message), e.g. "E000001"
 * @param errorDetail the SDK call and result formatted for error reports
 */
class CspRegisterCardException(
    val errorMessage: String?,
    val errorCode: ErrorCodes,
    val errorDetail: String
) : Exception(errorMessage) {

    /**
     * The input fields named in the error message ("accountNum", "expiryDate", "cvv",
     * "accountLabel"); for input errors the SDK lists the fields that failed there.
     */
    val invalidParams: List<String>
        get() = INPUT_FIELDS.filter { errorMessage?.contains(it) == true }

    companion object {
        private val INPUT_FIELDS = listOf("accountNum", "expiryDate", "cvv", "accountLabel")
    }
}
