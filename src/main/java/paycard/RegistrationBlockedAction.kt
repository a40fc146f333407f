package paycard

import app.config.Signal

/** Card registration was blocked: the pay card shows the blocked state from now on. */
class RegistrationBlockedAction(private val viewModel: PayCardViewModel) : (Signal) -> Unit {
    override fun invoke(signal: Signal) {
        viewModel.isRegistrationBlocked = true
        viewModel.refresh()
    }
}
