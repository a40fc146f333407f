package bankinput

/** The retry of a failed input-information step: the form starts again (BankInputViewModel.init). */
internal class RetryInputInformationAction(private val viewModel: BankInputViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.init()
    }
}
