package app.cafis

import app.config.AppContextHolder
import app.payment3.ErrorCodes
import com.quamenix.data.uqpay.entity.PayBankRegistrationInfo
import com.quamenix.data.uqpay.entity.PayCreditCardRegistrationInfo
import com.quamenix.uqpay.exceptions.CspRegisterBankException
import com.quamenix.uqpay.exceptions.CspRegisterCardException
import java.util.concurrent.Callable
import jp.cafis.sppay.sdk.api.CSPApiBase
import jp.cafis.sppay.sdk.api.account.CSPAccountDelete
import jp.cafis.sppay.sdk.api.account.CSPAccountDetailQuery
import jp.cafis.sppay.sdk.api.account.CSPAccountOneTimeTokenRequest
import jp.cafis.sppay.sdk.api.account.bankpay.CSPAccountBankPayDelegate
import jp.cafis.sppay.sdk.api.account.bankpay.CSPAccountBankPayRegister
import jp.cafis.sppay.sdk.api.account.credit.CSPAccountCreditDelegate
import jp.cafis.sppay.sdk.api.account.credit.CSPAccountCreditRegister
import jp.cafis.sppay.sdk.api.account.instant.CSPAccountInstantInputInformationQuery
import jp.cafis.sppay.sdk.api.customer.CSPCustomerAccessTokenRegister
import jp.cafis.sppay.sdk.dto.CSPResultDtoBase
import jp.cafis.sppay.sdk.dto.account.CSPAccountRegisterResultDto
import jp.cafis.sppay.sdk.factory.CSPApiFactory
import logging.Logger

/**
 * One call of the CAFIS payment SDK that the Flutter side asks for, run on the thread that calls
 * call(). [kind] picks the call; [first] and [second] are its arguments:
 * 1 registers the customer access token (first), 2 requests a one-time account token for the
 * payment method (first), 3 asks which fields the bank (first) requires, 4 deletes the payment
 * method (first), 5 registers a bank account (first, with its delegate second), 6 registers a credit
 * card (first, with its delegate second), 7 reads the detail of an account (account method first,
 * payment method id second, may be null), 8 initializes the SDK in the mode first with the context
 * of second.
 *
 * call() returns what the Flutter side receives (a Boolean, the token, or a map of the result's
 * fields) and throws when the SDK refuses the call.
 */
class CafisTaskCallable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Callable<Any> {

    override fun call(): Any = when (kind) {
        1 -> registerCustomerAccessToken(first as String)
        2 -> requestOneTimeAccountToken(first as String)
        3 -> fetchBankAccountRegistrationParameter(first as String)
        4 -> deletePaymentMethod(first as String)
        5 -> registerBank(first as PayBankRegistrationInfo, second as CSPAccountBankPayDelegate)
        6 -> registerCreditCard(first as PayCreditCardRegistrationInfo, second as CSPAccountCreditDelegate)
        7 -> queryAccountDetail(first as String, second as String?)
        8 -> initializeSdk(first as String, second as AppContextHolder)
        else -> throw IllegalArgumentException("Unknown CAFIS call: $kind")
    }

    private fun registerCustomerAccessToken(customerAccessToken: String): Boolean {
        val api = CSPApiFactory.getApi(CSPCustomerAccessTokenRegister::class.java)
        api.dto.customerAccessToken = customerAccessToken
        run("CSPCustomerAccessTokenRegister", api)
        return true
    }

    private fun requestOneTimeAccountToken(paymentMethodId: String): String {
        val api = CSPApiFactory.getApi(CSPAccountOneTimeTokenRequest::class.java)
        api.dto.accountId = paymentMethodId
        run("CSPAccountOneTimeTokenRequest", api)
        return api.resultDto.oneTimeAccountToken ?: ""
    }

    private fun fetchBankAccountRegistrationParameter(bankCode: String): Map<String, Any?> {
        val api = CSPApiFactory.getApi(CSPAccountInstantInputInformationQuery::class.java)
        api.dto.bankCode = bankCode
        run("CSPAccountInstantInputInformationQuery", api)
        val result = api.resultDto
        // The flags come back with CAFIS_REGISTER_BANK and say which fields are sent there.
        return mapOf(
            "bankCode" to (result.bankCode ?: bankCode),
            "accountNameFlag" to result.accountNameFlag,
            "depositTypeFlag" to result.depositTypeFlag,
            "branchCodeFlag" to result.branchCodeFlag,
            "accountNumFlag" to result.accountNumFlag
        )
    }

    private fun deletePaymentMethod(paymentMethodId: String): Boolean {
        val api = CSPApiFactory.getApi(CSPAccountDelete::class.java)
        api.dto.accountId = paymentMethodId
        run("CSPAccountDelete", api)
        return true
    }

    private fun registerBank(info: PayBankRegistrationInfo, delegate: CSPAccountBankPayDelegate): Map<String, Any?> {
        val api = CSPApiFactory.getApi(CSPAccountBankPayRegister::class.java)
        val dto = api.dto
        dto.accountType = info.accountType
        dto.bankCode = info.bankCode
        // Only the fields that the bank requires (the flags of the input-information query) are sent.
        dto.branchCode = if (info.branchCodeFlag) info.branchCode else null
        dto.accountName = if (info.accountNameFlag) info.accountName else null
        dto.depositType = if (info.depositTypeFlag) info.depositType else null
        dto.accountNum = if (info.accountNumFlag) info.accountNum else null
        dto.limitType = info.limitType
        dto.delegate = delegate
        if (!api.execute()) {
            val result = api.resultDto
            Logger.instance.e(formatApiError("CSPAccountBankPayRegister", result))
            throw CspRegisterBankException(CspRegisterBankException.ErrorInfo(result.developmentMessage, result.errorMessage))
        }
        return registration(api.resultDto)
    }

    private fun registerCreditCard(info: PayCreditCardRegistrationInfo, delegate: CSPAccountCreditDelegate): Map<String, Any?> {
        val api = CSPApiFactory.getApi(CSPAccountCreditRegister::class.java)
        val dto = api.dto
        dto.accountType = info.accountType
        dto.accountNum = info.accountNum
        dto.expiryDate = info.expiryDate
        dto.cvv = info.cvv
        dto.activation = info.activation
        dto.isThreeDSecure = info.isThreeDSecure
        dto.cardAttributeJudgeType = info.cardAttributeJudgeType
        dto.limitType = info.limitType
        dto.optionalData1 = info.optionalData1
        dto.optionalData2 = info.optionalData2
        dto.delegate = delegate
        if (!api.execute()) {
            val result = api.resultDto
            val detail = formatApiError("CSPAccountCreditRegister", result)
            Logger.instance.e(detail)
            throw CspRegisterCardException(result.errorMessage, ErrorCodes(result.developmentMessage), detail)
        }
        return registration(api.resultDto)
    }

    private fun queryAccountDetail(accountMethod: String, paymentMethodId: String?): Map<String, Any?> {
        val api = CSPApiFactory.getApi(CSPAccountDetailQuery::class.java)
        api.dto.accountMethod = accountMethod
        api.dto.accountId = paymentMethodId
        run("CSPAccountDetailQuery", api)
        val result = api.resultDto
        return mapOf(
            "accountId" to (result.accountId ?: paymentMethodId),
            "accountMethod" to (result.accountMethod ?: accountMethod),
            "accountNum" to result.accountNum,
            "expiryDate" to result.expiryDate,
            "bankCode" to result.bankCode,
            "branchCode" to result.branchCode,
            "depositType" to result.depositType,
            "accountName" to result.accountName,
            "limitType" to result.limitType
        )
    }

    private fun initializeSdk(mode: String, cafisPittHelper: AppContextHolder): Boolean {
        if (!CSPApiFactory.initialize(cafisPittHelper.context, mode)) {
            throw CafisSdkException("CSPApiFactory.initialize", "", "E000001", "The SDK could not be initialized in mode $mode.")
        }
        return true
    }

    /** Runs [api]; a refused call is logged and thrown as a CafisSdkException. */
    private fun run(sdkMethod: String, api: CSPApiBase) {
        if (!api.execute()) {
            val result = api.resultDto
            Logger.instance.e(formatApiError(sdkMethod, result))
            throw CafisSdkException(sdkMethod, result.statusCode, result.developmentMessage, result.errorMessage)
        }
    }

    private fun registration(result: CSPAccountRegisterResultDto): Map<String, Any?> = mapOf(
        "accountNum" to result.accountNum,
        "limitType" to result.limitType,
        "accountMethod" to result.accountMethod
    )

    private fun formatApiError(sdkMethod: String, resultDto: CSPResultDtoBase): String =
        "API: $sdkMethod, resultDto.statusCode: ${resultDto.statusCode}" +
                ", resultDto.errorMessage: ${resultDto.errorMessage}" +
                ", resultDto.developmentMessage: ${resultDto.developmentMessage}" +
                " resultDto.moreInfo: ${resultDto.moreInfo}"
}
