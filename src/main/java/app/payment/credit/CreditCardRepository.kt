/*
 * Serves credit card operations: it wraps a customer token registration in a CallableSource,
 * publishes exceptions on an event channel, and keeps a static, nullable instance slot.
 */
package app.payment.credit

import events.EventChannel
import jp.cafis.sppay.sdk.dto.CSPResultDtoBase
import sources.CallableSource

class CreditCardRepository {

    val exceptions = EventChannel<Exception>()

    fun registerCustomerAccessToken(token: String): CallableSource {
        val callable = CreditCardCallable(token, this, 1)
        return CallableSource(callable, 1)
    }

    companion object {

        @JvmField
        var instance: CreditCardRepository? = null

        /**
         * Format SDK error
         *
         * @param sdkMethod SDK method
         * @param resultDto SDK API result DTO
         * @return the generated string
         */
        @JvmStatic
        fun formatApiError(sdkMethod: String, resultDto: CSPResultDtoBase): String {
            // A null field prints as the text null, and the last field is joined by a space with
            // no comma before it.
            return "API: $sdkMethod, resultDto.statusCode: ${resultDto.statusCode}" +
                    ", resultDto.errorMessage: ${resultDto.errorMessage}" +
                    ", resultDto.developmentMessage: ${resultDto.developmentMessage}" +
                    " resultDto.moreInfo: ${resultDto.moreInfo}"
        }
    }
}
