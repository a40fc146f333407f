/*
 * Robolectric tests of HomeActivity's bottom navigation, driven by clicks on the tab CheckBoxes.
 * Each test builds a fresh activity with setup(), clicks a tab and idles the main looper. It then
 * checks the fragment nav controller's current fragment, the CheckBox states and the global
 * navigation view model's selected tab. One StubServer, held in the companion object, is started
 * before the first test and stopped after the last.
 */
package home

import android.os.Looper
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import app.config.MainTab
import app.flutter2.FlutterSingleContainerFragment
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.kr.catalogue.R
import feature.FeatureType
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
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

/** The bottom navigation: a tap on a tab shows that tab; a tap on the selected tab takes it back to its first screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class HomeTabsTest {

    @Test
    fun tappingAnotherTabShowsItsScreen() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        activity.findViewById<CheckBox>(R.id.navigation_wishlist_tab).performClick()
        // The click's effects are posted to the main looper, so idling it lets the controller
        // switch fragments before the asserts run.
        shadowOf(Looper.getMainLooper()).idle()

        // The cast throws unless the wishlist tab shows a FlutterSingleContainerFragment; argPath
        // then has to equal the wishlist route.
        val shown = activity.homeFragNavController.currentFrag as FlutterSingleContainerFragment
        assertEquals(FeatureType.WISHLIST.route, shown.argPath)
        assertTrue(shown.isVisible)
        assertTrue(activity.findViewById<CheckBox>(R.id.navigation_wishlist_tab).isChecked)
        assertFalse(activity.findViewById<CheckBox>(R.id.navigation_home_tab).isChecked)
        // The view model's selected tab is checked as well as the CheckBoxes, so both have to move
        // to the wishlist.
        assertEquals(MainTab.WISHLIST, activity.globalNavigationViewModel.selectedTab.get())
    }

    @Test
    fun tappingTheSelectedTabAgainGoesBackToItsFirstScreen() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val controller = activity.homeFragNavController
        // The root is taken before the push so that assertSame can tell that the same instance
        // comes back, not a newly built one.
        val root = controller.currentFrag
        // A plain Fragment is enough to make the home tab's stack two deep.
        controller.pushFragment(Fragment())
        shadowOf(Looper.getMainLooper()).idle()

        // The home tab is already selected, so this click is a reselect.
        activity.findViewById<CheckBox>(R.id.navigation_home_tab).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(root, controller.currentFrag)
        assertTrue(activity.findViewById<CheckBox>(R.id.navigation_home_tab).isChecked)
    }

    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
