package app.dpay

/**
 * The d払い payment information handed from the docomo login to the account screen: the open id of
 * the linked docomo account and the specified parameter of the payment.
 */
data class PaymentInfo(
    val openId: String = "",
    val specifiedParameter: String = ""
)
