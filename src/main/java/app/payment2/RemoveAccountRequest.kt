package app.payment2

import app.payment.credit.CafisCallable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import provision.Account2

/**
 * The removal of one payment method, run once the access token has come: the payment SDK deletes
 * it; once it has, the card list takes its row out (moving the default), then the stored lists
 * lose it (and it stops being the default).
 */
class RemoveAccountRequest(
    private val account: Account2,
    private val viewModel: PaymentCardViewModel2
) : (String) -> Completable {
    override fun invoke(accessToken: String): Completable =
        Completable.fromCallable(CafisCallable(account.accountIdentifier ?: "", 4))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { viewModel.paymentCardRemoved.onNext(account) }
            .andThen(viewModel.manager.removePaymentAccount(account.accountIdentifier ?: "").subscribeOn(AndroidSchedulers.mainThread()))
}
