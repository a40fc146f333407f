/*
 * Logs a login with the analytics tracker for each login-finished event, ignoring the event's
 * content.
 */
package app.loginweb

import app.config.InstanceHolder

internal class LoginFinishHandler(
        private val presenter: LoginPresenterImpl
) : Function1<InstanceHolder, Unit> {
    override fun invoke(event: InstanceHolder): Unit {
        presenter.appsFlyerManager.logLogin()
    }
}
