/*
 * Pushes account results into the view model: the coupon flag follows the signed-in state, and a
 * non-null payment method is published to storeSubject.
 */
package app.home4

import app.account.AccountInfo

class ActionResultHandler(private val viewModel: MembershipViewModel) : ((AccountInfo) -> Unit){
    override fun invoke(accountInfo: AccountInfo) {
        viewModel.couponEnabled.onNext(accountInfo.coupon)
        viewModel.paymentDataManager.getPaymentMethod()?.let {
            viewModel.storeSubject.onNext(it)
        }
    }
}

/** The coupon menu is usable for a signed-in account. */
private val AccountInfo.coupon: Boolean
    get() = loggedIn
