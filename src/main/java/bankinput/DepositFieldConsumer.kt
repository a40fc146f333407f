package bankinput

import io.reactivex.rxjava3.functions.Consumer

/**
 * Takes the deposit field's state that each account-setting emission yields (DepositFieldSelector)
 * and re-checks the form with it.
 */
class DepositFieldConsumer(private val viewModel: BankInputViewModel) : Consumer<Any> {
    override fun accept(depositFieldRequired: Any) {
        viewModel.validate()
    }
}
