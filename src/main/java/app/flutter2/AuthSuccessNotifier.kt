/*
 * Sends Flutter a register-success or login-success message through the host's view model once a
 * check passes; if the check fails, nothing is sent.
 */
package app.flutter2

import app.channel.FlutterMethod

class AuthSuccessNotifier(
    private val host: FlutterSingleContainerFragment,
    private val isRegister: Boolean
) : Function1<Boolean, Unit> {
    override fun invoke(isValid: Boolean) {
        if (isValid) {
            this.host.singleContainerViewModel
                .sendFlutterMessage(
                this.host.getEngineViewModel(),
                if (this.isRegister) FlutterMethod.REGISTER_SUCCESS else FlutterMethod.LOGIN_SUCCESS
                )
        }
    }
}
