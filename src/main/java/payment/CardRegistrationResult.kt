package payment

/**
 * A credit card that the payment SDK registered: its payment method id, the limit type it was
 * registered with, and its account method.
 */
data class CardRegistrationResult(
    val cardId: String?,
    val limitType: String?,
    val accountMethod: String?
)
