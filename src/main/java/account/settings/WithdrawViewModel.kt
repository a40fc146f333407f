package account.settings

import analytics.AnalyticsTracker2
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.account.settings.AccountSettings
import app.config.FeatureFlagsConfiguration
import app.config.InstanceHolder
import app.config.Signal
import app.error.BaseErrorViewModel
import app.payment.PaymentDataManager
import app.payment.credit.CardRegistrationCallbacks
import app.prefs.RemoteDataSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class WithdrawViewModel(
    val useCase: AccountSettings,
    val featureFlagsConfiguration: FeatureFlagsConfiguration,
    val firebaseAnalyticsManager: AnalyticsTracker2,
    paymentCallback: CardRegistrationCallbacks,
    val paymentDataManager: PaymentDataManager,
    val accountPreferencesDataManager: RemoteDataSource,
    val observeOnScheduler: Scheduler,
    val subscribeOnScheduler: Scheduler) : BaseErrorViewModel(useCase) {
    val showProgress = ObservableBoolean(false)
    val errorMessage = ObservableField<String>()
    val loading = ObservableBoolean(false)
    val backSignal = PublishSubject.create<Signal>()
    val retrySignal = PublishSubject.create<Signal>()
    val paymentDialogSignal = PublishSubject.create<Signal>()
    val logoutSignal = PublishSubject.create<Signal>()
    val settingSelectedSignal = PublishSubject.create<AccountSettingItem>()
    val errorSignal = PublishSubject.create<Signal>()
    val successSignal = PublishSubject.create<Signal>()
    /**
     * Unlike the PublishSubjects, this replays its latest value to new subscribers.
     */
    val events: BehaviorSubject<Signal> = BehaviorSubject.create()
    /**
     * The menu is read once, when the view model is built.
     */
    val settingGroup = useCase.getMenu()
    /**
     * pendingRefresh and showPaymentDialog are read and then cleared by WithdrawStateObserver.
     */
    var pendingRefresh = false
    var showPaymentDialog = false
    var pendingLogout = false
    val finishSignal = PublishSubject.create<Signal>()

    /**
     * The flags are stored before subscribing, because the linkage stream may emit at once and the
     * observer reads them. Each call adds new subscriptions to disposables.
     */
    fun setup(showPaymentDialog: Boolean = false, pendingRefresh: Boolean = false, hasWithdrawal: Boolean = true) {
        this.pendingRefresh = pendingRefresh
        this.showPaymentDialog = showPaymentDialog
        // No schedulers are set here, unlike on the logged-in stream below.
        useCase.getAccountLinkage().subscribe(WithdrawStateObserver(this))
            .addTo(disposables)
        useCase.observeLoggedIn().hide()
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler).subscribe(HasWithdrawalObserver(this, hasWithdrawal))
            .addTo(disposables)
        // This follows the feature flag, not request progress.
        loading.set(featureFlagsConfiguration.hasWithdrawal)
    }

    /** Taps on the account screen's login, register and withdraw buttons and on its logout row. */
    val openLogin = PublishSubject.create<Signal>()
    val openCreateAccount = PublishSubject.create<Signal>()
    val openLogout = PublishSubject.create<Signal>()
    val openWithdraw = PublishSubject.create<Signal>()
    /** The logout row's tap, as the menu's click handler (MembershipMenuClickHandler) passes it on. */
    val logoutEvent = PublishSubject.create<InstanceHolder>()
    /** Fires once the logout screen has signed the user out, so it can close. */
    val closeLogout = PublishSubject.create<Signal>()
    /** Asks the logout screen to show the withdraw dialog. */
    val showWithdrawPayment = PublishSubject.create<Signal>()
    /** The rows tapped in the account menu. */
    val composedEvent: PublishSubject<AccountSettingItem> get() = settingSelectedSignal
    /** Whether the screen shows its logout and login entries (each EXTRA_SUPPRESS_* flag hides one). */
    val showLogout = ObservableBoolean(true)
    val showLogin = ObservableBoolean(true)

    /** Setup for the account and logout screens: hides the suppressed entries, then runs [setup]. */
    fun setup2(suppressLogout: Boolean = false, suppressLogin: Boolean = false) {
        showLogout.set(!suppressLogout)
        showLogin.set(!suppressLogin)
        setup()
    }

    fun onSettingSelected(item: AccountSettingItem) {
        when (item) {
            AccountSettingItem.WITHDRAW -> openWithdraw.onNext(Signal)
            else -> settingSelectedSignal.onNext(item)
        }
    }

    fun onLoginClick() = openLogin.onNext(Signal)

    fun onCreateAccountClick() = openCreateAccount.onNext(Signal)

    /** Signs out, then tells the logout screen to close. */
    fun logout() {
        useCase.logout()
        closeLogout.onNext(Signal)
    }

    fun onWithdrawClick() = showWithdrawPayment.onNext(Signal)

    /** Asks the host to open the self-registration (new account) flow. */
    val openSelfRegister = PublishSubject.create<Signal>()

    /** Called by the account screen after its register button was tapped and logged. */
    fun gotoSelfRegister() = openSelfRegister.onNext(Signal)
}
