/*
 * Maps every account-setting emission to the view model's current depositField value.
 */
package bankinput

import payment2.PaymentAccountSetting

class DepositFieldSelector(private val viewModel: BankInputViewModel) : (PaymentAccountSetting) -> Any {

    override fun invoke(setting: PaymentAccountSetting) = viewModel.depositField.get()
}
