package account

import android.os.Looper
import app.account.AccountRepository
import com.dorritor.ja.catalogue.App
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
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
            if (app.accountPreferences.memberId.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assertTrue(server.requests().any { it.startsWith("POST ") && it.contains("/devices/auth") })
        val device = server.devices()[app.accountPreferences.deviceHash]!!
        assertEquals(device.get("loginHash").asString, app.accountPreferences.loginHash)
        assertEquals(device.get("memberId").asString, app.accountPreferences.memberId)

        // A country switch flags the member id to be read again; the sign-on that follows keeps the hashes in their fields.
        app.accountPreferences.putNecessaryRetrieveMemberId(true)
        (app.accountManager as AccountRepository).fetchUserId(true).blockingGet()
        assertEquals(setOf(app.accountPreferences.deviceHash), server.devices().keys)
    }

    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
