package app.payment2

/** Another default payment method was chosen: the list shows it and reloads the accounts. */
class DefaultPaymentChangedHandler(private val viewModel: CardListViewModel) : (String) -> Unit {
    override fun invoke(id: String) {
        viewModel.defaultCardId.set(id)
        viewModel.loadAccounts(false)
    }
}
