/*
 * On each account update, publishes the stored deactivation state if there is one; otherwise
 * starts a payment-status fetch whose errors are ignored and whose subscription goes into the view
 * model's disposables.
 */
package app.home4

import app.account.AccountInfo
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class MemberUpdateHandler(
    private val viewModel: MembershipViewModel
) : (AccountInfo) -> Unit {
    override operator fun invoke(p1: AccountInfo) {
        val deactivationState = viewModel.paymentDataManager.getDeactivationState()
        if (deactivationState != null) {
            viewModel.storeSubject.onNext(deactivationState)
        } else {
            viewModel.paymentDataManager.fetchPaymentStatus(true)
                .subscribeBy(onError = NoOpErrorHandler)
                .addTo(viewModel.disposables)
        }
    }
}
