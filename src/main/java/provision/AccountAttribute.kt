package provision

/** The kind of a registered payment method, with its method code as PaymentDataManager stores it. */
enum class AccountAttribute(val code: String) {
    BANK_ACCOUNT("UQPAY_BANK"),
    CREDIT_CARD("UQPAY_CREDIT_CARD"),
    D_PAY("UQPAY_D_PAY")
}
