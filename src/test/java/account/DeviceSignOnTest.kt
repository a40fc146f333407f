package account

import android.content.Intent
import android.os.Looper
import app.account.AccountRepository
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.view.mobile.CountrySwitcherFlutterActivity
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import feature.CountrySwitcherTransitionFrom
import injection.AppComponentImpl
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import start.OnboardedApp

/** The device sign-on that App runs at every start once the onboarding is done. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class DeviceSignOnTest {
    @Test
    fun startSignsTheDeviceOnAndStoresItsHashesAndMemberId() {
        val app = RuntimeEnvironment.getApplication() as App
        for (i in 0 until 300) {
            // The member id is stored before the hashes; the start ends ready once all are stored.
            if ((app.accountManager as AccountRepository).readySubject.value == true) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assertTrue(server.requests().any { it.startsWith("POST ") && it.contains("/devices/auth") })
        val device = server.devices()[app.accountPreferences.deviceHash]!!
        assertEquals(device.get("loginHash").asString, app.accountPreferences.loginHash)
        assertEquals(device.get("memberId").asString, app.accountPreferences.memberId)

        // A country switch through the switcher, as the app makes it, has the next start read the member id again;
        // that start and the ones after it sign on with each hash in its own field and end ready.
        switchCountryFromSettings()
        val loginHash = app.accountPreferences.loginHash
        for (start in 1..3) {
            val signOns = server.requests().count { it.startsWith("POST ") && it.contains("/devices/auth") }
            val account = AppComponentImpl(app).accountManagerProvider.get() as AccountRepository
            account.fetchUserId(false).blockingGet()
            if (start == 1) assertTrue(server.requests().count { it.startsWith("POST ") && it.contains("/devices/auth") } > signOns)
            assertEquals(loginHash, app.accountPreferences.loginHash)
            assertEquals(setOf(app.accountPreferences.deviceHash), server.devices().keys)
            assertEquals(loginHash, server.devices()[app.accountPreferences.deviceHash]!!.get("loginHash").asString)
            assertTrue(account.readySubject.value!!)
        }
    }

    /** Opens the country switcher from Home's settings and answers the Dart side's choice of us/en. */
    private fun switchCountryFromSettings() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.navigator.openCountrySwitcher(CountrySwitcherTransitionFrom.SETTING)
        var intent: Intent? = shadowOf(home).nextStartedActivity
        while (intent?.component?.className != CountrySwitcherFlutterActivity::class.java.name) intent = shadowOf(home).nextStartedActivity
        val switcher = Robolectric.buildActivity(CountrySwitcherFlutterActivity::class.java, intent).setup().get()
        switcher.provideFlutterEngine(switcher).dartExecutor.callFromDart("flutter_main_channel",
            "updateSelectedCountry", mapOf("countryCode" to "us", "languageCode" to "en", "from" to "setting"))
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
