package app.payment.provision

/**
 * A card to register, as the card form hands it on: number, expiry ("MM/YY"), CVV and the label
 * the user gave it.
 */
data class ProvisionData(
    val cardNumber: String,
    val expiryDate: String,
    val cvv: String,
    val accountLabel: String
)
