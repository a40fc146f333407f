package start

import android.content.Context
import app.prefs.AppPreferences
import com.dorritor.ja.catalogue.TestApp

/**
 * The app on a device where the onboarding has been completed: before App starts, the preferences
 * hold what the onboarding's completion stores (the onboarding and the consent done).
 */
class OnboardedApp : TestApp() {
    override fun onCreate() {
        AppPreferences(getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE),
            getSharedPreferences("uqapp", Context.MODE_PRIVATE)).apply {
            setOnboardingKrCompleted(true)
            markKrConsentFixed()
        }
        super.onCreate()
    }
}

/** The device's network on or off, as ConnectionUtil and NetworkStatusMonitor ask the system for it. */
fun setOnline(online: Boolean) = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()
    .getSystemService(android.net.ConnectivityManager::class.java)).setDefaultNetworkActive(online)
