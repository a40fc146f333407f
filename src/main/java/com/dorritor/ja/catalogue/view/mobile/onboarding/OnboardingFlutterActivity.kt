/*
 * Hosts the onboarding Flutter screen and answers the calls its Flutter side makes into native
 * code. onCreate gets two activity-scoped view models, attaches the engine that engineBindingsLazy
 * builds on first use, and shows it in a FlutterView; onDestroy undoes these steps in reverse.
 * Calls that need an asynchronous answer reply through a MethodResult, and consent-banner events
 * are pushed to Flutter with sendToFlutter. Permission requests listen on a view-model subject
 * before the system dialog opens, and the launcher callbacks feed the outcome into that subject.
 * saveOnboardingInfo ends the flow by storing the answers, opening a deep link or Home, and
 * finishing.
 */
package com.dorritor.ja.catalogue.view.mobile.onboarding

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsTracker
import methodchannel.MethodResult
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.lansano.otpublishers.headless.Public.OTEventListener
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.ext.BackPressCallback
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import com.dorritor.ja.catalogue.ext.registerActivityResult
import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel
import com.dorritor.ja.catalogue.view.mobile.BaseFlutterActivity
import com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity
import io.reactivex.rxjava3.schedulers.Schedulers as AppSchedulers
import app.config.AppStateBase
import app.config.BrandCode
import app.config.KrRegionConfig as KoreaConfig
import app.config.LocaleHelper
import consent.ConsentManager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.bridge.EngineBindings
import app.flutter.FlutterEntryPointConfigData
import feature.FeatureType
import app.channel.FlutterMethod
import bridgemodel.PermissionType
import backpress.BackPressHandler
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.FlutterEngine
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Locale
import javax.inject.Inject
import app.onboarding.NewOnboardingViewModel
import app.onboarding.OnboardingStep
import app.onboarding.PreferenceData
import loading.LoadingState
import timber.log.Timber
import onboarding2.ConsentFlowHandler

/**
 * Most overrides read onboardingViewModel or singleContainerViewModel, which are lateinit and
 * assigned in onCreate, so calling any of them before onCreate throws
 * UninitializedPropertyAccessException.
 */
class OnboardingFlutterActivity : BaseFlutterActivity(), BackPressHandler {

    /**
     * Read only when engineBindingsLazy first builds the bindings, so it must be injected before
     * engineBindings is first accessed.
     */
    @Inject
    lateinit var configData: FlutterEntryPointConfigData

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Started here and asked to log a registration in saveOnboardingInfo;
     * ccpaContinueButtonClicked uses the view model's own tracker, not this field.
     */
    @Inject
    lateinit var appsFlyerManager: AnalyticsTracker

    /**
     * Tested with an is-KoreaConfig check, and only that configuration reads or writes the consent
     * migration flag.
     */
    @Inject
    lateinit var featureFlagsConfiguration: AppStateBase

    /**
     * Starts the consent SDK in startOTSDK and shows its banner in showOTPreference; its getSdk()
     * supplies the per-group consent status that is read once every SDK view is dismissed.
     */
    @Inject
    lateinit var oneTrustHelper: ConsentManager

    /**
     * Assigned in onCreate; it holds isActive, which gates back-press forwarding, and useCase2,
     * which stores gender, session id, language and device data.
     */
    lateinit var singleContainerViewModel: FlutterSingleContainerViewModel

    private lateinit var onboardingViewModel: NewOnboardingViewModel



    /**
     * Activity result launcher for the notification permission request.
     *
     * Every outcome is pushed to the notification permission subject of [onboardingViewModel]:
     * `true` when granted, `false` when denied or permanently denied.
     */

    private val notificationPermissionLauncher = registerActivityResult(
        activity = this,
        onPermissionGranted  = {
            onboardingViewModel.notificationPermissionSubject.onNext(true)
        }, onPermissionShouldShowRationale = {
            onboardingViewModel.notificationPermissionSubject.onNext(false)
        }, onPermissionPermanentlyDenied = {
            onboardingViewModel.notificationPermissionSubject.onNext(false)
        })

    /**
     * Activity result launcher for the location permission request.
     *
     * Every outcome is pushed to the location permission subject of [onboardingViewModel]:
     * `true` when granted, `false` when denied or permanently denied.
     */

    private val locationPermissionLauncher = registerActivityResult(
        activity = this,
        onPermissionGranted  = {
            onboardingViewModel.locationPermissionSubject.onNext(true)
        }, onPermissionShouldShowRationale = {
            onboardingViewModel.locationPermissionSubject.onNext(false)
        }, onPermissionPermanentlyDenied = {
            onboardingViewModel.locationPermissionSubject.onNext(false)
        })

    /**
     * Runs once, on first access of engineBindings, which onCreate triggers. The route appends a
     * registeredToken query taken from the register_token extra, which defaults to false; an
     * intent carrying true yields the onboarding route plus ?registeredToken=true.
     */
    private val engineBindingsLazy = lazy {
        val feature = FeatureType.ONBOARDING
        EngineBindings(this, feature, feature.route + "?registeredToken=" + intent.getBooleanExtra("register_token",false), this, configData)
    }

    /**
     * onDestroy also reads this property, so the bindings get built there if nothing touched them
     * earlier.
     */
    val engineBindings: EngineBindings by engineBindingsLazy

    /**
     * lateinit because it is created in onCreate; onDestroy checks isInitialized before detaching
     * it.
     */
    private lateinit var flutterView: FlutterView

    /**
     * To setAccessibility event
     * **/
    override fun setAccessibility(
        url: String,
        consent: Boolean,
        analytics: Boolean,
        personalized: Boolean,
        title: String,
    ) {

        // Only url and title are used: the consent, analytics and personalized arguments have no
        // effect here.
        navigator.openWebViewActivity(Uri.parse(url), title)

    }

    override fun startOTSDK(
        countryCode: String,
        languageCode: String,
        result: MethodResult,
    ) {

        // A stored premium flag skips the SDK start. Flutter receives false and the flag is
        // cleared, so the next call goes on to initialise the SDK.
        if (onboardingViewModel.commonPreferencesDataManager.isPremium()){
            result.success(false)
            onboardingViewModel.commonPreferencesDataManager.setPremium(false)
        } else {
            // Whatever value the SDK callback delivers goes straight back to Flutter as the result
            // of this call.
            oneTrustHelper.initOneTrust(countryCode = countryCode, languageCode =  languageCode, callback = {
                result.success(it)
            })
        }

    }

    override fun saveOnboardingInfo(
        selectedGender: List<String>,
        selectedCategories: List<String>,
        selectedTastes: Map<String, List<String>>,
    ) {
        // This fresh SDK instance is built only to log the currently active profile.
        val mOTPublishersHeadlessSDK = OTPublishersHeadlessSDK(this)
        Timber.tag("OneTrust").d("currentActiveProfile: ${mOTPublishersHeadlessSDK.getCurrentActiveProfile()}")
        appsFlyerManager.start(this)
        appsFlyerManager.logRegister()
        onboardingViewModel.newOnboardingUseCase.skipOnboarding()
        // The onboarding and its consent are done: the start's gate (StartupPresenter.isOnline)
        // reads these two flags before it lets Home open.
        navigator.commonPreferences.apply {
            setOnboardingKrCompleted(true)
            markKrConsentFixed()
        }
        val preference = PreferenceData(selectedCategories, selectedGender, selectedTastes)
       // Preferences are serialised only if at least one of the three collections is non-empty. If
       // all are empty, or Gson throws JsonIOException, localJson stays empty. Example: no gender,
       // one category and no tastes gives a JSON string, the status "enabled", and a saved
       // preference.
       val localJson = if (selectedGender.isNotEmpty() || selectedCategories.isNotEmpty() || selectedTastes.isNotEmpty()) {
            try {
                Gson().toJson(preference)
            } catch (e: JsonIOException) {
                Timber.e(e)
                ""
            }
        } else {
            ""
        }
        Timber.d("localJson: $localJson")
        // Empty JSON means no preferences were set, so the analytics user property is reported as
        // "disabled".
        val preferenceSet = localJson.isNotEmpty()

        onboardingViewModel.firebaseAnalyticsManager.setUserProperty(
            name = "preference_settingstatus",
            value = if (preferenceSet) "enabled" else "disabled"
        )
        if (localJson.isNotEmpty()) {
            onboardingViewModel.newOnboardingUseCase.savePreferenceJson(localJson)
        }

        // The gender index is stored only when exactly one gender is selected. Its lowercased
        // label is mapped by fromGaLabel, and the index is ordinal + 1, so the first enum constant
        // gives 1. With zero or several genders nothing is stored.
        if (selectedGender.size == 1) {
            val value = selectedGender.first().lowercase(Locale.ROOT)
            val genderOption =
                OnboardingStep.Companion.GenderOption.fromGaLabel(value)
            val index = genderOption.ordinal + 1
            onboardingViewModel.genderPreferences.setGenderIndex(index)
        }

        // Same single-gender rule, but here the label keeps its original casing for setGenderKey.
        val gender = if (selectedGender.size == 1) {
            selectedGender.first()
        } else {
            null
        }

        if (gender != null) {
            singleContainerViewModel.useCase2.setGenderKey(gender)
        }

        // If the activity was launched with a data URI, that URI is passed to DeepLinkActivity in
        // a new, cleared task instead of opening Home. The return skips the Home navigation below.
        if (intent != null && intent.data != null) {
            val intent = Intent(navigator.activity, DeepLinkActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // this.intent is the activity's launch intent, because the local val named intent
            // shadows it.
            intent.data = this.intent.data
            navigator.activity.startActivity(intent)
            finish()
            return
        }
        // Reached only when no data URI was present: Home opens with isFromOnboarding set, then
        // this activity finishes.
        navigator.openHome(isFromOnboarding = true)
        finish()
    }

    /**
     * Outside the Korea configuration this always returns false. Inside it, the stored
     * notifications-enabled flag gives the answer.
     */
    override fun getShouldMigrateConsentFlag(): Boolean {

        return if (featureFlagsConfiguration is KoreaConfig) {
            onboardingViewModel.migrationPreferences.isNotificationsEnabled()
        } else {
            false
        }
    }

    override fun setShouldMigrateConsentFlag(trackToggle: Boolean) {
        // Writes happen only under the Korea configuration, matching getShouldMigrateConsentFlag's read.
        if (featureFlagsConfiguration is KoreaConfig) {
            onboardingViewModel.migrationPreferences.setNotificationsEnabled(trackToggle)
        }
    }

    override fun getDeviceHash(deviceHash: (String?) -> Unit) {
        val migrationPreferences = onboardingViewModel.migrationPreferences
        // The callback receives either the current device hash or null. Without an old hash it
        // runs at once with the stored hash. With one, migrateDeviceHash runs on the view model's
        // IO scheduler first.
        if (migrationPreferences.getOldDeviceHashForMigration().isNotEmpty()) {
            val oldDeviceHash = migrationPreferences.getOldDeviceHashForMigration()
            onboardingViewModel.accountRepository.migrateDeviceHash(oldDeviceHash, true)
                .subscribeOn(onboardingViewModel.ioScheduler)
                .onErrorResumeNext { error ->
                    deviceHash(null)
                    // Re-emitting the error keeps doOnComplete from running, so the callback fires
                    // only once, with null. onErrorComplete then ends the chain without an error
                    // reaching subscribe.
                    Completable.error(error)
                }
                .doOnComplete {
                    // The hash is read only after migration completes, not before the migration
                    // starts.
                    deviceHash(onboardingViewModel.accountPreferences.deviceHash)
                }
                .onErrorComplete()
                .subscribe()
                .addTo(onboardingViewModel.disposables)
        } else {
            deviceHash(onboardingViewModel.accountPreferences.deviceHash)
        }
    }

    /**
     * A user counts as existing if either the member id or the stored old device hash is
     * non-empty; one of them is enough.
     */
    override fun isExistingUserForKR(): Boolean {
        val preferences = onboardingViewModel.accountPreferences
        Timber.tag("KR-migration").d("getIsExistingKRUser getMemberId: ${preferences.memberId}")
        val migrationPreferences = onboardingViewModel.migrationPreferences
        Timber.tag("KR-migration")
            .d("getIsExistingKRUser getOldDeviceHashForMigration ${migrationPreferences.getOldDeviceHashForMigration()}")
        return preferences.memberId.isNotNullOrEmpty() ||
            migrationPreferences.getOldDeviceHashForMigration().isNotNullOrEmpty()
    }

    /**
     * Passing true stops the onResume callback from forwarding back presses to Flutter; false
     * forwards them again.
     */
    override fun toggleNativeSystemBack(trackToggle: Boolean) {
        singleContainerViewModel.isActive = trackToggle
    }

    override fun setLanguage(sessionId: String) {
        singleContainerViewModel.useCase2.setSessionId(sessionId)
    }

    override fun showOTPreference() {
        // Most listener callbacks only log. Only onShowBanner and allSDKViewsDismissed act: the
        // first tells Flutter the banner opened, and the second applies consent and then tells
        // Flutter the banner closed.
        oneTrustHelper.showBanner(this, object : OTEventListener() {
            override fun onPreferenceCenterAcceptAll() {
                Timber.tag("OneTrust").d("onPreferenceCenterAcceptAll")
            }

            override fun onPreferenceCenterRejectAll() {
                Timber.tag("OneTrust").d("onPreferenceCenterRejectAll")
            }

            override fun onPreferenceCenterConfirmChoices() {
                Timber.tag("OneTrust").d("onPreferenceCenterConfirmChoices")
            }

            override fun onVendorListVendorConsentChanged(p0: String?, p1: Int) {
                Timber.tag("OneTrust").d("onVendorListVendorConsentChanged")
            }

            override fun onVendorListVendorLegitimateInterestChanged(p0: String?, p1: Int) {
                Timber.tag("OneTrust").d("onVendorListVendorLegitimateInterestChanged")
            }

            override fun onPreferenceCenterPurposeConsentChanged(p0: String?, p1: Int) {
                Timber.tag("OneTrust").d("onPreferenceCenterPurposeConsentChanged")
            }

            override fun onPreferenceCenterPurposeLegitimateInterestChanged(
                p0: String?,
                p1: Int,
            ) {
                Timber.tag("OneTrust").d("onPreferenceCenterPurposeLegitimateInterestChanged")
            }

            override fun onShowBanner(reason: OTUIDisplayReason?) {
                Timber.tag("OneTrust").d("onShowBanner")
                onboardingViewModel.sendToFlutter(this@OnboardingFlutterActivity.engineBindings, FlutterMethod.OPENED_OT_BANNER)
            }

            override fun onHideBanner() {
                Timber.tag("OneTrust").d("onHideBanner")
            }

            override fun onBannerClickedRejectAll() {
                Timber.tag("OneTrust").d("onBannerClickedRejectAll")
            }

            override fun onBannerClickedAcceptAll() {
                Timber.tag("OneTrust").d("onBannerClickedAcceptAll")
            }

            override fun onShowVendorList() {
                Timber.tag("OneTrust").d("onShowVendorList")
            }

            override fun onHideVendorList() {
                Timber.tag("OneTrust").d("onHideVendorList")
            }

            override fun onShowPreferenceCenter(reason: OTUIDisplayReason?) {
                Timber.tag("OneTrust").d("onShowPreferenceCenter")
            }

            override fun onHidePreferenceCenter() {
                Timber.tag("OneTrust").d("onHidePreferenceCenter")
            }

            override fun onVendorConfirmChoices() {
                Timber.tag("OneTrust").d("onVendorConfirmChoices")
            }

            override fun allSDKViewsDismissed(adControlCategory: String?) {
                Timber.tag("OneTrust").d("allSDKViewsDismissed")

                // The Targeting group status goes to onConsentResult and the Performance group
                // status goes to applyAnalyticsConsent. Both calls are made before
                // CLOSED_OT_BANNER is sent to Flutter.
                onboardingViewModel.onConsentResult(this@OnboardingFlutterActivity, oneTrustHelper.getSdk().getConsentStatusForGroupId(
                    ConsentManager.CookieCategory.Targeting.type
                ))
                onboardingViewModel.applyAnalyticsConsent( oneTrustHelper.getSdk().getConsentStatusForGroupId(
                    ConsentManager.CookieCategory.Performance.type
                ))
                onboardingViewModel.sendToFlutter(this@OnboardingFlutterActivity.engineBindings, FlutterMethod.CLOSED_OT_BANNER)
            }

        })
    }

    override fun getSettings(result: MethodResult) {
        // Flutter's settings request is answered with the language code alone.
        result.success(singleContainerViewModel.useCase2.getLanguageCode())
    }

    override fun getDeviceIdentifier(): String {
        return singleContainerViewModel.useCase2.getDeviceId()
    }

    override fun getBaseUrl(): String {
        return singleContainerViewModel.useCase2.baseUrl
    }

    /**
     * Returns the engine held by engineBindings, which is the same engine the FlutterView attaches
     * to in onCreate.
     */
    override fun provideFlutterEngine(context: Context): FlutterEngine = engineBindings.engine

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Startup-consent submission runs fire-and-forget on the view model's disposables. Trackers
     * and analytics are then enabled, and CCPA acceptance is recorded. Next the CCPA status is
     * fetched: an error counts as false, updateCcpaStatus stores the value, and Flutter gets true
     * once that completes, whatever the fetched value was.
     */
    override fun ccpaContinueButtonClicked(result: MethodResult) {
        val newOnboardingUseCase = onboardingViewModel.newOnboardingUseCase
        newOnboardingUseCase.submitStartupConsent()
            .subscribe()
            .addTo(onboardingViewModel.disposables)
        onboardingViewModel.appsFlyerManager.init(application)
        onboardingViewModel.appsFlyerManager.start(this)
        onboardingViewModel.firebaseAnalyticsManager.setAnalyticsEnabled(true)
        onboardingViewModel.firebaseAnalyticsManager.trackStartupConsent()
        onboardingViewModel.privacyManager.onCcpaAccepted()
        newOnboardingUseCase.fetchCcpaStatus()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AppSchedulers.io())
            .onErrorReturn { false }
            .map { onboardingViewModel.updateCcpaStatus(it) }
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { result.success(true) }
            .subscribe()
            .addTo(disposables)
        (application as App).appPreferences().setPlCountry("uq" == BrandCode.PL.code)
    }

    override fun proceedRefreshToken(flutterResult: MethodResult) {
        // Token refresh is left to the container view model, which also answers Flutter through
        // flutterResult.
        singleContainerViewModel.refreshAppToken(flutterResult)
    }

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped by LocaleHelper before super receives it, so this activity
        // works on the wrapped context from the start.
        super.attachBaseContext(LocaleHelper.wrapContext(newBase))
    }

    /**
     * Lifecycle start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with update(false) in onDestroy, so loading stays true for as long as this
        // activity is alive.
        LoadingState.getInstance().update(true)

        // Both view models use the same factory and are assigned before the engine is attached and
        // the view is shown.
        singleContainerViewModel =
            ViewModelProvider(this, viewModelFactory)[FlutterSingleContainerViewModel::class.java]
        onboardingViewModel =
            ViewModelProvider(this, viewModelFactory)[NewOnboardingViewModel::class.java]
        singleContainerViewModel.observeLinkageChange()
        // Registered as a lifecycle observer, so the view model receives this activity's lifecycle
        // events.
        lifecycle.addObserver(singleContainerViewModel)
        // This first access of engineBindings builds it through engineBindingsLazy. The
        // FlutterView below attaches to the same engine.
        engineBindings.attach()
        flutterView = FlutterView(this).apply { attachToFlutterEngine(engineBindings.engine) }
        setContentView(flutterView)

        (application as App)
            .deviceInfoRepository
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = ConsentFlowHandler(this))
            .addTo(disposables)
    }

    /**
     * Lifecycle end.
     */
    override fun onDestroy() {
        // Teardown runs in reverse order of onCreate: detach the view, detach the bindings,
        // dispose subscriptions, clear loading, then call super.
        if (::flutterView.isInitialized) flutterView.detachFromFlutterEngine()
        EngineBindings.detach(engineBindings)
        disposables.dispose()
        LoadingState.getInstance().update(false)
        super.onDestroy()
    }

    /**
     * Lifecycle resume.
     */
    override fun onResume() {
        super.onResume()
        // Back presses reach Flutter only while isActive is false; isActive is set through
        // toggleNativeSystemBack.
        onBackPressedDispatcher.addCallback(this,BackPressCallback(this){
            if (!singleContainerViewModel.isActive) {
                singleContainerViewModel.sendFlutterMessage(
                    engineBindings,
                    FlutterMethod.ON_BACK_PRESSED_IN_FLUTTER_SUB_PAGE)
            }
        })
    }

    /**
     * Navigates to the correct permission popup when it is needed
     */
    override fun requestPermission(type: PermissionType, result: MethodResult) {
        // Each branch subscribes to the first value of the permission subject before launching the
        // dialog, so the value the launcher callback pushes is received; an error becomes false.
        // Below Android 13 (TIRAMISU) no notification dialog is launched, so that reply depends
        // only on what the subject emits.
        when (type) {
            PermissionType.NOTIFICATION -> {
                onboardingViewModel.notificationPermissionSubject
                    .firstOrError()
                    .onErrorReturn { false }
                    .subscribeBy(onSuccess = { result.success(it) })
                    .addTo(disposables)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    notificationPermissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
                }
            }

            PermissionType.LOCATION -> {
                onboardingViewModel.locationPermissionSubject
                    .firstOrError()
                    .onErrorReturn { false }
                    .subscribeBy(onSuccess = { result.success(it) })
                    .addTo(disposables)
                // Coarse and fine location are requested together in one launch.
                locationPermissionLauncher.launch(  arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ))
            }

            else -> result.error("", "Unsupported permission type: $type", null)
        }
    }
}
