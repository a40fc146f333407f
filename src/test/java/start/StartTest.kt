/*
 * Starts HomeActivity on an OnboardedApp, whose preferences already mark the onboarding and
 * consent done, and lets the main looper run. It then prints the activity, its fragments and its
 * texts, and draws the window to target/start.png. Only after that does it assert that the bottom
 * navigation and a visible Flutter container are shown. NATIVE graphics mode lets the window draw
 * into the bitmap, and the StubServer runs for the whole class.
 */
package start

import android.os.Looper
import android.view.View
import app.flutter2.FlutterSingleContainerFragment
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.kr.catalogue.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.StubServer
import java.io.File

/**
 * The start: Robolectric boots App, the launcher activity starts, and the visible screen is printed
 * and drawn to target/start.png. The README's start command runs this test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = OnboardedApp::class)
class StartTest {
    @Test
    fun startShowsHomeWithBottomNavigationAndFirstTab() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // setup() takes the activity through create to resume, and idling the main looper then
        // runs work posted to it, such as fragment transactions, before the screen is read.
        shadowOf(Looper.getMainLooper()).idle()

        println(ScreenDump.describe(activity))
        ScreenDump.screenshot(activity, File("target/start.png"))
        assertTrue(activity.findViewById<View>(R.id.layout_bottom_navigation).isShown)
        assertTrue(activity.supportFragmentManager.fragments.any { it is FlutterSingleContainerFragment && it.isVisible })
    }

    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
