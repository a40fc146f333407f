package app.payment.model

/** An outcome of a payment method change that the pay screens report to each other. */
enum class PaymentResult {
    /** Registering a payment method is blocked for the member for now. */
    PAYMENT_REGISTRATION_BLOCKED
}
