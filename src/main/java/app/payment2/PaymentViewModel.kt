package app.payment2

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import app.account.linkage.PaymentGateway
import app.config.InstanceHolder
import app.config.Signal
import app.payment.PaymentDataManager
import app.payment.credit.CardRegistrationCallbacks
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The UQPay settings tab (CardSettingFragment) and its withdrawal screen (CardDeactivateFragment,
 * with ConfirmDeactivateDialog and WithdrawErrorDialog sharing it through the parent fragment).
 *
 * Settings: whether the pay code asks for device authentication ([isAuthRequired], stored by
 * PaymentDataManager). Turning it off needs a successful device authentication first
 * ([biometricAuthenticated]); turning it on needs a device lock.
 *
 * Withdrawal: the user confirms, pay ends on the device and the withdrawal is marked pending
 * (PaymentDataManager.withdrawDevice; the membership screen sends it on its next refresh) and the
 * screen closes the payment activity.
 */
class PaymentViewModel(
    val paymentGateway: PaymentGateway<*, *>,
    val cardRegistrationCallbacks: CardRegistrationCallbacks,
    val paymentDataManager: PaymentDataManager
) : ViewModel() {

    val disposables = CompositeDisposable()

    /** The stored "ask for authentication" setting that the settings switch shows. */
    val isAuthRequired = ObservableBoolean(paymentDataManager.isAuthenticationRequired())

    /** True once the user passed the prompt that turning the setting off asks for. */
    val biometricAuthenticated = ObservableBoolean(false)

    /** The confirmation dialog of the withdrawal screen. */
    val confirmDialogSignal: PublishSubject<InstanceHolder> = PublishSubject.create()

    /** The withdrawal is done: the screen says so and closes the payment activity. */
    val withdrawalCompleteSignal: PublishSubject<InstanceHolder> = PublishSubject.create()

    /** The withdrawal failed: the screen shows WithdrawErrorDialog. */
    val withdrawErrorSignal: PublishSubject<InstanceHolder> = PublishSubject.create()

    /** The user cancelled the withdrawal: the screen goes back to the first tab and leaves. */
    val backSignal: PublishSubject<InstanceHolder> = PublishSubject.create()

    /** The retry of WithdrawErrorDialog: each one withdraws again. */
    val checkRequests: PublishSubject<Signal> = PublishSubject.create()

    init {
        checkRequests
            .subscribeBy(onNext = { withdraw() })
            .addTo(disposables)
        paymentDataManager.deactivationErrorSubject
            .subscribeBy(onNext = { withdrawErrorSignal.onNext(InstanceHolder) })
            .addTo(disposables)
    }

    /** The payment errors that the withdrawal screen reports. */
    fun errorSignal(): Observable<Throwable> = paymentDataManager.errorSubject.hide()

    /**
     * Stores whether the pay code asks for device authentication and shows it on the switch.
     * CardAuthCallback calls it with false after a successful prompt and with true after a failed
     * or cancelled one.
     */
    fun setEnabled(enabled: Boolean) {
        paymentDataManager.setAuthenticationRequired(enabled)
        isAuthRequired.set(enabled)
    }

    /** The withdrawal screen's main button: asks for confirmation first. */
    fun onWithdrawClicked() = confirmDialogSignal.onNext(InstanceHolder)

    /** The withdrawal screen's cancel button. */
    fun onCancelClicked() = backSignal.onNext(InstanceHolder)

    /** Confirmed: ends pay on the device, marks the withdrawal for sending and reports it done. */
    fun withdraw() {
        paymentDataManager.withdrawDevice()
        withdrawalCompleteSignal.onNext(InstanceHolder)
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
