package app.flutter2

import feature.FeatureType
import app.channel.FlutterMethod

// LoginResultHandler processes a login result.
internal class LoginResultHandler(
    private val fragment: FlutterSingleContainerFragment,
    private val isRegister: Boolean,
    private val callback: io.flutter.plugin.common.MethodChannel.Result,
    private val errorMessage: String
) : (Boolean) -> Unit {
    override fun invoke(succeed: Boolean) {
        // Flutter is notified first, and only after that
        // `callback.success(null)` is called.

        // Notify auth status to Flutter.
        if (succeed) {
            // Only the membership route, compared ignoring case, sends a message; other routes
            // just complete the call.
            if (fragment.argPath.equals(FeatureType.MEMBERSHIP.route, ignoreCase = true)) {
                fragment.singleContainerViewModel.sendFlutterMessage(
                    fragment.engineViewModel,
                    if (isRegister) {
                        FlutterMethod.REGISTER_SUCCESS
                    } else {
                        FlutterMethod.LOGIN_SUCCESS
                    }
                )
            }
            // Call callback.success.
            callback.success(null)
        } else {
            // On failure Flutter gets no message; the call ends with an error carrying
            // errorMessage.
            callback.error(errorMessage, null, null)
        }
    }
}
