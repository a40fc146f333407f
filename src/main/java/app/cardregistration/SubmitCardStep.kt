package app.cardregistration

import app.cafis.CafisTaskCallable
import app.config.Signal
import app.payment.provision.ProvisionData
import com.quamenix.data.uqpay.entity.PayCreditCardRegistrationInfo
import com.quamenix.uqpay.exceptions.CspRegisterCardException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.cafis.sppay.sdk.api.account.credit.CSPAccountCreditDelegate

/**
 * Runs once the device is synced for the registration: the card of the form (number, expiry, CVV,
 * label) is registered with the payment SDK, with 3-D Secure, whose web pages accountDelegate shows.
 * The form shows loading meanwhile. On success the form reports the registration and the pay card
 * hears of the new payment method; a refusal of the SDK goes to cspRegisterErrorSubject, any other
 * failure to registerErrorEvent.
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
        // The expiry date goes out twice, as expiryDate and again in optionalData2; the label is
        // optionalData1.
        val info = PayCreditCardRegistrationInfo(
            accountType = "01",
            accountNum = card.cardNumber,
            expiryDate = card.expiryDate,
            cvv = card.cvv,
            activation = false,
            isThreeDSecure = true,
            cardAttributeJudgeType = "",
            limitType = "1",
            optionalData1 = card.accountLabel,
            optionalData2 = card.expiryDate
        )
        // With other payment methods registered already, the pay card asks whether the new one
        // becomes the default.
        val accounts = viewModel.manager.accountSubject.value
        val hasOtherMethods = accounts != null &&
            (!accounts.bankAccounts.isNullOrEmpty() || !accounts.creditCards.isNullOrEmpty() || !accounts.dPay.isNullOrEmpty())
        Single.fromCallable(CafisTaskCallable(6, info, accountDelegate))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                viewModel.loading.set(false)
                val paymentId = (result as? Map<*, *>)?.get("accountNum") as? String ?: ""
                viewModel.submitResultEvent.onNext(true)
                viewModel.manager.paymentCardRegisteredSubject.onNext(Pair(hasOtherMethods, paymentId))
            }, { error ->
                viewModel.loading.set(false)
                if (error is CspRegisterCardException) {
                    viewModel.cspRegisterErrorSubject.onNext(error)
                } else {
                    viewModel.registerErrorEvent.onNext(Signal)
                }
            })
            .addTo(viewModel.disposables)
    }
}
