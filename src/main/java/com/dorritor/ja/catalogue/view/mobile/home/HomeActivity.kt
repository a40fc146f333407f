/*
 * Hosts the main tabbed screen. onCreate first checks region, connectivity and test accounts, then
 * binds the layout, links view-model streams to navigation, analytics and update snackbars, builds
 * the FragNav controller and handles the launch intent last. A tab selection goes from
 * tabSelectedEvents to FragNavController.switchTab, and it waits on a ReadyHook fragment until
 * that fragment is ready. handleIntent runs on launch and on each new intent. It routes push deep
 * links, tab positions, redirect URIs and order or store actions, some of them through
 * PublishSubjects that onCreate subscribed earlier.
 */
package com.dorritor.ja.catalogue.view.mobile.home

import app.account.TestAccountFilter
import analytics.AnalyticsTracker2
import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.api.ApiEndpoint
import backpress.BackPressHandler
import bindings.BottomNavigationLayout
import bindings.HomeBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.ext.isHttpUri
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import com.dorritor.ja.catalogue.ext.resolveLanguage
import com.dorritor.ja.catalogue.ext.toDebugString
import com.dorritor.ja.catalogue.screen.home.FlexibleUpdateViewModel
import com.dorritor.ja.catalogue.view.mobile.BaseActivity
import com.dorritor.ja.catalogue.view.mobile.product.FlexibleUpdateHelper
import com.dorritor.kr.catalogue.R
import com.ncapdevi.fragnav.FragNavController
import app.config.AppUtils
import app.config.CountryCode
import app.config.FeatureFlagsConfiguration
import app.order.status2.OrderDisplayHelper
import common.FeatureFlagsEnabled
import common.FragmentLifecycleListener
import app.config.InstanceHolder
import app.config.LocaleHelper
import app.config.MainTab
import consent.ConsentManager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.affiliate.AffiliateViewModel
import app.startup.AppViewContract
import app.startup.AppConfig as RemoteConfigBusinessModel
import app.startup.ResultMapper
import feature.StartDestination
import app.home2.HomeNavViewModel
import globalnav.UnreadMessageHandler
import app.home3.OneTrustCallbackListener
import app.home3.ReadyHook
import app.home3.TabSelectionHandler
import app.home3.VideoUrlHandler
import app.injection.NavigationHost
import app.iq.chat.IqChatRepository
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import loading.LoadingState
import app.settings2.RecheckNotificationDialogFragment
import overlay.OverlayChildFragment
import overlay.OverlayFragment
import app.payment.PaymentDataManager
import app.prefs.CommonPreferences
import app.prefs.ReactivePreferences
import app.prefs.RemoteDataSource
import app.prefs.SessionStore
import app.prefs.UserSettings
import app.data.RegionInfo
import app.webview.WebViewFragment
import app.webview.WebViewFragment2
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.subjects.PublishSubject
import androidx.fragment.app.Fragment

/**
 * Acts as the NavigationHost for fragments and handles back presses. Tab stacks live in
 * homeFragNavController and tab state lives in HomeNavViewModel.
 */
class HomeActivity : BaseActivity(), NavigationHost, BackPressHandler {

    /**
     * initFragNav assigns this, and fragNavController() assigns it on demand if it is asked for
     * before onCreate reaches initFragNav.
     */
    lateinit var homeFragNavController: FragNavController
    /**
     * handleIntent sets this when an intent names a bottom-navigation position, and the companion
     * selectTab clears it after a successful switch.
     */
    private var tabSelectionPending = false
    /**
     * Shows whether this activity turned the shared LoadingState on, so the fragment pause
     * callback hides it only in that case.
     */
    private var loadingVisible = false
    /**
     * Restored from the saved state in onCreate and written back in onSaveInstanceState; it stays
     * 0 when there is no saved state.
     */
    private var bottomNavigationHeight: Int = 0

    //// EventBus ////
    private val orderSelectedSubject: PublishSubject<String> = PublishSubject.create()
    private val storeModeSubject: PublishSubject<String> = PublishSubject.create()

    ///// COMPONENTS /////
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var remoteDataSource: RemoteDataSource
    @Inject
    lateinit var apiEndpoint: ApiEndpoint
    @Inject
    lateinit var featureFlagsConfiguration: FeatureFlagsConfiguration
    @Inject
    lateinit var firebaseAnalyticsManager: AnalyticsTracker2
    @Inject
    lateinit var reactivePreferences: ReactivePreferences
    @Inject
    lateinit var accountPreferences: UserSettings
    @Inject
    lateinit var commonPreferences: CommonPreferences
    @Inject
    lateinit var startUseCase: AppViewContract
    @Inject
    lateinit var iqUseCase: IqChatRepository
    @Inject
    lateinit var paymentDataManager: PaymentDataManager
    @Inject
    lateinit var flexibleUpdateHelper: FlexibleUpdateHelper
    @Inject
    lateinit var regionPreferences: SessionStore
    @Inject
    lateinit var oneTrustHelper: ConsentManager
    @Inject
    lateinit var regionInfo: RegionInfo


    ///// VIEWS && VIEWMODELS /////
    lateinit var binding: HomeBinding

    lateinit var bottomNavigation: BottomNavigationLayout

    lateinit var globalNavigationViewModel: HomeNavViewModel
    lateinit var flexibleUpdateViewModel: FlexibleUpdateViewModel

    private val pauseDisposables = CompositeDisposable()
    /**
     * Holds the subscription for the latest push deep link. handleIntent disposes it before it
     * starts another one, so only one deep link is handled at a time.
     */
    private var deeplinkDisposable: Disposable = Disposable.empty()
    /**
     * The process lifecycle outlives this activity, so the observer is kept here for onDestroy to
     * remove.
     */
    private var processLifecycleObserver: DefaultLifecycleObserver? = null
    /**
     * Read once, on first access, from the activity's intent; it is false when the extra is
     * absent.
     */
    private val fromOnboarding: Boolean by lazy {
        intent.getBooleanExtra("fromOnboarding", false)
    }

    ///// ACTIVITY LIFE CYCLES /////
    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with LocaleHelper before the superclass attaches it, so every
        // later resource lookup goes through the wrapped context.
        super.attachBaseContext(LocaleHelper.wrapContext(newBase))
    }

    /**
     * Lets dagger-android inject the fragments hosted by this activity through the injected
     * dispatching injector.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    /**
     * initFragNav reads binding.homeContainer, so a call that creates the controller here needs
     * setContentView to have run first.
     */
    override fun fragNavController(): FragNavController {
        return if (::homeFragNavController.isInitialized) {
            homeFragNavController
        } else {
            // initFragNav returns Unit, so let discards that result and returns the field it just
            // assigned.
            initFragNav(null).let { homeFragNavController }
        }
    }

    /**
     * True whenever the extra is present, whatever its value.
     */
    private val hasAdConsentResult: Boolean by lazy {
        intent.hasExtra("hasAdConsentResult")
    }
    /**
     * Reads the value under the same key, and is false when the extra is absent.
     */
    private val adConsentResult: Boolean by lazy {
        intent.getBooleanExtra("hasAdConsentResult", false)
    }

    /**
     * Forwards the result to each WebViewFragment2 among the fragments of supportFragmentManager
     * and then to the update helper, which receives only the request and result codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is WebViewFragment2) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
        flexibleUpdateHelper.onUpdateResult(requestCode, resultCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The AndroidX splash screen has to be installed before super.onCreate.
        installSplashScreen()
        savedInstanceState?.let {
            bottomNavigationHeight = savedInstanceState.getInt("bottomNavigationHeight")
        }
        super.onCreate(savedInstanceState)
        // If no region is set: when online the region becomes "jp"; when offline the onboarding
        // screen opens and this activity finishes.
        if (regionPreferences.resolveLanguage() == CountryCode.NOT_SET) {
            if (startUseCase.isOnline()) {
                regionPreferences.setRegion("jp")
            } else {
                navigator.openScreen(StartDestination.ONBOARDING)
                finish()
                return
            }

        }
        // When offline, the deep link is handed to startUseCase and the activity finishes before
        // any layout or subscription is set up.
        if (!startUseCase.isOnline()) {
            startUseCase.handleDeepLink(null)
            finish()
            return
        }

        iqUseCase.resetSpeechCounter()

        // Internal data can't be used: reset it and ask for a reinstall
        if (TestAccountFilter.isTestAccount(accountPreferences)) {
            // For a test account, the session is reset and a dialog that cannot be cancelled is
            // shown, and its OK button goes to FinishActivityListener. Returning here skips the
            // layout, the navigation and every subscription below.
            val app = application as App
            app.userSession().reset()

            val alertDialog: AlertDialog.Builder =
                AlertDialog.Builder(this, R.style.CustomDialog)
            alertDialog.setMessage("The app cannot be used due to errors with internal data. Please delete the Shopwell app and install it again. We apologize for any inconvenience this may cause, and thank you for your understanding.")
            alertDialog.setCancelable(false)
            alertDialog.setPositiveButton(
                R.string.text_ok,
                FinishActivityListener(this)
            ).create().show()
            return
        }

        // The !! throws a NullPointerException if data binding returns no binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)!!
        bottomNavigation = binding.layoutBottomNavigation
        // The provider is scoped to this activity, so the same view model is returned after a
        // recreation in the same scope.
        globalNavigationViewModel =
            ViewModelProvider(this, viewModelFactory).get(HomeNavViewModel::class.java)
        globalNavigationViewModel.homeUseCase.activityCreatedFromRecreation()
        globalNavigationViewModel.iqUseCase.resetSpeechCounter()
        binding.setViewModel(globalNavigationViewModel)

        // Init onetrust
        oneTrustHelper.initOneTrust(
            regionPreferences.resolveLanguage().code,
            regionPreferences.getLanguage() ?: "",
            OneTrustCallbackListener(this)
        )

        // Runs only when the injected configuration is a FeatureFlagsEnabled and the activity was
        // not opened from onboarding.
        if (featureFlagsConfiguration is FeatureFlagsEnabled && !fromOnboarding) {
            // onErrorReturn with ErrorToFalse turns an upstream error into one false value
            // followed by completion. The dialog is then not shown and no error reaches
            // subscribeBy.
            ObservableOnErrorReturn(
                globalNavigationViewModel.shouldShowFormat.observeOn(AndroidSchedulers.mainThread()),
                { e: Throwable -> ErrorToFalse.instance(e) }
            ).subscribeBy { shouldShow ->
                if (shouldShow) {
                    val dialog = RecheckNotificationDialogFragment()
                    val tag = RecheckNotificationDialogFragment::class.simpleName
                    // Once the state is saved, showing fails; add the dialog allowing state loss
                    try {
                        dialog.show(supportFragmentManager, tag)
                    } catch (e: IllegalStateException) {
                        supportFragmentManager.beginTransaction()
                            .add(dialog, tag)
                            .commitAllowingStateLoss()
                    }
                }
            }.addTo(disposables)
            globalNavigationViewModel.homeUseCase.activityCreatedFromPush()
        }
        // FlexibleUpdateViewModel
        flexibleUpdateViewModel =
            ViewModelProvider(this, viewModelFactory).get(FlexibleUpdateViewModel::class.java)
        // Registered as a lifecycle observer so the view model receives this activity's lifecycle
        // events.
        lifecycle.addObserver(flexibleUpdateViewModel)

        regionPreferences.resolveLanguage()

        // Sets analytics user properties. os_version is sent only if the release string is
        // non-blank. Notifications and coarse location are reported as "enabled" or "disabled",
        // and linkage as "linkaged" or "unlinkaged".
        firebaseAnalyticsManager.let {
            Build.VERSION.RELEASE?.takeIf { str -> str.isNotBlank() }
                ?.let { str -> it.setUserProperty("os_version", str) }
            it.setUserProperty("uniqlo_pay_status", paymentDataManager.getAnalyticsPaymentStatus())
            it.setUserProperty(
                "notification_status",
                if (androidx.core.app.NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()) "enabled" else "disabled"
            )
            it.setUserProperty(
                "location_usage_status",
                if (androidx.core.content.ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) "enabled" else "disabled"
            )
            it.setUserProperty(
                "linkage_status",
                if (accountPreferences.hasLinkage()) "linkaged" else "unlinkaged"
            )
            it.setUserProperty("app_member_id", accountPreferences.getGuestSubjectId())
            it.setUserProperties(commonPreferences.getUserProperties())
            it.setDefaultEventParameters(commonPreferences.getDefaultEventParameters())
        }

        // Check app's version
        globalNavigationViewModel.homeUseCase.getAppVersions()
        // The update helper also observes this lifecycle. The assignments below give it the
        // callbacks and snackbars it uses.
        lifecycle.addObserver(flexibleUpdateHelper)

        // Shows the global loading state when a download finishes, and marks it as owned here so
        // the fragment pause callback hides it.
        flexibleUpdateHelper.onDownloaded = {
            loadingVisible = true
            LoadingState.getInstance().setVisible(true)
        }

        // Update errors are logged with Timber and recorded in Crashlytics, and nothing else
        // happens.
        flexibleUpdateHelper.onErrorCallback = { e ->
            timber.log.Timber.e(e)
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
        }

        // The snackbar stays until dismissed and its bottom margin is adjusted. Its action color
        // is set by casting the first child of its view to SnackbarContentLayout, and a different
        // view structure would throw ClassCastException.
        flexibleUpdateHelper.downloadCompleteSnackbar =
            Snackbar.make(
                binding.snackbarContainer,
                R.string.text_app_update_snackbar_title,
                Snackbar.LENGTH_INDEFINITE
            ).apply {
                AppUtils.adjustBottomMargin(this)
                val acttionColor =
                    androidx.core.content.ContextCompat.getColor(
                        this@HomeActivity,
                        R.color.secondary_teal
                    )
                ((view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout)
                    .actionView.setTextColor(acttionColor)
            }

        flexibleUpdateHelper.progressSnackbar =
            Snackbar.make(
                binding.snackbarContainer,
                R.string.text_app_apk_downloading_snackbar_title,
                Snackbar.LENGTH_INDEFINITE
            ).apply {
                AppUtils.applyActionTextColor(this)
            }

        // Check for unread messages
        val navigationViewModel = globalNavigationViewModel
        timber.log.Timber.d("++++ Global Navigation Test MessageBox get unread message !!!! ")
        // The unread-message result arrives on the main thread. The subscription goes to the view
        // model's disposables, so it is not disposed in this activity's onDestroy.
        val unreadMessageHandler = UnreadMessageHandler(navigationViewModel)
        navigationViewModel.homeUseCase.hasUnreadMessage()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { unreadMessageHandler(it) }
            .addTo(navigationViewModel.disposables)

        // If the current fragment is a ReadyHook, the switch is deferred through HomeTabAction
        // until that fragment is ready. If it is not a ReadyHook, or there is no fragment, the tab
        // is switched at once.
        globalNavigationViewModel.tabSelectedEvents
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { tab ->
                (homeNavController()
                    .currentFrag as? ReadyHook)?.runWhenReady(
                    HomeTabAction(
                        this,
                        tab
                    )
                ) ?: selectTab(this, tab)
            }.addTo(disposables)

        // For a reselected tab, a ReadyHook fragment defers the stack reset through
        // HomeFallbackAction; otherwise the stack is cleared at once. In both cases a home refresh
        // is requested afterwards.
        globalNavigationViewModel.tabReselectedEvents
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                (homeNavController()
                    .currentFrag as? ReadyHook)?.runWhenReady(HomeFallbackAction(this))
                    ?: kotlin.run {
                        // The stack is cleared only when a fragment is shown, and runCatching
                        // drops any failure from clearStack.
                        homeNavController().currentFrag?.also {
                            runCatching {
                                homeNavController().let { controller ->
                                    controller.clearStack(controller.defaultTransactionOptions)
                                }
                            }
                        }
                    }
                globalNavigationViewModel
                    .homeRefreshRequests.onNext(InstanceHolder)
            }.addTo(disposables)

        // These request streams are forwarded to the navigator on the main thread.
        // iqChatOpenRequests is the only one whose value, a URL, is passed on.
        globalNavigationViewModel.reloadRequests
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                navigator.reloadHome(null)
            }.addTo(disposables)

        globalNavigationViewModel.searchRequests
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                navigator.openProductSearchResults(null, false)
            }.addTo(disposables)

        globalNavigationViewModel.scanRequests
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                navigator.openScan(true)
            }.addTo(disposables)

        globalNavigationViewModel.opRequests
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                navigator.openOpFragment()
            }.addTo(disposables)

        globalNavigationViewModel.iqChatOpenRequests
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { url ->
                navigator.openIqChat(url)
            }.addTo(disposables)

        // Both subjects are subscribed before handleIntent runs below. A PublishSubject reaches
        // only the observers present when it emits, so a launch-intent event sent earlier would be
        // lost.
        orderSelectedSubject
            .subscribeBy { orderNo ->
                navigator.openWebView(OrderDisplayHelper.formatOrderNumberLink(orderNo, featureFlagsConfiguration))
            }.addTo(disposables)

        storeModeSubject
            .subscribeBy { storeId ->
                navigator.openStoreDetail(storeId)
            }.addTo(disposables)

        // Each navigation event from startUseCase hands a null deep link back to it on the main
        // thread.
        startUseCase.getNavigation()
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy {
                startUseCase.handleDeepLink(null)
            }.addTo(disposables)

        // Registered non-recursively, so only the direct fragments of supportFragmentManager
        // report. A resumed fragment triggers a home refresh unless the last fragment is a visible
        // OverlayFragment or the resumed fragment is an overlay. For example, resuming a tab
        // fragment under a visible overlay sends no refresh.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            FragmentLifecycleListener(
                onActivityResumed = { _, fragment ->
                    val isOverlayVisible =
                        if (supportFragmentManager.fragments.isNotEmpty()) {
                            (supportFragmentManager.fragments.last() as? OverlayFragment)?.isVisible ?: false
                        } else {
                            false
                        }
                    if (!isOverlayVisible && fragment !is OverlayFragment && fragment !is OverlayChildFragment) {
                        globalNavigationViewModel.homeRefreshRequests.onNext(InstanceHolder)
                    }
                },
                onActivityPaused = { _, _ ->
                    if (loadingVisible) {
                        LoadingState.getInstance().setVisible(false)
                        loadingVisible = false
                    }
                }
            ), false
        )

        // Each time the whole app comes to the foreground, the latest messages are fetched. Errors
        // are turned into completion by the always-true predicate, so a failed fetch ends without
        // an error.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                val viewModel = globalNavigationViewModel
                CompletableOnErrorComplete(viewModel.homeUseCase.fetchLatestMessages().observeOn(AndroidSchedulers.mainThread()), Functions.alwaysTrue())
                    .subscribe()
                    .addTo(viewModel.disposables)
            }
        }.also { processLifecycleObserver = it })

        // Runs after the binding exists; a non-null savedInstanceState makes FragNav restore its
        // tab stacks.
        initFragNav(savedInstanceState)

        // Runs last, once the subjects are subscribed and the navigation controller exists.
        handleIntent(intent)

    }

    /**
     * handleIntent gets the new intent directly. The lazy fields read from the launch intent keep
     * the values they first read.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        timber.log.Timber.d("onNewIntent")
        handleIntent(intent)
    }

    /**
     * Removing the process observer keeps the process lifecycle from holding this activity after
     * it is destroyed.
     */
    override fun onDestroy() {
        processLifecycleObserver?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        processLifecycleObserver = null
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Enabled dispatcher callbacks take precedence. Otherwise the current stack is popped, and
     * when popFragment returns false (the tab is at its root) the default back behavior runs. When
     * homeNavController().size is 0, the press does nothing.
     */
    override fun onBackPressed() {
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
        } else if (homeNavController().size != 0) {
            if (!homeNavController().popFragment(homeNavController().defaultTransactionOptions)) {
                super.onBackPressed()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // FragNav writes its stack state into the same bundle that onCreate later passes to
        // initFragNav.
        homeNavController().onSaveInstanceState(outState)
        outState.putInt("bottomNavigationHeight", bottomNavigationHeight)
    }

    override fun onPause() {
        pauseDisposables.dispose()
        super.onPause()
    }

    /**
     * Builds the controller over homeContainer, with TabFragmentFactory creating each tab's root
     * fragment.
     */
    private fun initFragNav(bundle: Bundle?) {
        homeFragNavController =
            FragNavController(supportFragmentManager, binding.homeContainer.id).apply {
                rootFragmentListener = TabFragmentFactory()
                fragmentHideStrategy = 0
                // When this history strategy changes tab, switchTab routes the change through
                // onTabSelected with the tab's view, so the change follows the same path as a tap.
                val tabHistory = com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy(object : com.ncapdevi.fragnav.FragNavSwitchController {
                    override fun switchTab(index: Int, transactionOptions: com.ncapdevi.fragnav.FragNavTransactionOptions?) {
                        val tab = MainTab.fromIndex(index)
                        // findViewWithTag returns null when no view carries the tab's tag, and
                        // that null is passed on as it is.
                        val view = binding.root.findViewWithTag<View>(tab.tag)
                        globalNavigationViewModel.onTabSelected(tab, view)
                    }
                })
                navigationStrategy = tabHistory

                // A null bundle starts fresh stacks; a bundle from onSaveInstanceState restores
                // them.
                initialize(savedInstanceState = bundle)
            }
    }

    /**
     * The toolbar home button pops the current stack when it has entries and the top fragment is
     * not a WebViewFragment; for example, a stack size of 0 falls through to the default back
     * behavior. The event is consumed in either case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        timber.log.Timber.d("onOptionsItemSelected : ${homeNavController().currentStack?.size}")
        if (item.itemId == android.R.id.home) {
            val backStackEntryCount = homeNavController().currentStack?.size ?: 0
            if (backStackEntryCount > 0 && homeNavController().currentFrag !is WebViewFragment) {
                homeNavController().popFragment(homeNavController().defaultTransactionOptions)
            } else {
                super.onBackPressed()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The first two branches return early: a push intent (a PendingIntent under "sp_key" created
     * by the package named below) or a bottom-navigation position. Otherwise the redirect, order
     * and store checks each run, and more than one can act on the same intent.
     */
    private fun handleIntent(intent: Intent) {
        timber.log.Timber.i("handleIntent: ${intent.toDebugString()}")
        val pendingIntent: PendingIntent? = intent.getParcelableExtra("sp_key")
        if (pendingIntent?.creatorPackage == "com.shopwell.kr.catalogue") {
            val messageId = intent.getStringExtra("messageId")
            val messageDeliveryId = intent.getStringExtra("messageDeliveryId")
            // The loading shown here is hidden by the fragment pause callback through
            // loadingVisible.
            loadingVisible = true
            LoadingState.getInstance().setVisible(true)
            firebaseAnalyticsManager.logCategoryUaEvent(
                "push_notification",
                "click_message",
                messageDeliveryId,
                deliveryIdType = intent.getStringExtra("delivery_id_type")
            )
            val uri = intent.data
            timber.log.Timber.d("handleDeeplink")
            // The deeplink handler receives the uri by reference
            val uriRef = Ref.ObjectRef<Uri?>().apply {
                element = uri
            }
            val deeplinkViewModel: AffiliateViewModel =
                ViewModelProvider(this, viewModelFactory).get(AffiliateViewModel::class.java)
            // The remote config is fetched only if the view model does not hold a value yet. The
            // subscription below waits for that value.
            val hasSetRemoteConfig =
                deeplinkViewModel.remoteConfig.hasValue()
            if (!hasSetRemoteConfig) {
                deeplinkViewModel.deeplinkUseCase.fetchRemoteConfig()
            }
            deeplinkDisposable.dispose()
            val deeplinkHandler = VideoUrlHandler(
                this,
                deeplinkViewModel,
                uriRef
            )
            // first takes the current or next config value, and emits a default AppConfig if the
            // stream completes empty. hide stops the handler from seeing the source as a subject.
            deeplinkDisposable = deeplinkViewModel.remoteConfig.hide()
                .first(RemoteConfigBusinessModel())
                .subscribeBy { deeplinkHandler(it) }
            // messageId comes straight from the intent and can be null.
            deeplinkViewModel.deeplinkUseCase.decreaseMessageCount(messageId)
            return
        }

        // -1 means the extra is absent, so no tab is selected.
        val navigationPosition: Int =
            intent.getIntExtra("bottomNavigationPosition", -1)
        if (navigationPosition != -1) {
            tabSelectionPending = true
            selectNavigationTab(MainTab.fromIndex(navigationPosition))
            if (intent.getBooleanExtra(
                    "showQualtrics",
                    false
                )) { //Logic for qualtrics showing
                // The survey request is posted 200 ms after the tab selection instead of being
                // sent at once.
                binding.homeContainer.postDelayed({
                    showQualtricsSurvey()
                }, 200L)
            }
            return
        }

        val redirectUri = intent.getStringExtra("redirectUri")
        if (redirectUri != null) {
            val uri = Uri.parse(redirectUri)
            // isHttpUri decides between the in-app web view activity and a route given by the raw
            // string.
            if (uri.isHttpUri()) {
                val uri = Uri.parse(redirectUri)
                navigator.openWebViewActivity(uri)
            } else {
                navigator.navigateToRoute(redirectUri)
            }
        }

        val isFromOrderSuccess = intent.action == "open order action" ||
            intent.action == "open bop action"


        val orderNo = intent.getStringExtra("order no")
        // A missing order number becomes an empty string before the check; the !! is reached only
        // after isNotNullOrEmpty accepts it.
        if (isFromOrderSuccess && isNotNullOrEmpty(orderNo ?: "")) {
            orderSelectedSubject.onNext(orderNo!!)
        }

        val isOpenDetailStore = intent.action == "open store mode action"
        val storeId = intent.getStringExtra("store id") ?: ""
        val storeName = intent.getStringExtra("store name") ?: ""
        // Both the store id and the store name must pass, but only the id is emitted.
        if (isOpenDetailStore && isNotNullOrEmpty(storeId) && isNotNullOrEmpty(storeName)) {
            storeModeSubject.onNext(storeId)
        }
    }

    /**
     * A single handler per activity, shared by every tab switch and by callers of
     * tabSelectionHandler().
     */
    private val tabSelection = TabSelectionHandler()

    /** The action a deep link left for the tab it selects; it runs once that tab is switched to. */
    fun tabSelectionHandler(): TabSelectionHandler = tabSelection

    /** Selects [tab] as a tap on it would (DeepLinkHandler). */
    fun selectTab(tab: MainTab) = selectNavigationTab(tab)

    /**
     * Goes through the view model like a tap. The view may be null when no view carries the tab's
     * tag.
     */
    fun selectNavigationTab(navigationTab: MainTab) {
        val view = binding.root.findViewWithTag<View>(navigationTab.tag)
        globalNavigationViewModel.onTabSelected(navigationTab, view)
    }

    companion object {
        /**
         * Switches only after a root fragment listener is set. It then notifies tabSelection so a
         * pending deep-link action can run, and clears tabSelectionPending. Any Exception thrown
         * on the way is caught and ignored.
         */
        fun selectTab(activity: HomeActivity, tab: MainTab) {
            try {
                if (activity.homeNavController().rootFragmentListener != null) {
                    activity.homeFragNavController.switchTab(tab.index)
                    activity.tabSelection.onTabSelected(tab)
                    if (activity.tabSelectionPending) {
                        activity.tabSelectionPending = false
                    }
                }
            } catch (e: Exception) {

            }
        }
    }
}

/**
 * Switches HomeActivity to [tab] once the current tab's fragment is ready for it.
 */
class HomeTabAction(
    private val activity: HomeActivity,
    private val tab: MainTab
) : () -> Unit {
    override fun invoke() {
        HomeActivity.selectTab(activity, tab)
    }
}

/**
 * Run on a reselected tab once its fragment is ready: clears the tab's stack back to its root
 * fragment. A failure to clear (no stack yet) is ignored.
 */
class HomeFallbackAction(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.homeNavController().currentFrag?.also {
            runCatching {
                activity.homeNavController().let { controller ->
                    controller.clearStack(controller.defaultTransactionOptions)
                }
            }
        }
    }
}

/**
 * Asks the membership tab to show the Qualtrics survey: MemberFragment listens for the
 * "qualtrics" fragment result and evaluates the survey's targeting once its project is ready.
 */
fun HomeActivity.showQualtricsSurvey() {
    // Sends an empty bundle under the "qualtrics" key. FragmentManager keeps the latest result for
    // that key until a listener receives it.
    supportFragmentManager.setFragmentResult("qualtrics", Bundle())
}

/**
 * The stored user session of the app, which the test-account gate resets.
 */
fun App.userSession(): CommonPreferences = commonPreferences

/**
 * The FragNav controller of the home tabs, under the name BaseActivity uses.
 */
fun HomeActivity.fragmentNavigator(): FragNavController = fragNavController()

/**
 * The fragment on top of the current tab's stack, or null before the first tab is shown.
 */
fun FragNavController.currentFragment(): Fragment? = currentFrag
