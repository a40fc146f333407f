/*
 * Answers a pending Flutter call with the result of consent manager initialisation. On failure it
 * first marks consent as not accepted and turns off in-app messaging data collection, the tracker
 * and tracking permission.
 */
package onboarding2

import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.dorritor.ja.catalogue.view.mobile.onboarding.OnboardingFlutterActivity
import consent.ConsentManager
import io.flutter.plugin.common.MethodChannel

class OnboardingConsentCallback(private val callback: MethodChannel.Result, private val activity: OnboardingFlutterActivity) : ConsentManager.InitCallback {
    override fun onFailure() {
        val onboardingViewModel = activity.onboardingViewModel
        onboardingViewModel.settings.setConsentAccepted(false)
        FirebaseInAppMessaging.getInstance().setAutomaticDataCollectionEnabled(false)
        onboardingViewModel.tracker.setEnabled(false)
        onboardingViewModel.settings.setTrackingAllowed(false)
        // Flutter receives false only after all four settings have been turned off.
        callback.success(false)
    }

    override fun onSuccess() {
        callback.success(true)
    }
}
