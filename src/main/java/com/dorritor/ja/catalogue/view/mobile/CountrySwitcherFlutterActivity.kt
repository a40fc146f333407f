/*
 * Hosts the country switcher Flutter screen and answers its method-channel calls. onCreate obtains
 * the two view models, then triggers the lazy engine holder, attaches it and shows it in a
 * FlutterView; onDestroy detaches both. The engine's config is chosen from the
 * "arg_transition_from" extra and its route comes from "arg_path". When Flutter reports a chosen
 * country, the region is saved, and depending on where the switcher was opened from, onboarding is
 * restarted or home is opened. Back presses are forwarded to Flutter unless Flutter has enabled
 * native back.
 */
package com.dorritor.ja.catalogue.view.mobile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsManager
import app.bridge.FlutterMethodChannelInterface
import methodchannel.MethodResult
import app.config.BrandCode
import app.config.CountryCode as CountryLookup
import feature.CountrySwitcherTransitionFrom as CountryCode
import app.flutter.FlutterEntryPoint
import app.channel.FlutterMethod
import app.flutter.FlutterEntryPointConfigData
import app.flutterengine.FlutterEngineHolder
import app.startup.RegionAppContext
import loading.LoadingState
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.ext.BackPressCallback
import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel
import com.dorritor.ja.catalogue.screen.countryswitcher.CountrySwitcherViewModel
import com.dorritor.ja.catalogue.view.mobile.onboarding.OnboardingFlutterActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import io.flutter.embedding.engine.FlutterEngine
import java.util.Locale
import javax.inject.Inject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.api.ApiEndpoint
import consent.ConsentManager
import io.flutter.embedding.android.FlutterView

class CountrySwitcherFlutterActivity :
    BaseFlutterActivity(),
    FlutterMethodChannelInterface {

    private lateinit var countrySwitcherViewModel: CountrySwitcherViewModel
    private lateinit var singleContainerViewModel: FlutterSingleContainerViewModel
    @Inject
    lateinit var configData: FlutterEntryPointConfigData

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var startupHelper: RegionAppContext

    @Inject
    lateinit var endpoint: ApiEndpoint

    @Inject
    lateinit var consentManager: ConsentManager

    /** Shows the switcher's Flutter engine as this screen's content. */
    private lateinit var flutterView: FlutterView

    /**
     * Returns the injected config, adjusted for the screen that opened this one.
     */
    private fun getDefaultFvpEntryPoint(): FlutterEntryPointConfigData {
        // Pick the config according to the screen this one was opened from
        val fromCountry = intent?.getStringExtra("arg_transition_from")
            ?.let { CountryCode.valueOf(it) }
        return when (fromCountry) {
            // Uses the device locale; for example, a default locale of en_GB gives customerCountry
            // "GB" and language "en".
            CountryCode.ONBOARDING -> {
                val deviceLocale = Locale.getDefault()
                timber.log.Timber.d("deviceLocale ${deviceLocale.language} ${deviceLocale.country}")
                configData.copy(
                    customerCountry = deviceLocale.country,
                    language = deviceLocale.language
                )
            }
            // Uses the saved region's country and language, falling back to the injected values
            // for any part that is null.
            CountryCode.WITHDRAW -> {
                val savedRegion = countrySwitcherViewModel.countrySwitcherUseCase.getSavedRegion()
                configData.copy(
                    customerCountry = savedRegion?.first
                        ?: configData.customerCountry,
                    language = savedRegion?.second
                        ?: configData.language
                )
            }
            else -> configData
        }
    }

    // Setup flutter engine holder with appropriate screen
    private val flutterEngineHolder: Lazy<FlutterEngineHolder> = lazy {
        // A missing "arg_path" extra means an empty initial route.
        val flutterNavigationPath = intent?.getStringExtra("arg_path") ?: ""
        FlutterEngineHolder(
            flutterViewContext = this,
            entryPoint = FlutterEntryPoint.COUNTRY_SWITCHER,
            initialRoute = flutterNavigationPath,
            flutterMethodChannelInterface = this,
            flutterEntryPointConfigData = getDefaultFvpEntryPoint()
        )
    }

    companion object {
        private const val DEFAULT_INDEX = 0

    }

    /**
     * Called from Flutter; the back callback registered in onResume reads this flag.
     */
    override fun setNativeBackEnabled(enabled: Boolean) {
        singleContainerViewModel.nativeBackEnabled = enabled
    }

    override fun onSessionIdReceived(sessionId: String) {
    }

    override fun closeFlutterScreen() {
        // Goes through onBackPressed, so the back callback registered in onResume decides what
        // happens.
        onBackPressed()
    }

    override fun getSessionToken(): String {
        return ""
    }

    override fun onCountrySelected(countryCode: String, languageCode: String, from: CountryCode) {
        val chosenCountryCode = CountryLookup.fromCode(countryCode)
        // Saves the region for every source; only ONBOARDING and WITHDRAW also navigate and
        // finish.
        countrySwitcherViewModel.countrySwitcherUseCase.saveRegion(chosenCountryCode, languageCode)
        firebaseAnalyticsManager.onRegionChanged()

        if (from == CountryCode.ONBOARDING) {
            // The start comes from the application context, which requires FLAG_ACTIVITY_NEW_TASK;
            // CLEAR_TASK removes the existing task, so onboarding starts fresh.
            startupHelper.application.apply {
                startActivity(
                    Intent(this, OnboardingFlutterActivity::class.java).apply {
                        data = null
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        putExtra("register_token", false)
                    }
                )
            }
            finish()
        }
        if(from == CountryCode.WITHDRAW) {
            // Marks the withdrawal as done, sets the brand flag, opens home and closes this
            // screen.
            countrySwitcherViewModel.countrySwitcherUseCase.onWithdrawCompleted()
            (application as App).appPreferences().setBrandFlag("uq" == BrandCode.PL.code)
            navigator.openHome()
            finish()
        }
    }

    override fun provideFlutterEngine(context: Context): FlutterEngine {
        return flutterEngineHolder.value.engine
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onFlutterResult(flutterResult: MethodResult) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets the loading state active for as long as this screen lives; onDestroy sets it back
        // to inactive.
        LoadingState.getInstance().setActive(true)
        countrySwitcherViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(CountrySwitcherViewModel::class.java)
        singleContainerViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(FlutterSingleContainerViewModel::class.java)

        // The view model receives this activity's lifecycle events.
        lifecycle.addObserver(countrySwitcherViewModel)

        // The engine holder is attached before a view is bound to its engine.
        flutterEngineHolder.value.attach()
        flutterView = FlutterView(this).apply { attachToFlutterEngine(flutterEngineHolder.value.engine) }
        setContentView(flutterView)
    }

    override fun onDestroy() {
        // The guard covers the case where onCreate ended before the view was created.
        if (::flutterView.isInitialized) flutterView.detachFromFlutterEngine()
        FlutterEngineHolder.detach(flutterEngineHolder.value)
        disposables.dispose()
        LoadingState.getInstance().setActive(false)
        super.onDestroy()
    }
    override fun onResume() {
        super.onResume()
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this) {
            // forward the back press to Flutter unless native back handling is enabled
            if (!singleContainerViewModel.nativeBackEnabled) singleContainerViewModel.invokeFlutterMethod(
                flutterEngineHolder.value,
                FlutterMethod.ON_BACK_PRESSED_IN_FLUTTER_SUB_PAGE
            )
        })
        // A missing path counts as an empty string. The session is resumed unless the route
        // contains the withdraw-complete route.
        val initialRoute = intent?.getStringExtra("arg_path") ?: ""
        if (!initialRoute.contains(FlutterEntryPoint.APP_WITHDRAW_COMPLETE.route)) {
            (application as? App)?.appPreferences()?.resumeSession()
        }
    }

    override fun openUrl(url: String, openExternally: Boolean, showToolbar: Boolean, requiresLogin: Boolean, title: String) {
        // Opens the URL inside the app through the navigator, using only the parsed URL and the
        // title.
        navigator.openWebViewActivity(Uri.parse(url), title)
    }
}
