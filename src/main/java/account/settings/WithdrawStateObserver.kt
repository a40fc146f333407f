/*
 * Applies each AccountInfo to the view model, sending signals for requested actions, then clears
 * the one-shot flags.
 */
package account.settings

import app.account.AccountInfo
import app.config.Signal
import io.reactivex.rxjava3.functions.Consumer

class WithdrawStateObserver(private val viewModel: WithdrawViewModel) :
        Consumer<AccountInfo> {
    override fun accept(it: AccountInfo) {
        viewModel.showProgress.set(it.loggedIn)
        if (it.loggedIn) {
            viewModel.errorMessage.set(it.accountEmail)
            if (viewModel.showPaymentDialog) {
                viewModel.paymentDialogSignal.onNext(Signal)
            }
        } else {
            // Logout and back signals each fire only if their flag is set.
            if (viewModel.pendingLogout) {
                viewModel.logoutSignal.onNext(Signal)
            }
            if (viewModel.pendingRefresh) {
                viewModel.backSignal.onNext(Signal)
            }
        }
        // Cleared after each emission so later ones don't resend signals; pendingLogout is left as
        // is.
        viewModel.pendingRefresh = false
        viewModel.showPaymentDialog = false
    }
}
