/*
 * With ForceUpdateApp's activated remote config requiring a version above the installed one, the
 * start launches ForceUpdateActivity by itself. The test then starts that activity from the same
 * intent and checks that it shows the configured forceupdate_text.
 */
package gates

import com.dorritor.ja.catalogue.view.mobile.forceupdate.ForceUpdateActivity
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
@Config(application = ForceUpdateApp::class)
class ForceUpdateGateTest {
    @Test
    fun aRequiredVersionAboveTheInstalledOneOpensTheForceUpdateScreen() {
        // The start runs when the application is created; this polls until the activity it
        // launches is known.
        val intent = StartGates.nextStartedActivity()
        assertEquals(ForceUpdateActivity::class.java.name, intent?.component?.className)

        // If the intent were null, the assertion above would already have failed.
        val activity = StartGates.start(ForceUpdateActivity::class.java, intent!!)
        val screen = ScreenDump.describe(activity)
        // The screen dump becomes the failure message, so a missing text shows what was displayed
        // instead.
        assertTrue(screen, ScreenDump.texts(activity.window.decorView).contains("Please update to keep shopping."))
    }

    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
