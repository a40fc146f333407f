/*
 * Registers a credit card through the payment SDK when called. It fills the register API's request
 * DTO from the card fields and runs it. On success it returns the card ID, limit type and account
 * method. On failure it logs the SDK result and throws CspRegisterCardException.
 */
package app.payment.credit

import payment.CardRegistrationResult
import app.payment3.ErrorCodes
import com.quamenix.uqpay.exceptions.CspRegisterCardException
import java.util.concurrent.Callable
import jp.cafis.sppay.sdk.api.account.credit.CSPAccountCreditDelegate
import jp.cafis.sppay.sdk.api.account.credit.CSPAccountCreditRegister
import jp.cafis.sppay.sdk.dto.account.CSPAccountRegisterResultDto
import jp.cafis.sppay.sdk.dto.account.credit.CSPAccountCreditDto
import jp.cafis.sppay.sdk.factory.CSPApiFactory
import logging.Logger

class RegisterCardCallable(
    val owner: CreditCardRepository,
    val number: String,
    val expirationDate: String,
    val cvv: String,
    val name: String,
    val delegate: CSPAccountCreditDelegate
) : Callable<CardRegistrationResult> {

    override fun call(): CardRegistrationResult {
        // The factory returns a generic API object, so it is cast to the credit register API; its
        // request DTO and result DTO are then cast to the account-specific types.
        val api = CSPApiFactory.getApi(CSPAccountCreditRegister::class.java) as CSPAccountCreditRegister
        val dto = api.dto as CSPAccountCreditDto
        // Account type and limit type are fixed codes set on every request, not taken from the
        // caller.
        dto.accountType = "01"
        dto.accountNum = number
        dto.expiryDate = expirationDate
        dto.cvv = cvv
        // The cardholder name and the expiry date also travel in the optional data fields, so the
        // expiry date is sent twice.
        dto.optionalData1 = name
        dto.optionalData2 = expirationDate
        // Three-D Secure is requested on every registration, and the caller's delegate is handed
        // to the SDK with the request.
        dto.isThreeDSecure = true
        dto.delegate = delegate
        dto.limitType = "1"
        // execute() reports success only as a Boolean; the details, in either case, are read from
        // resultDto afterwards.
        val result = api.execute()
        if (result) {
            val cardRegistration = CardRegistrationResult(
                cardId = (api.resultDto as CSPAccountRegisterResultDto).accountNum,
                limitType = (api.resultDto as CSPAccountRegisterResultDto).limitType,
                accountMethod = (api.resultDto as CSPAccountRegisterResultDto).accountMethod
            )
            return cardRegistration
        }
        Logger.instance.e("CSPAccountCreditRegister:: error statusCode : ${(api.resultDto as CSPAccountRegisterResultDto).statusCode}, message : ${(api.resultDto as CSPAccountRegisterResultDto).errorMessage}, type = ${(api.resultDto as CSPAccountRegisterResultDto).developmentMessage}")
        // The SDK error message becomes the exception message, the development message is wrapped
        // as ErrorCodes, and formatApiError supplies the full diagnostic text.
        throw CspRegisterCardException(
            (api.resultDto as CSPAccountRegisterResultDto).errorMessage,
            ErrorCodes((api.resultDto as CSPAccountRegisterResultDto).developmentMessage),
            CreditCardRepository.formatApiError("CSPAccountCreditRegister", api.resultDto)
        )
    }
}
