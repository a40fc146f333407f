/*
 * Holds optional view and error listeners through which card registration reports start,
 * completion, failure, warnings, finish and the resulting card, plus errors.
 */
package app.payment.credit

class CardRegistrationCallbacks {

    var listener: ViewListener? = null

    var errorListener: ErrorListener? = null

    val maxRetries = 3

    interface ViewListener {

        fun onStarted()

        fun onCompleted(isSuccess: Boolean, isDismissedOnError: Boolean)

        fun onFailure(number: String)

        fun onWarning(humanMessage: String)

        fun onFinished()

        fun onResult(cardNumber: String, cardType: String?)
    }

    /**
     * Error listener
     */
    interface ErrorListener {

        fun onError(
            humanMessage: String?,
            localizedMessage: String?,
            apiErrorType: String?,
            e: Exception
        )
    }

    fun reportError(apiErrorType: String?, e: Exception) {
        // With no error listener set, the error is silently dropped; both message arguments are
        // read from the exception itself.
        errorListener?.onError(e.message, e.localizedMessage, apiErrorType, e)
    }
}
