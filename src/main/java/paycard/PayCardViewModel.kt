package paycard

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.config.Signal
import app.payment.PayCoupon
import app.payment.PaymentDataManager
import app.payment.credit.BaseViewModel
import com.quamenix.uqpay.utils.NetworkObserver
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The pay card's state: which mode it shows (cardViewMode), its texts and flags, and the events
 * its fragment reacts to (taps, brightness, biometric prompt, coupon and error dialogs).
 */
class PayCardViewModel(val paymentDataManager: PaymentDataManager) : BaseViewModel() {

    /** Follows the device's network; set by the fragment when it attaches. */
    lateinit var networkObserver: NetworkObserver

    val cardViewMode = ObservableField(PayCardMode.MODE_LOADING)
    val errorText = ObservableField("")

    /** The pay code shown; empty while none is shown. */
    val qrVisibility = ObservableField("")
    val isCardVisible = ObservableBoolean(false)
    val isLoading = ObservableBoolean(false)
    val isButtonVisible = ObservableBoolean(false)
    val isDeviceAuthAvailable = ObservableBoolean(false)
    val isBiometricsSwitchChecked = ObservableBoolean(false)
    val isInvertScanMode = ObservableBoolean(true)
    val blurEffectState = ObservableBoolean(false)

    /** True while the "code shown" alarm sounds; cleared when the mode really changes. */
    val isAlarmOn = ObservableBoolean(false)

    /** The QR display trace was stopped once for this view model. */
    var isTracedQRDisplay = false
    var shouldPlayWhistling = false

    /** Card registration was blocked while the card was shown. */
    var isRegistrationBlocked = false

    val paymentCardClick: PublishSubject<Signal> = PublishSubject.create()
    val openSmsAuth: PublishSubject<Signal> = PublishSubject.create()
    val changeScreenBrightness: PublishSubject<Boolean> = PublishSubject.create()
    val periodicallyUpdateQr: PublishSubject<Signal> = PublishSubject.create()
    val biometricAuthRequest: PublishSubject<Signal> = PublishSubject.create()
    val showInfoDialog: PublishSubject<Signal> = PublishSubject.create()
    val openOnboardingPage: PublishSubject<Signal> = PublishSubject.create()
    val openLandingPage: PublishSubject<Signal> = PublishSubject.create()
    val couponDialogSignal: PublishSubject<PayCoupon> = PublishSubject.create()
    val userBlockedError: PublishSubject<Throwable> = PublishSubject.create()

    /** The member's pay status as last read, for the card-status actions. */
    val cardStatusSignal: PublishSubject<provision.ProvisionState> = PublishSubject.create()

    /** Shows the card area (or not), the payment method button and the loading spinner. */
    fun render(showCard: Boolean, showButton: Boolean = false, isLoading: Boolean = false) {
        isCardVisible.set(showCard)
        isButtonVisible.set(showButton)
        this.isLoading.set(isLoading)
    }

    fun setErrorText(text: String) {
        errorText.set(text)
    }

    fun clearAlarm() {
        isAlarmOn.set(false)
    }

    /** Reads the pay state again: the card shows loading until the new state arrives. */
    fun refresh() {
        loadingTrigger.onNext(true)
        paymentDataManager.fetchPaymentData()
            .subscribeOn(Schedulers.io())
            .doFinally { loadingTrigger.onNext(false) }
            .onErrorComplete()
            .subscribe()
            .addTo(disposables)
        paymentDataManager.getCustomerStatus(true)
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe { cardStatusSignal.onNext(it) }
            .addTo(disposables)
    }

    /**
     * Issues the registration coupon that was asked for: it is marked issued and shown, with the
     * registration image of the current pay promotion.
     */
    fun issueRegistrationCoupon() {
        val preferences = paymentDataManager.local.sharedPreferences
        preferences.edit().putBoolean("registration_promotion_coupon_issued", true).apply()
        val url = paymentDataManager.paymentAccountState.payPromotionState?.registrationImageUrl
        if (!url.isNullOrEmpty()) paymentDataManager.couponSubject.onNext(PayCoupon(url))
    }
}
