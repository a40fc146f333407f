package app.payment2

import io.reactivex.rxjava3.core.Completable
import provision.Account2

/**
 * The removal of one payment method, run once the access token has come: the account leaves the
 * stored lists (and stops being the default).
 */
class RemoveAccountRequest(
    private val account: Account2,
    private val viewModel: PaymentCardViewModel2
) : (String) -> Completable {
    override fun invoke(accessToken: String): Completable =
        viewModel.manager.removePaymentAccount(account.accountIdentifier ?: "")
}
