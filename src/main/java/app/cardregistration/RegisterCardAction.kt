package app.cardregistration

import jp.cafis.sppay.sdk.api.account.credit.CSPAccountCreditDelegate
import payment2.PaymentAccountSetting
import ws.b
import ws.g

class RegisterCardAction(
    private val viewModel: CardRegisterViewModel,
    private val accountDelegate: CSPAccountCreditDelegate
) : (PaymentAccountSetting) -> Unit {
    override fun invoke(account: PaymentAccountSetting) {
        val deviceId = account.deviceId
        viewModel.run {
            // Device state is synced for this account's deviceId, and BopTooltip is passed only as
            // the onSuccess handler.
            manager.syncDeviceState(deviceId)
                .g(onSuccess = BopTooltip(viewModel, accountDelegate))
                .b(compositeDisposable)
        }
    }
}
