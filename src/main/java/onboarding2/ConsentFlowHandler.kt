/*
 * Takes a delivery outcome, logs it, and tells the Flutter side through the activity's view model
 * whether device-token registration succeeded.
 */
package onboarding2

import app.channel.FlutterMethod
import app.crashreport.DeliveryOutcome
import logging.Logger
import com.dorritor.ja.catalogue.view.mobile.onboarding.OnboardingFlutterActivity

class ConsentFlowHandler(private val activity: OnboardingFlutterActivity) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // The cast accepts null; a non-null value of another type throws.
        val outcome = value as DeliveryOutcome?
        Logger.info("Android consent flow:")

        Logger.debug("success to register device token from native side")

        // A null outcome, or any outcome other than Success, sends success as false.
        activity.singleContainerViewModel.sendFlutterMessage(
            activity.engineBindings,
            FlutterMethod.DID_REGISTER_DEVICE_TOKEN,
            mapOf("success" to (outcome == DeliveryOutcome.Success))
        )
    }
}
