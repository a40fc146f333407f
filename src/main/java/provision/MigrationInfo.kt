package provision

/**
 * The default payment method: its id, its method code ("UQPAY_BANK", "UQPAY_CREDIT_CARD",
 * "UQPAY_D_PAY") and its display name; all empty when none is chosen. It is stored as JSON under
 * "default_card" with the fields in this order (PaymentDataManager.payData reads them by order).
 */
data class MigrationInfo(
    val id: String,
    val code: String,
    val name: String
)
