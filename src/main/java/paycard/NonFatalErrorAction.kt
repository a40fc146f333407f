package paycard

/** A payment SDK failure that does not stop the pay card: it is only logged. */
class NonFatalErrorAction(private val viewModel: PayCardViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        timber.log.Timber.w(error, "PayCard non-fatal SDK error, mode = ${viewModel.cardViewMode.get()}")
    }
}
