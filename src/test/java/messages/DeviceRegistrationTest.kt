package messages

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.impl.WorkManagerImpl
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.notification.FcmService
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StubServer
import start.OnboardedApp

/**
 * Device registration for push messages (NotificationUseCase.registerToken through
 * MessageRemote.registerDevice, as FcmWorker runs it for a token that Firebase hands over): the
 * device counts as registered only once the server took the token, so a refused token is sent
 * again with the next hand-over.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class DeviceRegistrationTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    /** WorkManager is a process-wide singleton; each test's app stands for a new process. */
    @Before
    fun resetWorkManager() {
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun refusedTokenIsNotMarkedRegisteredAndIsSentAgainWithTheNextHandOver() {
        val deviceHash = idleUntil { app.accountPreferences.deviceHash?.ifEmpty { null } }!!
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        server.refuseDeviceTokens = true
        service.onNewToken("token-refused-once")

        // FcmWorker's run ends after the server's refusal.
        idleUntil { WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.SUCCEEDED)).get().ifEmpty { null } }
        assertTrue(server.requests().any { it.startsWith("POST ") && "messages/devices/token" in it })
        assertFalse(server.devices()[deviceHash]!!.has("deviceToken"))

        // The same token again: had the refused one counted as registered, FcmWorker would skip it.
        server.refuseDeviceTokens = false
        service.onNewToken("token-refused-once")
        val device = idleUntil { server.devices()[deviceHash]?.takeIf { it.has("deviceToken") } }
        assertEquals("token-refused-once", device!!.get("deviceToken").asString)
        assertTrue(idleUntil { app.commonPreferences.isFirstLaunch().takeIf { it } } == true)
    }

    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
