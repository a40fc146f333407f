// Stand-in for the CAFIS smartphone payment SDK (jp.cafis.sppay, not served here): one API call of
// the SDK. The app fills dto, runs execute() off the main thread and reads resultDto.
package jp.cafis.sppay.sdk.api

import jp.cafis.sppay.sdk.dto.CSPDtoBase
import jp.cafis.sppay.sdk.dto.CSPResultDtoBase
import jp.cafis.sppay.sdk.factory.CSPApiFactory

abstract class CSPApiBase {
    /** The request that the app fills in. */
    abstract val dto: CSPDtoBase

    /** The result that execute() fills in. */
    abstract val resultDto: CSPResultDtoBase

    /**
     * Runs the call. True when the service accepted it. Without a payment service here, a call
     * fails with "E000404" unless a test has set [CSPApiFactory.responder]; before
     * [CSPApiFactory.initialize] every call fails with "E000001".
     */
    fun execute(): Boolean {
        if (!CSPApiFactory.isInitialized) {
            return fail("401", "E000001", "The SDK has not been initialized.")
        }
        val responder = CSPApiFactory.responder
            ?: return fail("404", "E000404", "No payment service is registered.")
        val accepted = responder.respond(this)
        if (accepted && resultDto.statusCode.isEmpty()) {
            resultDto.statusCode = "200"
        }
        return accepted
    }

    private fun fail(statusCode: String, errorCode: String, message: String): Boolean {
        resultDto.statusCode = statusCode
        resultDto.developmentMessage = errorCode
        resultDto.errorMessage = message
        resultDto.moreInfo = javaClass.simpleName
        return false
    }
}
