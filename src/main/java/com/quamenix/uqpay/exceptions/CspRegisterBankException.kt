package com.quamenix.uqpay.exceptions

/**
 * A bank account registration (BankPay) that the payment SDK refused.
 *
 * @param errorInfo the SDK's error code (e.g. "E500001" for an account that is already registered)
 *   and message
 */
class CspRegisterBankException(val errorInfo: ErrorInfo) : Exception(errorInfo.message) {

    /** The SDK's error code. */
    val errorCode: String
        get() = errorInfo.code

    data class ErrorInfo(val code: String, val message: String?)
}
