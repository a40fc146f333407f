package provision

/** A registered credit card: its brand and its masked number (the last digits are shown). */
data class CreditCardAccount(
    override val accountIdentifier: String?,
    val brand: CardBrand,
    val maskedNumber: String?,
    override val label: String?
) : Account2() {
    override val attribute: AccountAttribute get() = AccountAttribute.CREDIT_CARD

    /** The last four digits after a separator, e.g. " ****1234"; empty without a number. */
    fun numberSuffix(): String =
        maskedNumber?.takeLast(4)?.let { " ****$it" } ?: ""

    enum class CardBrand(private val displayName: String) {
        VISA("VISA"),
        MASTER("Mastercard"),
        JCB("JCB"),
        AMEX("American Express"),
        DINERS("Diners Club"),
        UNKNOWN("");

        fun getDisplayName(): String = displayName
    }
}
