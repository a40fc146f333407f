/*
 * Logs the same new-registration screen view as NewRegistrationTrackingAction, then starts
 * AccountRegistrationActivity from this fragment for a result, with request code 13 and no options
 * bundle.
 */
package app.account2

import android.content.Intent
import app.config.InstanceHolder
import com.dorritor.ja.catalogue.view.mobile.login.AccountRegistrationActivity

internal class StartAccountRegistrationAction(private val fragment: AccountSettingFragment) :
    (InstanceHolder) -> Unit {
    override fun invoke(it: InstanceHolder) {
        fragment.firebaseAnalyticsManager.logScreenWithDefaults(
            "/app/membership/login_newregistration",
            fragment.javaClass.name,
            category = "membership"
        )
        with(fragment.navigator) {
            val requestCode: Int? = 13
            // Without a request code the activity is started directly, otherwise for a result
            if (requestCode == null) {
                activity.startActivity(Intent(activity, AccountRegistrationActivity::class.java))
            } else {
                // Starting through the fragment, not the activity, sends the result back to this
                // fragment's onActivityResult.
                fragment.startActivityForResult(
                    Intent(activity, AccountRegistrationActivity::class.java),
                    requestCode,
                    null
                )
            }
        }
    }
}
