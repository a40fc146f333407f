package app.cardregistration

import jp.cafis.sppay.sdk.api.account.credit.CSPAccountCreditDelegate
import payment2.PaymentAccountSetting
import io.reactivex.rxjava3.kotlin.addTo as b
import io.reactivex.rxjava3.kotlin.subscribeBy as g

class RegisterCardAction(
    private val viewModel: CardRegisterViewModel,
    private val accountDelegate: CSPAccountCreditDelegate
) : (PaymentAccountSetting) -> Unit {
    override fun invoke(account: PaymentAccountSetting) {
        val deviceId = account.deviceId
        viewModel.run {
            // Device state is synced for this account's deviceId; then SubmitCardStep registers the
            // card, and a failed sync goes to RegisterErrorHandler like a failed registration.
            manager.syncDeviceState(deviceId)
                .g(onSuccess = SubmitCardStep(viewModel, accountDelegate), onError = RegisterErrorHandler(viewModel))
                .b(compositeDisposable)
        }
    }
}
