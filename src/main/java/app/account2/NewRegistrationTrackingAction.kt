/*
 * Logs the new-registration screen under the membership category, then calls the navigator's
 * openWebLogin with this fragment, 11 and two false flags.
 */
package app.account2

import app.config.InstanceHolder

internal class NewRegistrationTrackingAction(private val fragment: AccountSettingFragment) :
    (InstanceHolder) -> Unit {
    override fun invoke(it: InstanceHolder) {
        fragment.firebaseAnalyticsManager.logScreenWithDefaults(
            "/app/membership/login_newregistration",
            fragment.javaClass.name,
            category = "membership"
        )
        fragment.navigator.openWebLogin(fragment, 11, false, false)
    }
}
