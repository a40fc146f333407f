/*
 * With MaintenanceApp's activated remote config, maintenance is on until a version above the
 * installed one, so the start launches MaintenanceModeActivity. The test then starts that activity
 * from the same intent and checks that it shows the configured maintenance_text. A second case
 * adds a pay promotion that is not JSON and still expects the gate.
 */
package gates

import com.dorritor.ja.catalogue.view.mobile.maintenance.MaintenanceModeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StubServer
import start.ScreenDump

@RunWith(RobolectricTestRunner::class)
@Config(application = MaintenanceApp::class)
class MaintenanceGateTest {
    @Test
    fun maintenanceOnForTheInstalledVersionOpensTheMaintenanceScreen() {
        // Polls the application for the activity that the start launched by itself.
        val intent = StartGates.nextStartedActivity()
        assertEquals(MaintenanceModeActivity::class.java.name, intent?.component?.className)

        // Starts the screen from the start's own intent, so that it reads the same extras.
        val activity = StartGates.start(MaintenanceModeActivity::class.java, intent!!)
        val screen = ScreenDump.describe(activity)
        // On failure, the screen dump is reported in place of a bare assertion error.
        assertTrue(screen, ScreenDump.texts(activity.window.decorView).contains("We are improving the app."))
    }

    /** A pay promotion that is not JSON counts as none, so the start still reaches the gate. */
    @Test
    @Config(application = MaintenanceWithUnreadablePromotionApp::class)
    fun anUnreadablePayPromotionStillLetsTheMaintenanceGateApply() {
        // If the unreadable promotion stopped the start, no activity would be launched,
        // nextStartedActivity would return null after its timeout, and this comparison would fail.
        assertEquals(MaintenanceModeActivity::class.java.name, StartGates.nextStartedActivity()?.component?.className)
    }

    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
