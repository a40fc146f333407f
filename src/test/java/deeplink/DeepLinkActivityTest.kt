/*
 * Checks under Robolectric how DeepLinkActivity handles a VIEW intent: which activity it starts
 * next and with which extras, which fragment it shows, and which analytics event the
 * RecordedAnalytics shadow records. Each test opens a link with open(), which sets the activity up
 * and idles the main looper once. It then polls with started() or waitFor(), because routing waits
 * for the remote config that arrives off the main thread. RecordedAnalytics.events is a static
 * list, so it is cleared before each test. One StubServer serves the whole class.
 */
package deeplink

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.account2.AccountLogoutFragment
import app.account2.AccountSettingFragment
import app.catalogue.callbacks.CallbackRouter as AppsFlyerDeepLinkListener
import app.config.MainTab
import com.appsflyer.deeplink.DeepLinkResult
import com.dorritor.ja.catalogue.TestApp
import com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.ja.catalogue.view.mobile.onboarding.OnboardingFlutterActivity
import com.dorritor.kr.catalogue.R
import feature.FeatureType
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import start.OnboardedApp
import start.ScreenDump
import web.WebLoginBrowserFragment
import withdrawal.WithdrawalFragment

/**
 * Deep links: a VIEW intent on the web host or the app's custom scheme starts DeepLinkActivity,
 * which logs the deep_link event and routes the link through DeepLinkRouter2 to a Home tab, a
 * Flutter route (handed to Home), a web page or the browser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class, shadows = [RecordedAnalytics::class],
    instrumentedPackages = ["com.google.firebase.analytics"])
/**
 * The Firebase Analytics package is listed as instrumented because Robolectric applies shadows
 * only to instrumented classes, and RecordedAnalytics must replace FirebaseAnalytics' methods.
 */
class DeepLinkActivityTest {

    /**
     * The companion list outlives each test, so without this the single{} and last() lookups below
     * would also see events logged by earlier tests.
     */
    @Before
    fun clearEvents() = RecordedAnalytics.events.clear()

    @Test
    fun aMembershipLinkOpensHomeOnTheMembershipTabAndLogsTheDeepLinkWithItsUtmParameters() {
        // The link carries three of the utm parameters and no utm_term, so the event should hold
        // those three and lack the fourth key altogether.
        val activity = open("https://www.shop-main.example/jp/ja/member/?utm_source=mail&utm_medium=push&utm_campaign=spring")

        // Polls until the activity has started something, since the route is chosen only once the
        // remote config has come.
        val home = started(activity)
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        // The default of -1 is no tab index, so a missing extra fails this check instead of
        // passing by chance.
        assertEquals(MainTab.MEMBERSHIP.index, home.getIntExtra("bottomNavigationPosition", -1))
        assertTrue(activity.isFinishing)
        // single throws on zero or several deep_link events, so the link must be logged exactly
        // once.
        val event = RecordedAnalytics.events.single { it.second.getString("ua_event_category") == "deep_link" }
        assertEquals("ua_event", event.first)
        assertEquals("startup_app_by_universal_links_app_link", event.second.getString("ua_event_action"))
        assertEquals("membership", event.second.getString("ua_event_label"))
        // url_path is the link's path alone, without host or query.
        assertEquals("/jp/ja/member/", event.second.getString("url_path"))
        assertEquals("mail", event.second.getString("utm_source"))
        assertEquals("push", event.second.getString("utm_medium"))
        assertEquals("spring", event.second.getString("utm_campaign"))
        assertFalse(event.second.containsKey("utm_term"))
    }

    @Test
    fun linksToFlutterScreensAreHandedToHomeAsItsRoute() {
        // The path segments E123456 and 00 become the productId and priceGroupSeq parameters of
        // the PDP route; startsWith leaves room for further parameters after them.
        val product = started(open("https://www.shop-main.example/jp/ja/products/E123456/00"))
        assertEquals(HomeActivity::class.java.name, product.component?.className)
        assertTrue(product.getStringExtra("redirectUri")!!.startsWith(FeatureType.PDP.route + "?productId=E123456&priceGroupSeq=00"))

        val pickup = started(open("https://www.shop-main.example/jp/ja/feature/sale/women"))
        // The sale/women path maps to targetKey=discount and genderKey=women on the product list
        // route.
        assertTrue(pickup.getStringExtra("redirectUri")!!.startsWith(FeatureType.PRODUCT_LIST.route + "?targetKey=discount&genderKey=women"))

        // A custom scheme link logs the custom URL action rather than the app link action; last()
        // picks its event because the two web links were logged before it.
        val coupons = started(open("uniqloapp://coupons"))
        assertTrue(coupons.getStringExtra("redirectUri")!!.startsWith(FeatureType.COUPON_LIST.route))
        assertEquals("startup_app_by_custom_url",
            RecordedAnalytics.events.last().second.getString("ua_event_action"))
    }

    @Test
    fun aFeaturePageLinkShowsTheWebPageInTheDeepLinkScreen() {
        // The activity does not hand this link to Home: it stays open and shows the page itself.
        val activity = open("https://www.shop-main.example/jp/ja/spl/summer-sale")

        // The browser fragment is added only after background work, so the fragment list is
        // polled.
        waitFor { activity.supportFragmentManager.fragments.any { it is WebLoginBrowserFragment } }
        assertFalse(activity.isFinishing)
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    fun theUnlinkageLinkOpensTheAccountMenuInjected() {
        val activity = open("uniqloapp://unlinkage")

        // The menu must be the current fragment of the deep link screen's own nav controller, not
        // Home's.
        waitFor { (activity.getDeepLinkFragNavController().currentFrag as? AccountSettingFragment)?.isVisible == true }
        val menu = activity.getDeepLinkFragNavController().currentFrag as AccountSettingFragment
        // Identity check: the menu navigates with this activity's controller, so the pages its
        // rows open are pushed onto the same stack.
        assertTrue(menu.navigator.getNavController() === activity.getDeepLinkFragNavController())
        // showLogout must be true for the logout row to be offered.
        assertTrue(menu.requireArguments().getBoolean("showLogout"))

        // The logout and withdrawal pages that its rows open: each one's up arrow comes back to the menu.
        val controller = activity.getDeepLinkFragNavController()
        // Both titles are resolved from string resources so that they match the displayed text in
        // any locale.
        for (title in listOf(R.string.text_logout, R.string.text_withdraw_from_app_membership).map { activity.getString(it) }) {
            var row: View? = null
            waitFor {
                val list = menu.view?.findViewById<RecyclerView>(R.id.account_menu)
                // Scans the attached rows for one whose texts include the title; row stays null
                // while the list is not yet laid out.
                row = list?.let { (0 until it.childCount).map(it::getChildAt).firstOrNull { child -> title in ScreenDump.texts(child) } }
                row != null
            }
            row!!.performClick()
            // Waits until the pushed page is resumed, so that the up tap reaches it and not a page
            // still being added.
            waitFor { controller.currentFrag.let { (it is AccountLogoutFragment || it is WithdrawalFragment) && it.isResumed } }
            ScreenDump.tapUp(activity)
            // === demands the same menu instance, so going up must pop back to it rather than
            // recreate it.
            waitFor { controller.currentFrag === menu }
        }
    }

    @Test
    fun aLinkNoRouteMatchesOpensInTheBrowser() {
        // A browser activity with a VIEW, DEFAULT, https filter is registered so that an implicit
        // VIEW intent for the link resolves to it.
        val app = RuntimeEnvironment.getApplication()
        val chrome = ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(chrome)
        shadowOf(app.packageManager).addIntentFilterForActivity(chrome,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })

        // With the extra path segments, the link matches no route.
        val activity = open("https://www.shop-main.example/jp/ja/help/faq/a/b/c/d")

        val browser = shadowOf(activity).nextStartedActivity
        // The started intent is targeted at the registered browser package and carries the link
        // unchanged.
        assertEquals("com.android.chrome", browser.`package`)
        assertEquals("https://www.shop-main.example/jp/ja/help/faq/a/b/c/d", browser.dataString)
        assertTrue(activity.isFinishing)
    }

    /**
     * No assertion: the test passes if handling a DeepLinkResult without a link, and running the
     * work that handling posts, throws nothing.
     */
    @Test
    fun aOneLinkLaunchForWhichAppsFlyerFindsNoDeepLinkIsSkipped() {
        val activity = open("https://dorritor.onelink.me/a1b2")
        // AppsFlyer's answer when it found no deep link: no link, only the status.
        AppsFlyerDeepLinkListener(activity).onDeepLinking(DeepLinkResult(null, null))
        // Runs whatever the listener posted to the main looper; an exception there fails the test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    @Config(application = TestApp::class)
    fun onAFreshInstallTheLinkGoesToTheOnboardingFirst() {
        val activity = open("https://www.shop-main.example/jp/ja/member/")

        // Taken from the application's shadow rather than the activity's.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OnboardingFlutterActivity::class.java.name, next.component?.className)
        // The original link rides along as the onboarding intent's data.
        assertEquals("https://www.shop-main.example/jp/ja/member/", next.dataString)
        assertTrue(activity.isFinishing)
    }

    private fun open(link: String): DeepLinkActivity {
        // setup() drives the activity through create, start and resume; the single idle runs only
        // what is already posted and does not wait for background work.
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The activity that [activity] starts once the remote config, read on the fetch's thread, has come. */
    private fun started(activity: DeepLinkActivity): Intent {
        // peek does not consume the intent, so the next line can still take it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /** Idles the main looper while background work (the remote config) lands, until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        // The deadline is 30 seconds; done() is checked once more after the loop, so a timeout
        // fails with "timed out".
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep gives background threads time to post their results before the next idle.
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    companion object {
        /**
         * A single server serves every test in the class and is started before the first one.
         */
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
