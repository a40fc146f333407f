package paycard

/** The member is blocked from paying: the pay card shows its error dialog. */
class UserBlockedAction(private val viewModel: PayCardViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.userBlockedError.onNext(error)
    }
}
