/*
 * Mirrors each logged-in value into showProgress.
 */
package account.settings

import io.reactivex.rxjava3.functions.Consumer

class HasWithdrawalObserver(private val viewModel: WithdrawViewModel,
                            private val hasWithdrawal: Boolean) : Consumer<Boolean> {
    override fun accept(it: Boolean) {
        viewModel.showProgress.set(it)
        // Refreshes when the value is true or hasWithdrawal was set at construction.
        if (it || hasWithdrawal) {
            viewModel.useCase.refreshAccount(true)
        }
    }
}
