/*
 * Decides at startup whether the app may continue, and prepares account, chat, member id, FCM and
 * pay data. The state pipeline maps the withdrawn flag to a state and passes it through
 * ConvenienceStore. For force-update or maintenance states it then loads the remote config so the
 * matching mapper confirms or clears that state. refresh hands the result to StateNavigator, and
 * getEvents reduces it to a Green check. setLoading clears every earlier subscription, then starts
 * independent chains in the shared disposables, with retryPending linking a failed member id fetch
 * to a network watcher that restarts it.
 */
package app.startup

import android.content.Intent
import android.net.Uri
import app.account.AuthStateSource
import app.account.linkage.PaymentGateway
import app.account.presenter.BaseViewModel
import app.account.presenter.ErrorInfo
import app.config.NetworkStatusMonitor
import app.member.MemberBusinessModel
import app.payment.PaymentDataManager
import app.payment.PaymentStateUpdater
import payment.PayRemoteConfigEntity
import app.prefs.MutablePreferences
import app.prefs.RemoteDataSource
import app.prefs.ReactivePreferences
import app.rx.FunctionAdapter as MappingFunction
import app.remoteconfig.RemoteConfigSource
import app.store.FunctionConsumer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import app.prefs.FetchState
import logging.Logger
import app.account.AccountInfo

/**
 * ForceUpdateMapper and MaintenanceModeMapper compare appVersionCode, and StateNavigator reads the
 * application and region preferences from startupHelper.
 */
class StartupPresenter(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    networkStateObserver: NetworkStatusMonitor,
    val appVersionCode: Int,
    val startupHelper: RegionAppContext,
    private val devicesDataManager: AuthStateSource,
    private val remoteConfigDataManager: RemoteConfigSource<AppConfig>,
    private val accountDataManager: PaymentGateway<MemberBusinessModel, AccountInfo>,
    private val accountPreferencesDataManager: RemoteDataSource,
    private val commonPreferencesDataManager: ReactivePreferences,
    private val commonPreferences: MutablePreferences,
    private val paymentDataManager: PaymentDataManager
) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver), AppViewContract {
    var remoteConfig: AppConfig? = null

    /** The app preferences, under the name that the FCM token task uses. */
    val preferences: MutablePreferences
        get() = commonPreferences

    /** Where the remote config is fetched from. */
    val remoteConfigSource: RemoteConfigSource<AppConfig>
        get() = remoteConfigDataManager

    /**
     * Fetches the remote config and keeps its pay settings in the payment data; a failed fetch
     * keeps the last config read, or the defaults.
     */
    private fun PaymentDataManager.fetchPayRemoteConfig(): Completable =
        remoteConfigDataManager.fetchRemoteConfig()
            .onErrorReturn { remoteConfigDataManager.getValue() ?: AppConfig() }
            .doOnSuccess { config ->
                PaymentStateUpdater(this).invoke(
                    PayRemoteConfigEntity(
                        payPromotionOf(config.payPromotionData),
                        config.payMaintenanceState,
                        config.dPayEnabled,
                        config.uniqloPayCreditCardRegistrationEnabled
                    )
                )
            }
            .ignoreElement()

    var started = false
    /**
     * setLoading resets this to false and a failed member id fetch sets it true; only true lets
     * the network watcher restart startup.
     */
    internal var retryPending: Boolean? = null

    /**
     * Carries non-empty FCM tokens from showMessage to getUiState; as a PublishSubject it replays
     * nothing to late subscribers.
     */
    internal val shouldRegisterFcmToken: PublishSubject<String> = PublishSubject.create<String>()

    /**
     * Emitted to only after a member id is accepted while a user name is stored.
     */
    private val shouldUpdateDeviceHash: PublishSubject<Pair<String, String>> =
        PublishSubject.create<Pair<String, String>>() // (user name, member id)

    internal val memberIdLoading: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    /**
     * hide() keeps callers from casting back to the subject and emitting into it.
     */
    override fun getUiState(): Observable<String> {
        return shouldRegisterFcmToken.hide()
    }

    override fun handleDeepLink(mainPageUrl: Uri?) {
        val  registerToken = commonPreferences.isFirstLaunch()

        startupHelper.application.startActivity(
            Intent(startupHelper.application, com.dorritor.ja.catalogue.view.mobile.onboarding.OnboardingFlutterActivity::class.java).apply {
                data = mainPageUrl
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("register_token", registerToken)
            }
        )
    }

    /**
     * True only when the preferences report both updating and tutorial shown; the network monitor
     * is not read.
     */
    override fun isOnline(): Boolean = commonPreferences.isUpdating() && commonPreferences.isTutorialShown()

    /**
     * Runs the state pipeline afresh; only a final Green gives true, and any error gives false.
     */
    override fun getEvents(): Single<Boolean> = state2.map { state ->
        state == StartupState.Green
    }
        .onErrorReturn { false }

    override fun getNavigation() = devicesDataManager.observeDeviceHash()
        .filter(BopTooltip.instance)
        .map(CommonPreferences.instance)

    override fun clearCache() {

    }

    override fun getCartState(): Observable<Pair<String, String>> {
        return shouldUpdateDeviceHash.hide()
    }

    /**
     * As a filter predicate it keeps only true values, so setLoading sees only the online state.
     */
    object BooleanPassthrough: Function1<Boolean, Boolean> {
        override fun invoke(state: Boolean): Boolean = state
    }

    /**
     * A getter, so each read builds a fresh chain that checks the withdrawn flag again; in the
     * last step only ForceUpdate and MaintenanceMode are rechecked against the remote config.
     */
    private val state2: Single<StartupState>
        get() = accountPreferencesDataManager.isWithdrawn()

            .map(WithdrawnMapper)
            .flatMap(ConvenienceStore(this))

            .flatMap { state: StartupState ->
                when (state) {
                    // The mapper can clear the state: app version 120 stays ForceUpdate against a
                    // minimum of 130 but becomes Green against a minimum of 120.
                    StartupState.ForceUpdate -> loadRemoteConfig()
                        .map(ForceUpdateMapper(this))

                    // Maintenance on with an exempt version of 200 keeps app 150 in
                    // MaintenanceMode and lets app 200 through as Green.
                    StartupState.MaintenanceMode -> loadRemoteConfig()
                        .map(MaintenanceModeMapper(this))

                    else -> Single.just<StartupState>(state)
                }
            }

    /**
     * Each call adds one more error-stream subscription to disposables; the consent flag then goes
     * to RemoteConfigUpdater, whose Single yields the config.
     */
    private fun loadRemoteConfig(): Single<AppConfig> {
        disposables.add(remoteConfigDataManager.observeErrors().subscribeBy(onNext = CardListAdapter(this)
        ))

        return accountPreferencesDataManager.isStartupConsentCompleted()
            .flatMap(RemoteConfigUpdater(this))
    }

    override fun setLoading(isMigration: Boolean) {
        retryPending = false
        // Disposes all earlier subscriptions, the refresh pipeline and showMessage chains
        // included, so it must run before the new ones are added.
        disposables.clear()

        // One-shot: the first true network state restarts startup with isMigration false, but only
        // if a member id fetch has failed by then.
        networkStateObserver.stateObservable
            .distinctUntilChanged()
            .filter(BooleanPassthrough)
            .firstElement()
            .subscribe(FunctionConsumer({
                if (retryPending == true) {
                    setLoading(false)
                }
            }, 6))
            .addTo(disposables)

        // andThen keeps the fetches strictly in order. For linked accounts, the welcome coupon
        // dialog is turned off only after all three fetches complete.
        accountDataManager.getCardInfo()
                .flatMapCompletable(ResultMapper({ it: AccountInfo ->
                        Logger.sink.info("StartupUseCaseImpl linkage payStatus = " + it.payStatus)
                        // Unlinked accounts only lose the stored email and re-emit the cart count;
                        // the linkage flag and sub stay as they are.
                        if (!it.isLinked) {

                            accountPreferencesDataManager.clearEmail()
                                .andThen(accountPreferencesDataManager.reemitCartProductsCount())
                        } else {
                            accountPreferencesDataManager.saveEmail(it.accountId)
                                .andThen(accountPreferencesDataManager.saveHasLinkage(true))
                                .andThen(accountPreferencesDataManager.saveSub(it.cardToken))
                                .andThen(commonPreferencesDataManager.saveShowWelcomeCouponDialog(false))
                        }
                    },
                    1)
                )
                .subscribeBy(onError = ThrowableLogger)
                .addTo(disposables)

        commonPreferencesDataManager
                .observeChatSession()
                .flatMapCompletable(ResultMapper({
                    // One step per value: DEFAULT becomes FIRST_TIME, FIRST_TIME becomes NORMAL,
                    // and any other value is kept.
                    when (it) {
                        FetchState.DEFAULT -> commonPreferencesDataManager.saveChatSession(FetchState.FIRST_TIME)
                        FetchState.FIRST_TIME -> commonPreferencesDataManager.saveChatSession(FetchState.NORMAL)
                        else -> Completable.complete()
                    }
                    },
                    2)
                )
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler).subscribe()
                .addTo(disposables)

        // These fetches start at once; no chain in this method waits for another.
        getMemberId2(isMigration, false)
        paymentDataManager.fetchPayRemoteConfig()
            .subscribe().addTo(disposables)
    }

    /**
     * StateNavigator ignores Green, and a later setLoading disposes an unfinished pipeline.
     */
    override fun refresh() {
        if (!started) {
            state2
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribeBy(
                    onSuccess = StateNavigator(this),
                    onError = ErrorMessageLogger
                )
                .addTo(disposables)
        }
    }

    private fun getMemberId2(isMigration: Boolean, withoutPlst: Boolean) {
        devicesDataManager.fetchUserId(withoutPlst)
            .doOnError(FunctionConsumer({
                retryPending = true
                memberIdLoading.onNext(false)
                handleFailure(ErrorInfo(it, retry = RestartStartupAction(this, isMigration)))
            }, 7))
            .onErrorComplete()
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .doOnSuccess(FunctionConsumer({
            val memberId: String = it

            // during migration, member ids starting with "2" are old PLST ids and are fetched again without PLST
            if (!isMigration || !memberId.startsWith("2") || withoutPlst) {
                Logger.sink.info("--- startAfterMemberIdRetrieved: $memberId")
                // The FCM token step runs only if the linkage load completes; its errors are
                // swallowed.
                accountDataManager.loadLinkage(true, true).subscribeOn(subscribeOnScheduler)
                    .observeOn(observeOnScheduler)
                    .doOnSubscribe(FunctionConsumer({ memberIdLoading.onNext(false) }, 9))
                    .doOnComplete(FcmTokenRunnable(this, 0))
                    .onErrorComplete()
                    .subscribe()
                    .addTo(disposables)

                // A stored user name sends the (name, member id) pair to getCartState subscribers;
                // only an empty name leads to showMessage's FCM checks.
                if (commonPreferencesDataManager.getUserName().isNotEmpty()) {
                    shouldUpdateDeviceHash.onNext(Pair(commonPreferencesDataManager.getUserName(), it))
                } else showMessage(it)

                devicesDataManager.observeUserId()
                    .subscribeOn(subscribeOnScheduler)
                    .observeOn(observeOnScheduler)
                    .subscribe(FunctionConsumer(ProductRemoteDataSource(this, memberId), 10))
                    .addTo(disposables)
            } else {
                Logger.sink.info("--- old PLST member id: $it")
                commonPreferencesDataManager.saveOldPlstMemberId(memberId)
                getMemberId2(isMigration, true)
            }
            }, 8)).subscribe().addTo(disposables)
    }

    /**
     * Requests FCM registration for a non-empty stored FCM token when the device is neither
     * registered nor mid-withdrawal. It then decides whether registration must run again.
     */
    override fun showMessage(memberId: String) {
        Logger.sink.setTag("KR-migration")

        commonPreferencesDataManager.apply {
            Logger.sink.info("hasResentKRDeviceToken ${isRegistered()} getIsKRNewUser: ${isDeviceWithdrawalInProgress()}")
            if (!isRegistered() && !isDeviceWithdrawalInProgress()) {
                getFcmTokenObservable().subscribeBy {
                    if (it.isNotEmpty()) shouldRegisterFcmToken.onNext(it)
                }.addTo(disposables)
            }
        }

        // zip pairs the two values by emission order, so the decision waits for one of each.
        commonPreferencesDataManager.observeRegistered()
            .zipWith(commonPreferencesDataManager.observeOldPlstMemberId(),
                BiFunction<Boolean, String, Pair<Boolean, String>> { first, second -> Pair(first, second) })

            .flatMapCompletable(MappingFunction({ (registered, oldPLSTMemberId): Pair<Boolean, String> ->
                Logger.sink.info("12 issue: registered $registered")
                // Registered with no old id, or with an old id equal to memberId, skips
                // registration; registered with old "2001" and member "5009", or not registered at
                // all, registers the token again.
                if (registered && (oldPLSTMemberId.isEmpty() || oldPLSTMemberId == memberId))
                    Completable.complete()
                else commonPreferencesDataManager.getFcmTokenObservable()
                        .flatMapCompletable(ResultMapper(RegistrationHandler(this), 8))
            },
                28
            ))
            .onErrorComplete()
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribeBy(onError = ThrowableLogger)
            .addTo(disposables)
    }

    /**
     * Green is the only state that getEvents maps to true and that StateNavigator ignores.
     */
    enum class StartupState {
        Withdrawn,
        ForceUpdate,
        MaintenanceMode,
        Green
    }

    /**
     * Logs only the throwable, without ErrorMessageLogger's message text.
     */
    object ThrowableLogger : Function1<Throwable, Unit> {
        override fun invoke(error: Throwable) {
            Logger.sink.error(error)
        }
    }
}
