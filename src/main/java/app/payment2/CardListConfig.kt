package app.payment2

/** The pay settings of the card list: which payment methods can be added. */
data class CardListConfig(val paymentFeatures: PaymentFeatures) {
    data class PaymentFeatures(val dPayEnabled: Boolean, val creditCardEnabled: Boolean)
}
