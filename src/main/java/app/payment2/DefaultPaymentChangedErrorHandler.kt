package app.payment2

/** The default payment method stream failed; the list keeps what it shows. */
object DefaultPaymentChangedErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        timber.log.Timber.e(error, "CardList default payment method stream failed")
    }
}
