/*
 * With WithdrawnApp's account preferences marking the member as withdrawn, the start launches
 * WithdrawnActivity. The test then starts that activity and checks that it hosts a single visible
 * Flutter container opened on the WITHDRAWN route.
 */
package gates

import app.flutter2.FlutterSingleContainerFragment
import com.dorritor.ja.catalogue.optout.view.mobile.withdrawn.WithdrawnActivity
import feature.FeatureType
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
@Config(application = WithdrawnApp::class)
class WithdrawnGateTest {
    @Test
    fun aWithdrawnMemberGetsTheWithdrawnScreen() {
        // Polls the application for the activity that the start launched.
        val intent = StartGates.nextStartedActivity()
        assertEquals(WithdrawnActivity::class.java.name, intent?.component?.className)

        val activity = StartGates.start(WithdrawnActivity::class.java, intent!!)
        // single fails unless the activity hosts exactly one Flutter container.
        val container = activity.supportFragmentManager.fragments.single { it is FlutterSingleContainerFragment }
        // The screen dump is the failure message if the container is not visible.
        assertTrue(ScreenDump.describe(activity), container.isVisible)
        // The container reads its route from the arg_path argument, which must be the WITHDRAWN
        // route.
        assertEquals(FeatureType.WITHDRAWN.route, container.requireArguments().getString("arg_path"))
    }

    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
