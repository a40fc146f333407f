package app.payment2

/** Pay is stopped: the list shows the paused notice and its payment overlay. */
class DisabledStatusHandler(private val viewModel: CardListViewModel) : (UserStatus) -> Unit {
    override fun invoke(status: UserStatus) {
        viewModel.showFeatureDisabled.set(true)
        viewModel.enablePayment.onNext(false)
    }
}
