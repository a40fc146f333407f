package deeplink

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.account2.AccountSettingFragment
import app.config.MainTab
import app.flutter2.FlutterSingleContainerFragment
import channels.ChannelNames
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import feature.FeatureType
import io.flutter.embedding.engine.dart.DartExecutor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import start.OnboardedApp
import web.WebLoginBrowserFragment

/**
 * In-app links: a link that the Flutter side opens (its openRoute call) or that a tapped push
 * notification carries goes through app.home3.DeepLinkHandler to a Home tab, to a Flutter route on
 * a tab, or to a native screen pushed on the tab it selects (a web page, the account menu).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class InAppLinkTest {

    @Test
    fun aWishlistLinkSwitchesToTheWishlistTab() {
        val activity = startHome()

        openFromFlutter(activity, "https://www.shop-main.example/jp/ja/wishlist/")

        waitFor(activity) { (activity.homeFragNavController.currentFrag as? FlutterSingleContainerFragment)?.argPath == FeatureType.WISHLIST.route }
        assertEquals(MainTab.WISHLIST, activity.globalNavigationViewModel.selectedTab.get())
    }

    @Test
    fun aCouponLinkOpensTheCouponRouteOnTheMembershipTab() {
        val activity = startHome()

        openFromFlutter(activity, "uniqloapp://coupons")

        waitFor(activity) { routesSentTo(activity, FeatureType.MEMBERSHIP.route).any { it.startsWith(FeatureType.COUPON_LIST.route) } }
        assertEquals(MainTab.MEMBERSHIP, activity.globalNavigationViewModel.selectedTab.get())
    }

    @Test
    fun anOrderHistoryLinkOpensTheOrdersPageOnTheMembershipTab() {
        val activity = startHome()

        openFromFlutter(activity, "uniqloapp://orderhistory")

        waitFor(activity) { activity.homeFragNavController.currentFrag is WebLoginBrowserFragment }
        assertEquals(MainTab.MEMBERSHIP, activity.globalNavigationViewModel.selectedTab.get())
        val page = activity.homeFragNavController.currentFrag as WebLoginBrowserFragment
        assertEquals(activity.featureFlagsConfiguration.orderHistoryUrl, page.requireArguments().getString("url"))
        assertTrue(page.isModal)
    }

    @Test
    fun anAccountSettingsLinkOpensTheAccountMenuOnTheMembershipTab() {
        val activity = startHome()

        openFromFlutter(activity, "https://www.shop-main.example/jp/ja/app/account/settings/")

        waitFor(activity) { activity.homeFragNavController.currentFrag is AccountSettingFragment }
        assertEquals(MainTab.MEMBERSHIP, activity.globalNavigationViewModel.selectedTab.get())
    }

    /**
     * HomeActivity takes a push tap only from a PendingIntent that the app (its application id)
     * created; Robolectric's shadow lets the test's PendingIntent carry that creator.
     */
    @Test
    fun aTappedPushNotificationOpensItsLinkAndOnlyFromTheApp() {
        val app = RuntimeEnvironment.getApplication()
        fun tap(creator: String) = Intent(app, HomeActivity::class.java)
            .setData(Uri.parse("https://www.shop-main.example/jp/ja/wishlist/"))
            .putExtra("messageId", "m-1").putExtra("messageDeliveryId", "d-1")
            .putExtra("sp_key", PendingIntent.getActivity(app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
                .also { shadowOf(it).setCreatorPackage(creator) })

        val other = Robolectric.buildActivity(HomeActivity::class.java, tap("com.example.other")).setup().get()
        repeat(20) { idle(); Thread.sleep(20) }
        assertEquals(MainTab.HOME, other.globalNavigationViewModel.selectedTab.get())

        val activity = Robolectric.buildActivity(HomeActivity::class.java, tap(app.packageName)).setup().get()
        waitFor(activity) { (activity.homeFragNavController.currentFrag as? FlutterSingleContainerFragment)?.argPath == FeatureType.WISHLIST.route }
        assertEquals(MainTab.WISHLIST, activity.globalNavigationViewModel.selectedTab.get())
    }

    private fun startHome(): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }

    /** The Flutter side of the shown tab opens [link], as its openRoute call does. */
    private fun openFromFlutter(activity: HomeActivity, link: String) {
        val container = activity.supportFragmentManager.fragments
            .first { it is FlutterSingleContainerFragment && it.isVisible } as FlutterSingleContainerFragment
        container.flutterController.engine.dartExecutor.callFromDart(ChannelNames.FLUTTER_MAIN_CHANNEL.channelName,
            "openRoute", hashMapOf<String, Any?>("url" to link))
    }

    private fun containers(activity: HomeActivity) =
        (activity.supportFragmentManager.fragments + listOfNotNull(activity.homeFragNavController.currentFrag))
            .filterIsInstance<FlutterSingleContainerFragment>().distinct()

    /** The paths of the Flutter routes that native code sent to the container of [tabRoute]. */
    private fun routesSentTo(activity: HomeActivity, tabRoute: String) = containers(activity)
        .filter { it.argPath == tabRoute }
        .flatMap { it.flutterController.engine.dartExecutor.callsToDart }
        .filter { it.method == "openFlutterRoute" }
        .map { (it.arguments as Map<*, *>)["path"] as String }

    private val answered = mutableSetOf<DartExecutor.DartCall>()

    /** The Dart side answers each call that native code made, so the next queued call goes out. */
    private fun answerDart(activity: HomeActivity) {
        containers(activity).flatMap { it.flutterController.engine.dartExecutor.callsToDart.toList() }
            .filter { answered.add(it) }
            .forEach { it.result?.success(null) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper while background work lands and Dart answers, until [done] holds. */
    private fun waitFor(activity: HomeActivity, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            answerDart(activity)
            idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
