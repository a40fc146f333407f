package app.payment2

/** The retry button of the card list's error dialog: fetches the cards again, clearing the error. */
class RetryFetchCallback(private val viewModel: CardListViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.fetchPaymentCards(true)
    }
}
