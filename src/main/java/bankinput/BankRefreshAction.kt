/*
 * Ignores the string it gets and forces the payment data manager to refresh the banks.
 */
package bankinput

import io.reactivex.rxjava3.core.Completable

class BankRefreshAction(val viewModel: BankInputViewModel) : (String) -> Completable {
    override fun invoke(p1: String) = viewModel.paymentDataManager.refreshBanks(true)
}
