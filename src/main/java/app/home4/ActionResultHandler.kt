package app.home4

import account.AccountInfo

class ActionResultHandler(private val viewModel: MembershipViewModel) : ((AccountInfo) -> Unit){
    override fun invoke(accountInfo: AccountInfo) {
        viewModel.couponEnabled.g(accountInfo.coupon)
        // storeSubject is left as it is when getPaymentMethod returns null.
        viewModel.paymentDataManager.getPaymentMethod()?.let {
            viewModel.storeSubject.g(it)
        }
    }
}
