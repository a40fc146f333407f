/*
 * Passes each Account2 it is invoked with to viewModel.putDefaultCard.
 */
package app.payment2

import provision.Account2

class AccountConsumer(val viewModel: PaymentCardViewModel2) : (Account2) -> Unit {
    override fun invoke(account: Account2) {
        viewModel.putDefaultCard(account)
    }
}
