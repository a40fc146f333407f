package homescreens

import android.os.Looper
import androidx.fragment.app.Fragment
import app.home3.HomeFragment
import app.member.ui.MemberFragment
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import start.OnboardedApp
import start.ScreenDump

/**
 * The native home screens, each committed into HomeActivity's container and filled by the app's
 * injector: the home feed (its gender tabs and home pages from the CMS, the recommendation, ranking
 * and viewing-history requests), the live banner (the layouts call) and the membership home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class HomeScreensTest {

    @Test
    fun theHomeFeedShowsTheCmsGenderTabsAndAsksForItsPagesAndProductModules() {
        val activity = show(HomeFragment())
        waitFor { server.requests().any { it.contains("/cms?path=%2Fwomen") } && texts(activity).contains("WOMEN") }

        assertTrue(texts(activity).containsAll(listOf("TOP", "WOMEN", "MEN")))
        val requests = server.requests()
        assertTrue(requests.any { it.contains("/cms?path=%2F&") })
        assertTrue(requests.any { it.contains("products/recommendations?schemes=topSeller") })
        assertTrue(requests.any { it.contains("products/recommendations?schemes=gender4_rr") })
        assertTrue(requests.any { it.contains("products/recommendations?schemes=gender3_rr") })
    }

    @Test
    fun theHomeFeedAsksForTheLiveBanner() {
        show(HomeFragment())
        waitFor { server.requests().any { it.contains("/layouts?") } }

        assertTrue(server.requests().any { it.contains("/layouts?") && it.contains("includeOnly=quaroVex") })
    }

    @Test
    fun theMembershipHomeIsShownThroughItsInjector() {
        val fragment = MemberFragment()
        val activity = show(fragment)

        assertTrue(fragment.isVisible)
        assertTrue(ScreenDump.describe(activity).contains("app.member.ui.MemberFragment"))
    }

    private fun show(fragment: Fragment): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.homeFragNavController.pushFragment(fragment)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun texts(activity: HomeActivity) = ScreenDump.texts(activity.window.decorView)

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
