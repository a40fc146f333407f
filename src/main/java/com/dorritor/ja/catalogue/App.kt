/*
 * Sets up the main app process: it wires every dependency field by hand from one DI component,
 * adjusts stored preferences, configures crash reporting and analytics callbacks, and starts the
 * FCM token streams. All of this happens in onCreate, and all of it is skipped in a process whose
 * name ends with ":phoenix", where the lateinit fields stay unset. The device-token registration
 * outcome is pushed into one PublishSubject. Other code reads it through deviceTokenRegisterResult
 * or deviceInfoRepository, and ErrorStateUpdater writes Error into it. Every subscription made in
 * onCreate is held in one CompositeDisposable owned by the app.
 */
package com.dorritor.ja.catalogue

import account.AccountManager
import app.account.AuthStateSource
import analytics.AnalyticsManager
import analytics.AppsFlyerManager
import analytics.ErrorCallback
import analytics.FirebaseAnalyticsManager
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import androidx.core.os.bundleOf
import androidx.work.Configuration
import com.google.common.collect.ImmutableMap
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dorritor.ja.catalogue.ext.getRegion
import com.dorritor.ja.catalogue.ext.isAnonymousUserId
import com.dorritor.ja.catalogue.notification.FcmWorker
import config.ActivityLifecycleCallbacksImpl
import app.config.BrandCode
import app.config.FeatureFlagsConfiguration
import app.config.RegionConfig
import config.RegionPreferencesHolder
import app.crashreport.CrashlyticsUncaughtHandler
import app.crashreport.DeliveryOutcome
import app.crashreport.UndeliverableErrorHandler
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dataerror.DataErrorObserver
import app.di.IoSchedulerFactory
import app.di.MainThreadSchedulerFactory
import flutter.FlutterEngineHolder
import injection.ActivityInjectorHolder
import injection.AppComponentImpl
import injection.ApplicationInjector
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.subjects.PublishSubject
import logging.Logger
import notification.NotificationUseCase
import notification.NotificationUseCaseImpl
import notification.NotificationWorkerFactory
import app.payment.credit.CardRegistrationCallbacks
import app.prefs.AbTestPreferences
import app.prefs.CommonPreferences
import app.prefs.SessionStore
import app.prefs.UserSettings
import search.ProductSearchPresenter
import app.filter.ui.ProductSearchView
import app.startup.AppViewContract as StartUseCase
import java.util.concurrent.TimeUnit

/**
 * Acts as the Dagger Android injector host and supplies WorkManager's configuration, so both
 * depend on fields assigned in onCreate.
 */
open class App : Application(), HasAndroidInjector, Configuration.Provider {
    /**
     * Holds the three subscriptions started in onCreate, tying them to the application object's
     * lifetime.
     */
    private val disposables = CompositeDisposable()

    /**
     * Is internal so that ErrorStateUpdater in the same module can publish Error into it. As a
     * PublishSubject it does not replay, so a subscriber that arrives after an outcome misses it.
     */
    internal val _deviceTokenRegisterResult: PublishSubject<DeliveryOutcome> = PublishSubject.create()
    /**
     * Subscribers get a read-only view through hide(), but deviceInfoRepository below returns the
     * same subject unhidden.
     */
    val deviceTokenRegisterResult: Observable<DeliveryOutcome> = _deviceTokenRegisterResult.hide()

    /**
     * These fields are assigned only in the non-phoenix branch of onCreate. Reading any of them in
     * a phoenix process, or before onCreate, throws UninitializedPropertyAccessException.
     */
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    lateinit var firebaseAnalyticsManager: FirebaseAnalyticsManager
    lateinit var startUseCase: StartUseCase
    lateinit var notificationUseCase: NotificationUseCase
    lateinit var accountManager: AccountManager
    lateinit var regionPreferences: SessionStore
    lateinit var analyticsManager: AnalyticsManager
    lateinit var appsFlyerManager: AppsFlyerManager
    lateinit var dataErrorObserver: DataErrorObserver
    lateinit var fcmWorkerFactory: NotificationWorkerFactory
    lateinit var featureFlagsConfiguration: FeatureFlagsConfiguration
    lateinit var accountPreferences: UserSettings
    lateinit var commonPreferences: CommonPreferences
    lateinit var abTestPreferences: AbTestPreferences
    lateinit var paymentCallback: CardRegistrationCallbacks
    lateinit var productSearchUseCase: ProductSearchView

    /**
     * Builds a new Configuration on every read, using the worker factory that maps FcmWorker to
     * its creator. It needs fcmWorkerFactory to be already assigned.
     */
    override val workManagerConfiguration: Configuration get() =
        Configuration.Builder()
            .setWorkerFactory(fcmWorkerFactory)
            .build()

    /**
     * Returns the injector from onCreate; activities injected through the lifecycle callbacks need
     * it set first.
     */
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onCreate() {
        super.onCreate()
        // Installed before any stream is created, so an error RxJava cannot deliver at any later
        // point goes to UndeliverableErrorHandler.
        RxJavaPlugins.setErrorHandler { UndeliverableErrorHandler(it) }
        // Runs before the phoenix check, so every process, phoenix included, creates a
        // FlutterEngine.
        FlutterEngineHolder.engine = io.flutter.embedding.engine.FlutterEngine(this, null)
        // Is true only when a running process entry has this process's pid and a name ending in
        // ":phoenix". If the process list is null, the value is false and full initialization
        // runs.
        val isPhoenix = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .runningAppProcesses?.any {
                it.pid == Process.myPid() && it.processName.endsWith(":phoenix")
            } ?: false
        if (isPhoenix) {
            Logger.error("I am a phoenix. Skipping initialization.")
        } else {
            // Members injection
            val appComponent = AppComponentImpl(this)
            dispatchingAndroidInjector = appComponent.dispatchingAndroidInjector()
            firebaseAnalyticsManager = appComponent.firebaseAnalyticsManagerProvider.get()
            startUseCase = appComponent.startUseCase()
            // Is built directly rather than taken from the component. Note that it gets
            // ordersProvider itself, not an instance from it.
            notificationUseCase = NotificationUseCaseImpl(
                MainThreadSchedulerFactory.mainThread(),
                IoSchedulerFactory.io(),
                appComponent.networkStatusMonitorProvider.get(),
                appComponent.searchHistoryRepositoryProvider.get(),
                appComponent.notificationPreferencesProvider.get(),
                appComponent.deviceInfoRepositoryProvider.get(),
                appComponent.paymentDataManagerProvider.get(),
                appComponent.ordersProvider
            )
            accountManager = appComponent.accountManagerProvider.get()
            regionPreferences = appComponent.regionPreferencesProvider.get()
            analyticsManager = appComponent.analyticsManagerProvider.get()
            appsFlyerManager = appComponent.appsFlyerManagerProvider.get()
            dataErrorObserver = appComponent.dataErrorObserverProvider.get()
            val fcmWorkerCreator = appComponent.fcmWorkerCreator
            // The map holds only FcmWorker, so that worker class is the only one this factory is
            // given a creator for.
            fcmWorkerFactory = NotificationWorkerFactory(
                ImmutableMap.of(FcmWorker::class.java, fcmWorkerCreator)
            )
            featureFlagsConfiguration = appComponent.featureFlagsConfigurationProvider.get()
            accountPreferences = appComponent.accountPreferencesProvider.get()
            commonPreferences = appComponent.commonPreferencesProvider.get()
            abTestPreferences = appComponent.abTestPreferencesProvider.get()
            paymentCallback = appComponent.paymentCallbackProvider.get()

            // Is constructed here with its dependencies pulled straight from the component's
            // providers.
            productSearchUseCase = ProductSearchPresenter(
                MainThreadSchedulerFactory.mainThread(),
                IoSchedulerFactory.io(),
                appComponent.networkStatusMonitorProvider.get(),
                appComponent.productDataManagerProvider.get(),
                appComponent.productHistoryRepositoryProvider.get(),
                appComponent.featureFlagsConfigurationProvider.get(),
                appComponent.storeDataManagerProvider.get(),
                appComponent.accountPreferencesProvider.get(),
                appComponent.cookieWriterProvider.get(),
                appComponent.commonPreferencesProvider.get(),
                appComponent.regionPreferencesProvider.get()
            )
            // The returned value is discarded; only the provider call itself takes effect here.
            appComponent.cardRegistrationProvider.get()

            // Registered after dispatchingAndroidInjector is assigned, so activity callbacks that
            // inject can reach it.
            registerActivityLifecycleCallbacks(
                ActivityLifecycleCallbacksImpl(
                    ApplicationInjector(this), ActivityInjectorHolder
                )
            )
            // Runs on every main-process start, before any migration below.
            commonPreferences.setFlags(false)
            val flg = featureFlagsConfiguration
            // Applies only when the flags object is a RegionConfig. If the legacy basket id is
            // non-empty, it is copied to the basket id, notifications are enabled, and account
            // preferences are flushed. An empty legacy id changes nothing.
            if (flg is RegionConfig) {
               if (!(commonPreferences.getLegacyBasketId().isEmpty())) {
                    commonPreferences.setBasketId(commonPreferences.getLegacyBasketId())
                        commonPreferences.setNotificationsEnabled( true)
                        accountPreferences.flush()
                    }
            }

            // Runs on every start, after the legacy basket copy above.
            productSearchUseCase.onBack()
            commonPreferences.clearBasket()

            // This single Crashlytics instance is shared by handler, errorListener and the
            // uncaught-exception wrapper below.
            val reporter = FirebaseCrashlytics.getInstance()
            reporter.setCrashlyticsCollectionEnabled(true)
            // Tracking Region code
            reporter.setCustomKey("Region", regionPreferences.getRegion().code)
            // The subject id becomes the Crashlytics user id only when it is non-empty and not an
            // anonymous id; Title is always overwritten and Message only when present.
            val handler = object : ErrorCallback {
                // For example, subjectId "" or an anonymous id leaves the user id unchanged, while
                // message null leaves any earlier Message key in place.
                override fun onError(message: String?, exception: java.lang.Exception) {
                    accountPreferences.getSubjectId().let { subjectId ->
                        if (!isAnonymousUserId(subjectId) && subjectId.isNotEmpty()) {
                            reporter.setUserId(subjectId)
                            reporter.setCustomKey("UserId", subjectId)
                        }
                        reporter.setCustomKey("Title", "Failed encrypting user ID")
                        message?.let { reporter.setCustomKey("Message", it) }
                        reporter.recordException(exception)
                    }
                }
            }
            // Publishes regionPreferences through a global holder before the analytics listener
            // and AppsFlyer setup that follow.
            RegionPreferencesHolder.regionPreferences = regionPreferences
           firebaseAnalyticsManager.setListener(handler)
            // init runs on every start, but start runs only on a first launch.
            appsFlyerManager.init(this)
            if (commonPreferences.isFirstLaunch()) {
                appsFlyerManager.start(this)
            }
            // When onboarding is disabled, paymentCallback's listeners are left as they were.
            if (featureFlagsConfiguration.isOnboardingEnabled()) {
                val logsListener = object : CardRegistrationCallbacks.ViewListener {
                    override fun onFinished() {
                        // Both onboarding events send the same bundle and differ only in event
                        // name.
                        firebaseAnalyticsManager.sendEvent(
                            bundleOf("content_type" to "on_boarding", "item_id" to "uniqlo_pay"),
                            "tutorial_complete"
                        )
                    }

                    override fun onStarted() {
                        firebaseAnalyticsManager.sendEvent(
                            bundleOf("content_type" to "on_boarding", "item_id" to "uniqlo_pay"),
                            "tutorial_begin"
                        )
                    }

                    // Prefixes the screen name, so a screen "x" is logged as "/app/x".
                    override fun onWarning(screen: String) {
                        firebaseAnalyticsManager.logScreenWithDefaults("/app/$screen", category = "uniqlo_pay")
                    }

                    // Phone-number input wins: (true, true) logs the phone_number path, (false,
                    // true) logs the sms_code path, and (false, false) logs nothing.
                    override fun onCompleted(isPhoneNumberInput: Boolean, isSmsCodeInput: Boolean) {
                        val str = if (isPhoneNumberInput) {
                            "/app/uqpay/sms_auth/input/phone_number"
                        } else {
                            if (isSmsCodeInput) "/app/uqpay/sms_auth/input/sms_code" else null
                        }
                        if (str != null) {
                            firebaseAnalyticsManager.logScreenWithDefaults(str, category = "uniqlo_pay")
                        }
                    }

                    // Forwards action and a possibly null label under the fixed category.
                    override fun onResult(action: String, label: String?) {
                        firebaseAnalyticsManager.logUaEvent(
                            "uniqlo_pay",
                            action,
                            label
                        )
                    }

                    // Stores the given status as a user property; nothing is logged as an event.
                    override fun onFailure(analyticsPayStatus: String) {
                        firebaseAnalyticsManager.setUserProperty("uniqlo_pay_status", analyticsPayStatus)
                    }
                }
                val errorListener = object : CardRegistrationCallbacks.ErrorListener {
                    override fun onError(
                        message: String?,
                        localizedDescription: String?,
                        additionalInfo: String?,
                        exception: java.lang.Exception
                    ) {
                        // Uses the same subject-id rule as handler, but with the Title literal
                        // "title" and two extra optional keys.
                        accountPreferences.getSubjectId().let { subjectId ->
                            if (!isAnonymousUserId(subjectId) && subjectId.isNotEmpty()) {
                                reporter.setUserId(subjectId)
                                reporter.setCustomKey("UserId", subjectId)
                            }
                            reporter.setCustomKey("Title", "title")
                            message?.let { reporter.setCustomKey("Message", it) }
                            localizedDescription?.let { reporter.setCustomKey("LocalizedDescription", it) }
                            additionalInfo?.let { reporter.setCustomKey("AdditionalInfo", it) }
                            reporter.recordException(exception)
                        }
                    }
                }
                // Both listeners are attached together, only in the onboarding branch.
                paymentCallback.listener = logsListener
                paymentCallback.errorListener = errorListener
            }
            if (commonPreferences.isFirstLaunch()) {
                // Inside this block the argument is the same first-launch check, so analytics is
                // enabled with true as long as that check still returns true.
                firebaseAnalyticsManager.setAnalyticsEnabled(commonPreferences.isFirstLaunch())
                firebaseAnalyticsManager.updateUserId()
            }
            // Test accounts skip both token streams entirely. The registration stream times out if
            // getUiState stays silent for 5000 ms after subscribing before its first emission;
            // the TimeoutException then reaches onError, publishes Error and ends registration for
            // this process.
            if (!AuthStateSource.isTestAccount(accountPreferences)) {
                // The refresh sequence runs only when online; offline starts skip straight to the
                // token streams.
                startUseCase.let {
                    if (it.isOnline()) {
                        accountPreferences.flush()
                        // The argument depends only on whether BrandCode.PL.code equals the
                        // literal, not on any runtime state.
                        it.setLoading(BrandCode.PL.code == "uq")
                        // The withdrawn, force-update and maintenance check: a blocking screen
                        // replaces the task when one applies.
                        it.refresh()
                    }
                }
                // 1. Register FCM device token
                startUseCase
                    .getUiState()
                    .timeout(Observable.timer(5000L, TimeUnit.MILLISECONDS)) { Observable.never<Long>() }
                    .flatMapCompletable { token ->
                        Logger.tag("EU::Account")
                        // Logs each token emission before registration starts.
                        Logger.debug("App shouldRegisterFcmToken is observed")
                        // A fresh updater per token; on failure it publishes Error into the
                        // outcome subject.
                        val errorStateUpdater = ErrorStateUpdater(this)
                        // A failed registration publishes Error and is then completed, so the
                        // outer stream survives and later tokens are still registered. Success is
                        // published only when registration completes.
                        notificationUseCase.registerFcmToken(token, true)
                            .doOnComplete { _deviceTokenRegisterResult.onNext(DeliveryOutcome.Success) }
                            .doOnError { errorStateUpdater(it) }
                            .onErrorComplete()
                    }
                    .subscribeBy(onError = {
                        Logger.tag("EU::Account")
                        Logger.debug("App shouldRegisterFcmToken ERROR")
                        _deviceTokenRegisterResult.onNext(DeliveryOutcome.Error)
                    })
                    .addTo(disposables)

                // 2. Update the token for the account emitted by the start use case
                // A failed update is swallowed for that emission only, so later account emissions
                // are still handled; any other error is swallowed and ends the stream.
                startUseCase
                    .getCartState()
                    .flatMapCompletable { (token, accountId) ->
                        commonPreferences.setAccessToken(
                            commonPreferences.getLatestAccessToken()
                        )
                        // The registered account id is saved only after the update completes, so a
                        // failed update keeps the previously stored id. Each update first copies
                        // the latest access token into the current one.
                        notificationUseCase.updateFcmToken(token, true)
                            .doOnComplete { commonPreferences.setRegisteredAccountId(accountId) }
                            .onErrorComplete()
                    }
                    .onErrorComplete()
                    .subscribe()
                    .addTo(disposables)
            }

            // 3. Register data error stream
            dataErrorObserver.stream
                .onErrorComplete()
                .subscribeBy(onNext = ExceptionReporter)
                .addTo(disposables)

            // Wraps the existing default handler only when one exists; if none is set, no
            // Crashlytics handler is installed.
            Thread.getDefaultUncaughtExceptionHandler()?.let { defaultHandler ->
                Thread.setDefaultUncaughtExceptionHandler(
                    CrashlyticsUncaughtHandler(reporter, defaultHandler)
                )
            }
        }
    }

    /**
     * Is an object implementing Function1, so it can be passed directly as onNext.
     */
    private object ExceptionReporter : Function1<Exception, Unit> {
        override fun invoke(exception: Exception) {
            // Fetches the Crashlytics instance on each call rather than capturing reporter from
            // onCreate.
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    /** The outcome of each device-token registration, which the first-run screen hands to Dart. */
    val deviceInfoRepository: PublishSubject<DeliveryOutcome>
        get() = _deviceTokenRegisterResult

    /** The app-wide start-up values (brand flag, session resume) in the app's default preferences. */
    fun appPreferences(): com.dorritor.ja.catalogue.view.mobile.StartupPreferences =
        com.dorritor.ja.catalogue.view.mobile.StartupPreferences(
            getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)
        )
}
