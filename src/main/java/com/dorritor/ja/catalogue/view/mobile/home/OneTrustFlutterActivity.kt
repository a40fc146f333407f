package com.dorritor.ja.catalogue.view.mobile.home

import analytics.AnalyticsTracker
import analytics.AnalyticsTracker2
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.bridge.EngineBindings
import app.channel.FlutterMethod
import app.flutter.FlutterEntryPointConfigData
import app.onboarding.NewOnboardingViewModel
import app.prefs.ReactivePreferences
import com.dorritor.ja.catalogue.view.mobile.BaseFlutterActivity
import com.lansano.otpublishers.headless.Public.OTEventListener
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import consent.ConsentManager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import feature.FeatureType
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.FlutterEngine
import javax.inject.Inject
import timber.log.Timber

/**
 * The consent banner's screen, which HomeActivity opens when the consent SDK has started and the
 * banner is due (OneTrustCallbackListener): a Flutter container over which the SDK shows its
 * banner. Once the user's choice is saved and the SDK's views are dismissed, the consent of the
 * groups is applied by the onboarding's rules (NewOnboardingViewModel.onConsentResult for Targeting:
 * AppsFlyer, in-app messaging's auto_init; applyAnalyticsConsent for Performance: Firebase
 * Analytics) and the screen closes.
 */
class OneTrustFlutterActivity : BaseFlutterActivity() {

    @Inject
    lateinit var consentManager: ConsentManager

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker2

    @Inject
    lateinit var appsFlyerManager: AnalyticsTracker

    @Inject
    lateinit var commonPreferences: ReactivePreferences

    @Inject
    lateinit var configData: FlutterEntryPointConfigData

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /** Built on first use, after injection has set configData. */
    val engineBindings: EngineBindings by lazy {
        EngineBindings(this, FeatureType.SINGLE_CONTAINER, this, configData)
    }

    private lateinit var flutterView: FlutterView

    override fun provideFlutterEngine(context: Context): FlutterEngine = engineBindings.engine

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        engineBindings.attach()
        flutterView = FlutterView(this).apply { attachToFlutterEngine(engineBindings.engine) }
        setContentView(flutterView)
        // The SDK set up by HomeActivity's initOneTrust shows its banner over this screen when it
        // is still due; when it is not (answered meanwhile), there is nothing to show here.
        consentManager.showBanner(this, ConsentBannerListener(this, viewModelFactory, consentManager, ::sendToFlutter, ::finish))
        if (!consentManager.getSdk().shouldShowBanner()) finish()
    }

    override fun onDestroy() {
        if (::flutterView.isInitialized) flutterView.detachFromFlutterEngine()
        engineBindings.detach()
        super.onDestroy()
    }

    private fun sendToFlutter(method: FlutterMethod) {
        engineBindings.mainChannel.invokeMethod(method.methodName, null)
    }
}

/**
 * Hears the consent banner's events; only its display and the dismissal of all views act: Dart
 * hears both ([sendToFlutter]), and on dismissal the groups' consent is applied by the onboarding's
 * rules before [onDismissed] runs.
 */
class ConsentBannerListener(
    private val activity: FragmentActivity,
    private val viewModelFactory: ViewModelProvider.Factory,
    private val consentManager: ConsentManager,
    private val sendToFlutter: (FlutterMethod) -> Unit,
    private val onDismissed: () -> Unit = {},
) : OTEventListener() {
    override fun onShowBanner(reason: OTUIDisplayReason?) {
        Timber.tag("OneTrust").d("onShowBanner")
        sendToFlutter(FlutterMethod.OPENED_OT_BANNER)
    }

    override fun allSDKViewsDismissed(interactionType: String?) {
        Timber.tag("OneTrust").d("allSDKViewsDismissed $interactionType")
        val sdk = consentManager.getSdk()
        ViewModelProvider(activity, viewModelFactory)[NewOnboardingViewModel::class.java].apply {
            onConsentResult(activity, sdk.getConsentStatusForGroupId(ConsentManager.CookieCategory.Targeting.type))
            applyAnalyticsConsent(sdk.getConsentStatusForGroupId(ConsentManager.CookieCategory.Performance.type))
        }
        sendToFlutter(FlutterMethod.CLOSED_OT_BANNER)
        onDismissed()
    }

    override fun onHideBanner() = Unit
    override fun onBannerClickedAcceptAll() = Unit
    override fun onBannerClickedRejectAll() = Unit
    override fun onShowPreferenceCenter(reason: OTUIDisplayReason?) = Unit
    override fun onHidePreferenceCenter() = Unit
    override fun onPreferenceCenterAcceptAll() = Unit
    override fun onPreferenceCenterRejectAll() = Unit
    override fun onPreferenceCenterConfirmChoices() = Unit
    override fun onShowVendorList() = Unit
    override fun onHideVendorList() = Unit
    override fun onVendorConfirmChoices() = Unit
    override fun onVendorListVendorConsentChanged(vendorId: String?, consentStatus: Int) = Unit
    override fun onVendorListVendorLegitimateInterestChanged(vendorId: String?, legitInterest: Int) = Unit
    override fun onPreferenceCenterPurposeConsentChanged(purposeId: String?, consentStatus: Int) = Unit
    override fun onPreferenceCenterPurposeLegitimateInterestChanged(purposeId: String?, legitInterest: Int) = Unit
}
