package app.cardregistration

import app.payment.credit.CreditCardRepository
import app.payment.credit.RegisterCardCallable
import app.payment.provision.ProvisionData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.cafis.sppay.sdk.api.account.credit.CSPAccountCreditDelegate

/**
 * Runs once the device is synced for the registration: the card of the form (number, expiry, CVV,
 * label) is registered with the payment SDK through RegisterCardCallable, with 3-D Secure, whose web
 * pages accountDelegate shows. The form shows loading meanwhile. On success the form reports the
 * registration and the pay card hears of the new payment method; a failure goes to
 * RegisterErrorHandler, which routes the SDK's error code.
 */
class SubmitCardStep(
    private val viewModel: CardRegisterViewModel,
    private val accountDelegate: CSPAccountCreditDelegate
) : (String) -> Unit {
    override fun invoke(deviceId: String) {
        val card = ProvisionData(
            cardNumber = viewModel.cardNumber.get() ?: "",
            expiryDate = viewModel.expiryDate.get() ?: "",
            cvv = viewModel.cvv.get() ?: "",
            accountLabel = viewModel.accountLabel.get() ?: ""
        )
        viewModel.loading.set(true)
        viewModel.provisionSubject.onNext(card)
        val repository = CreditCardRepository.instance ?: CreditCardRepository().also { CreditCardRepository.instance = it }
        // With other payment methods registered already, the pay card asks whether the new one
        // becomes the default.
        val accounts = viewModel.manager.accountSubject.value
        val hasOtherMethods = accounts != null &&
            (!accounts.bankAccounts.isNullOrEmpty() || !accounts.creditCards.isNullOrEmpty() || !accounts.dPay.isNullOrEmpty())
        Single.fromCallable(
            RegisterCardCallable(repository, card.cardNumber, card.expiryDate, card.cvv, card.accountLabel, accountDelegate)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                viewModel.loading.set(false)
                viewModel.submitResultEvent.onNext(true)
                viewModel.manager.paymentCardRegisteredSubject.onNext(Pair(hasOtherMethods, result.cardId ?: ""))
            }, { RegisterErrorHandler(viewModel)(it) })
            .addTo(viewModel.disposables)
    }
}
