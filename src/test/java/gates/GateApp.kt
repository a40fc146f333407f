package gates

import android.content.Context
import app.prefs.AppPreferences
import com.dorritor.ja.catalogue.TestApp
import com.dorritor.kr.catalogue.R
import com.google.firebase.remoteconfig.internal.ConfigContainer

/**
 * The app on an onboarded device (as start.OnboardedApp) whose stored state is given before App
 * starts: the remote config values that Firebase Remote Config last activated (its activated-values
 * file, which RemoteConfigDefaults reads through FirebaseRemoteConfig), and whether the account
 * preferences say the member withdrew.
 */
open class GateApp(
    private val activatedRemoteConfig: Map<String, String>,
    private val withdrawn: Boolean = false
) : TestApp() {
    override fun onCreate() {
        AppPreferences(getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE),
            getSharedPreferences("uqapp", Context.MODE_PRIVATE)).apply {
            setOnboardingKrCompleted(true)
            markKrConsentFixed()
        }
        getSharedPreferences("account_data", Context.MODE_PRIVATE).edit().putBoolean("withdrawn", withdrawn).commit()
        openFileOutput("frc_${getString(R.string.google_app_id)}_firebase_activate.json", Context.MODE_PRIVATE).use {
            it.write(ConfigContainer.newBuilder().replaceConfigsWith(activatedRemoteConfig).build().toString().toByteArray())
        }
        super.onCreate()
    }
}

/** Remote config: the minimum version is above every installed one. */
class ForceUpdateApp : GateApp(mapOf(
    "forceupdate_app_version" to "2000000000",
    "forceupdate_text" to "Please update to keep shopping."))

/** Remote config: maintenance on until a version above every installed one. */
class MaintenanceApp : GateApp(mapOf(
    "maintenance_enabled" to "true",
    "maintenance_disabled_app_version" to "2000000000",
    "maintenance_text" to "We are improving the app."))

/** Remote config: as MaintenanceApp, with a pay promotion that is not JSON. */
class MaintenanceWithUnreadablePromotionApp : GateApp(mapOf(
    "maintenance_enabled" to "true",
    "maintenance_disabled_app_version" to "2000000000",
    "pay_promotion_data" to "not json"))

/** Stored state: the account preferences say the member withdrew. */
class WithdrawnApp : GateApp(emptyMap(), withdrawn = true)

/**
 * Remote config: the update prompt from version 100 on. Stored state: the third launch or later
 * (the start's chat session step is NORMAL) and the last update prompt eight days ago.
 */
class UpdatePromptApp : GateApp(mapOf("storereview_enable_app_version" to "100")) {
    override fun onCreate() {
        AppPreferences(getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE),
            getSharedPreferences("uqapp", Context.MODE_PRIVATE)).apply {
            putLaunchStatus(app.prefs.FetchState.NORMAL)
            putFlexibleUpdateDialogTime(System.currentTimeMillis() - 8 * 24 * 60 * 60 * 1000L)
        }
        super.onCreate()
    }
}
