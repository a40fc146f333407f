package homescreens

import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.flutter2.FlutterSingleContainerFragment
import com.google.android.material.tabs.TabLayout
import com.dorritor.kr.catalogue.R
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.CellHomeMediaBannerHorizontalPagerItemBinding
import app.config.MainTab
import app.home3.CouponAppealDialog
import app.home3.HomeFragment
import app.member.ui.MemberFragment
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import web.WebLoginBrowserFragment
import java.time.Duration

/**
 * The native home screens, each committed into HomeActivity's container and filled by the app's
 * injector: the home feed (its gender tabs and home pages from the CMS, the recommendation, ranking
 * and viewing-history requests; the top page's ticker and pager and a tap on its media banner, the gender page's cells, its styles
 * and a tap on a product; the welcome coupon), the live banner (the layouts call, its tap and the
 * end-of-broadcast alarm) and the membership home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class, qualifiers = "w360dp-h2400dp")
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
    fun theHomeFeedShowsTheCellsOfTheSelectedGenderPage() {
        val activity = show(HomeFragment())
        waitFor { texts(activity).contains("Free shipping this week") }
        assertTrue(texts(activity).contains("Free shipping this week"))

        selectGenderTab(activity, 1)
        // The collection's cell shows before its products arrive (the pick-up starts empty).
        waitFor { texts(activity).containsAll(listOf("women_pickup", "topSeller", "gender4_rr")) && moduleRows(activity, "women_pickup").isNotEmpty() }

        val shown = texts(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("women_pickup", "topSeller", "gender4_rr")))
        // The collection shows the products that its cell asked for by id and price group.
        assertEquals(listOf("Crew Neck T-Shirt", "Down Jacket"), moduleRows(activity, "women_pickup"))
        assertTrue(server.requests().any { it.contains("/products?") && it.contains("productIds=E100001-000%2CE200002-000") })
        // The page's sales ranking: the women's products, the most rated first.
        val products = listOf("Crew Neck T-Shirt", "Oversized Cotton Shirt", "Slim Fit Jeans", "Down Jacket", "Kids Graphic T-Shirt")
        assertEquals(listOf("Crew Neck T-Shirt", "Oversized Cotton Shirt"), moduleRows(activity, "topSeller").filter { it in products })
    }

    @Test
    fun aTapOnAProductOfTheSalesRankingOpensItsProductPage() {
        val activity = show(HomeFragment())
        selectGenderTab(activity, 1)
        waitFor { moduleRows(activity, "topSeller").isNotEmpty() }

        moduleRow(activity, "topSeller", "Crew Neck T-Shirt").performClick()
        waitFor { activity.homeFragNavController.currentFrag is FlutterSingleContainerFragment }

        val page = activity.homeFragNavController.currentFrag as FlutterSingleContainerFragment
        val path = page.requireArguments().getString("arg_path").orEmpty()
        assertTrue(path, path.contains("productId=E100001-000"))
    }

    @Test
    fun aTapOnTheTopPagesMediaBannerOpensItsDestination() {
        val activity = show(HomeFragment())
        waitFor { mediaBannerPages(activity).isNotEmpty() }

        mediaBannerPages(activity).first().performClick()
        waitFor { activity.homeFragNavController.currentFrag is WebLoginBrowserFragment }

        val page = activity.homeFragNavController.currentFrag as WebLoginBrowserFragment
        assertTrue(page.requireArguments().getString("url").orEmpty().endsWith("/kr/ko/women"))
    }

    @Test
    fun theTopPageShowsItsFloatingTickerOverAPagerOfItsPagesThatFillTheList() {
        val activity = show(HomeFragment())
        waitFor { texts(activity).contains("Free shipping this week") }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_main)
        // The pager takes the list's height 500 ms after its cell is bound, and a later answer can bind
        // the cell again, so the clock goes on until the last bind's height is applied.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); views(list).any { it is ViewPager2 && it.id == R.id.pager && it.height == list.height } }

        val pager = views(list).filterIsInstance<ViewPager2>().first { it.id == R.id.pager }
        // One page for the media carousel, one for the page's category menu and links.
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(list.height, pager.height)
        assertTrue(pager.height > 0)
    }

    @Test
    fun theLiveBannerShowsTheLiveStationOfTheServerAndATapOpensItsPage() {
        val activity = show(HomeFragment())
        val banner = liveBanner(activity)

        assertTrue(server.requests().any { it.contains("/layouts?") && it.contains("includeOnly=quaroVex") })
        assertTrue(banner.findViewById<TextView>(R.id.title).text.startsWith("LIVE now: spring styling"))
        banner.performClick()
        waitFor { activity.homeFragNavController.currentFrag is WebLoginBrowserFragment }

        val page = activity.homeFragNavController.currentFrag as WebLoginBrowserFragment
        assertEquals("/live/spring-styling", page.requireArguments().getString("url"))
    }

    @Test
    fun theEndOfTheLiveBroadcastHidesTheBannerAndCancelsItsAlarm() {
        val activity = show(HomeFragment())
        val banner = liveBanner(activity)
        val alarms = shadowOf(activity.getSystemService(AlarmManager::class.java))
        // The alarms of the broadcast's start and end (the end in the stand-in data: 2100-01-01).
        assertTrue(alarms.scheduledAlarms.any { it.triggerAtTime == 4102444800000L })

        // The alarm reaches the screen's receiver at once: a banner load still in flight (the screen loads on resume and
        // on the gender tab's selection) would arm the stand-in data's alarms again when it lands after the end.
        val end = Intent("end_live_station_alarm")
        shadowOf(activity.application).getReceiversForIntent(end).single().onReceive(activity, end)

        assertEquals(View.GONE, banner.visibility)
        assertTrue(alarms.scheduledAlarms.none { it.triggerAtTime == 4102444800000L })
    }

    @Test
    fun aFailedLiveStationCallShowsNoBannerAndTheHomeStillShows() {
        server.failLayouts = true
        try {
            val activity = show(HomeFragment())
            waitFor { server.requests().any { it.contains("/layouts?") } && texts(activity).contains("Free shipping this week") }
            shadowOf(Looper.getMainLooper()).idle()

            assertTrue(texts(activity).contains("Free shipping this week"))
            assertEquals(View.GONE, activity.findViewById<View>(R.id.quaro_vex_banner).visibility)
        } finally {
            server.failLayouts = false
        }
    }

    @Test
    fun theStylingCellShowsTheStylesThatItAsksFor() {
        val activity = show(HomeFragment())
        selectGenderTab(activity, 1)
        waitFor { texts(activity).containsAll(listOf("5001", "5002")) }

        assertTrue(texts(activity).containsAll(listOf("5001", "5002")))
        assertTrue(server.requests().any { it.contains("/styles/images/sb/normal?styleIds=5001%2C5002") })
    }

    @Test
    fun theWelcomeCouponIsOfferedOnTheHomeAndItsButtonOpensTheMembershipTab() {
        val fragment = HomeFragment()
        val activity = show(fragment)
        waitFor { fragment.childFragmentManager.fragments.any { it is CouponAppealDialog } }

        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<CouponAppealDialog>().first()
        dialog.requireDialog().findViewById<View>(R.id.show_coupons_button).performClick()
        waitFor { activity.globalNavigationViewModel.selectedTab.get() == MainTab.MEMBERSHIP }

        assertEquals(MainTab.MEMBERSHIP, activity.globalNavigationViewModel.selectedTab.get())
    }

    @Test
    fun theWelcomeCouponIsOfferedOnceADay() {
        val first = HomeFragment()
        val activity = show(first)
        waitFor { first.childFragmentManager.fragments.any { it is CouponAppealDialog } }
        // Offering it moves the next offer to 02:00 of the next day (stored in the background).
        val end = System.currentTimeMillis() + 1_500
        waitFor { System.currentTimeMillis() > end }

        val second = HomeFragment()
        activity.homeFragNavController.pushFragment(second)
        waitFor { second.view?.let { ScreenDump.texts(it).contains("Free shipping this week") } == true }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(second.childFragmentManager.fragments.none { it is CouponAppealDialog })
    }

    @Test
    fun theMembershipHomeIsShownThroughItsInjector() {
        val fragment = MemberFragment()
        val activity = show(fragment)

        assertTrue(fragment.isVisible)
        assertTrue(ScreenDump.describe(activity).contains("app.member.ui.MemberFragment"))
    }

    @Test
    fun aSignedOutMembersStorePickupArrivalShowsTheOrderAndItsStore() {
        val home = HomeFragment()
        val activity = show(home)
        // The store-entry broadcast hands the arrival to the current screen; the home opens the order's detail.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity).sendBroadcast(
            android.content.Intent("enter store").putExtra("order no", "1000000003").putExtra("store name", "Ginza Store"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(com.dorritor.ja.catalogue.view.mobile.web.WebViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The detail closes with OK (as CallbackRouter hands it to the home): the home asks whether the member is
        // signed in, and without a member shows the status from the order number and store alone.
        app.catalogue.callbacks.CallbackRouter(home).onActivityResult(androidx.activity.result.ActivityResult(android.app.Activity.RESULT_OK, null))
        fun shown() = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.map { ScreenDump.texts(it.window!!.decorView) }
        waitFor { shown().any { texts -> texts.any { "1000000003" in it } } }
        assertTrue(shown().toString(), shown().any { texts -> texts.any { it.contains("1000000003") && it.contains("Ginza Store") } })
    }

    private val shown = mutableListOf<org.robolectric.android.controller.ActivityController<HomeActivity>>()

    /** The home's pager leaves a layout pass queued; a home left open would run it after the test ends. */
    @org.junit.After
    fun closeHomes() = shown.forEach { it.get().windowManager.removeViewImmediate(it.get().window.decorView) }

    private fun show(fragment: Fragment): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().also { shown.add(it) }.get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.homeFragNavController.pushFragment(fragment)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The live station banner once it shows the server's live station. */
    private fun liveBanner(activity: HomeActivity): View {
        val banner = activity.findViewById<View>(R.id.quaro_vex_banner)
        waitFor { banner.visibility == View.VISIBLE && banner.findViewById<TextView>(R.id.title).text.isNotEmpty() }
        assertEquals(View.VISIBLE, banner.visibility)
        return banner
    }

    private fun texts(activity: HomeActivity) = ScreenDump.texts(activity.window.decorView)

    private fun selectGenderTab(activity: HomeActivity, position: Int) {
        waitFor { activity.findViewById<TabLayout>(R.id.gender_tab)?.getTabAt(position) != null }
        activity.findViewById<TabLayout>(R.id.gender_tab).getTabAt(position)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The product module cells whose title is [title]. */
    private fun modules(activity: HomeActivity, title: String): List<View> =
        views(activity.window.decorView).filter {
            it.id == R.id.home_module_rows &&
                (it.parent as ViewGroup).findViewById<TextView>(R.id.home_module_title).text.toString() == title
        }

    private fun moduleRows(activity: HomeActivity, title: String): List<String> =
        modules(activity, title).firstOrNull()?.let { ScreenDump.texts(it) } ?: emptyList()

    private fun moduleRow(activity: HomeActivity, title: String, text: String): View =
        views(modules(activity, title).first()).first { it is TextView && it.text.toString() == text }

    /** The shown pages of the media banners. */
    private fun mediaBannerPages(activity: HomeActivity): List<View> =
        views(activity.window.decorView).filter { it.getTag(R.id.dataBinding) is CellHomeMediaBannerHorizontalPagerItemBinding && it.isShown }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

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
