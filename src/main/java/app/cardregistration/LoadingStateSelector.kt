/*
 * Ignores the account and returns the view model's current loading flag.
 */
package app.cardregistration

import payment2.PaymentAccountSetting

class LoadingStateSelector(private val viewModel: CardRegisterViewModel) : (PaymentAccountSetting) -> Boolean {
    override fun invoke(account: PaymentAccountSetting): Boolean = viewModel.loading.get()
}
