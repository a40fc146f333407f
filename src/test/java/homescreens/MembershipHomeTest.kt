package homescreens

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import app.account.AccountInfo
import app.account.linkage.PaymentGateway
import app.flutter2.FlutterSingleContainerFragment
import app.member.MemberBusinessModel
import app.member.ui.MemberFragment
import catalogue.SignedInApp
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.kr.catalogue.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.payPreferences
import server.StubServer
import web.WebLoginBrowserFragment
import start.OnboardedApp
import start.ScreenDump
import java.time.Duration

/**
 * The membership home (app.member.ui.MemberFragment with app.home4.MembershipViewModel over
 * app.home4.HomePresenter), committed into HomeActivity's container and filled by the app's
 * injector: for a member who signed in, the member card with the member id and the linkage, the
 * membership information ticker, the icon row with the unread coupon badge, the menu, the banners
 * of the member's status and the recently viewed products from the stand-in server; taps open the
 * coupon list, a product page and a banner's link. Signed out, the card shows no linkage, the
 * banners are those for unlinked accounts and the coupons stay closed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class, qualifiers = "w360dp-h2400dp")
class MembershipHomeTest {

    @Test
    fun theMemberCardShowsTheMemberIdAndTheLinkageOnceTheMemberSignsIn() {
        val activity = show()
        waitFor { texts(activity).any { it.startsWith("Member ID ") } }
        assertTrue(texts(activity).contains("Not linked to your membership"))

        signIn(activity)
        waitFor { texts(activity).contains("Linked to your membership") }

        // The store that GET stores/recommended?limit=1 recommends, kept as the selected store.
        waitFor { ScreenDump.texts(activity.findViewById(R.id.member_card)).size == 3 }
        val card = ScreenDump.texts(activity.findViewById(R.id.member_card))
        assertEquals("Linked to your membership", card[1])
        assertEquals("Ginza Store", card[2])
        assertTrue(server.requests().any { it.startsWith("GET /kr/api/native-app/v5/ko/stores/recommended?limit=1") })
        // The member id that POST devices/auth gave this device.
        val memberIds = server.devices().values.map { it.get("memberId").asString }
        assertTrue(card.toString(), card[0].removePrefix("Member ID ") in memberIds)
        assertTrue(server.requests().any { it.startsWith("GET /kr/api/native-app/v5/ko/uqpay/linkage") })
        // The membership information ticker of the CMS.
        assertTrue(texts(activity).contains("Double points for members this weekend"))
    }

    @Test
    fun theCouponIconShowsTheUnreadCountAndATapOpensTheCouponList() {
        val activity = show()
        waitFor { badge(activity).visibility == View.VISIBLE }

        // Three of the four coupons of the data set are unread.
        assertEquals("3", badge(activity).text.toString())
        assertEquals(listOf("Coupons", "3", "Purchase history", "Online orders", "Profile settings"),
            ScreenDump.texts(activity.findViewById(R.id.member_icons)))

        signIn(activity)
        (badge(activity).parent as View).performClick()
        assertTrue(openedPath(activity).startsWith("/couponList"))
    }

    @Test
    fun theMenuListsTheEntriesOfTheRegionAndATapOpensItsPage() {
        val activity = show()

        val menu = activity.findViewById<ViewGroup>(R.id.member_menu)
        assertEquals(listOf("Store locator", "Fun contents", "Shopping guide", "FAQ and contact", "Terms and conditions", "Privacy policy"),
            ScreenDump.texts(menu))

        menu.getChildAt(5).performClick()
        val page = openedWebPage(activity)
        assertTrue(page.getString("url"), page.getString("url")!!.endsWith("/privacy"))
        assertEquals("Privacy policy", page.getString("title"))
    }

    @Test
    fun theBannersOfTheMembersStatusAreShownAndATapOpensItsLink() {
        // Pay was turned off on this device: the membership home sends the withdrawal once.
        val withdrawals = { server.requests().count { it.startsWith("DELETE /kr/api/native-app/v5/ko/members") } }
        val before = withdrawals()
        payPreferences().edit().putBoolean("pending_withdrawal", true).commit()
        val activity = show()
        signIn(activity)
        // The member opens the membership home again: the banners of a member without pay registration.
        activity.homeFragNavController.popFragment()
        idle()
        // Leaving it gives the window's brightness back to the system setting.
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, activity.window.attributes.screenBrightness, 0f)
        activity.homeFragNavController.pushFragment(MemberFragment())
        waitFor { banners(activity).map { it.contentDescription } == listOf("/member/register") }

        assertEquals(listOf("/member/register"), banners(activity).map { it.contentDescription })
        assertTrue(server.requests().any { it.startsWith("GET /kr/api/native-app/v5/ko/cms/membership-banners") })

        banners(activity).first().performClick()
        assertEquals("/member/register", openedWebPage(activity).getString("url"))
        assertEquals(before + 1, withdrawals())
    }

    @Test
    fun theRecentlyViewedProductsAreShownAndATapOpensTheProductPage() {
        val activity = show()
        waitFor { rows(activity).isNotEmpty() }

        assertEquals("Crew Neck T-Shirt", rows(activity).first().text.toString())
        assertTrue(server.requests().any { it.contains("products/recommendations?schemes=membership1_rr&url=APPMEMBERSHIP") })

        rows(activity).first().performClick()
        val path = openedPath(activity)
        assertTrue(path, path.contains("productId=E100001-000"))
    }

    @Test
    @Config(application = OnboardedApp::class)
    fun signedOutTheCardShowsNoLinkageTheBannersAskToLinkAndTheCouponsStayClosed() {
        val activity = show()
        waitFor { banners(activity).isNotEmpty() }

        assertTrue(texts(activity).contains("Not linked to your membership"))
        assertEquals(listOf("/member/link"), banners(activity).map { it.contentDescription })
        // No unread coupons are read for a signed-out device, so the badge stays hidden.
        assertEquals(View.GONE, badge(activity).visibility)

        val membership = activity.homeFragNavController.currentFrag
        (badge(activity).parent as View).performClick()
        idle()
        assertSame(membership, activity.homeFragNavController.currentFrag)
    }

    /** Shows the membership home in HomeActivity. */
    private fun show(): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        activity.homeFragNavController.pushFragment(MemberFragment())
        idle()
        return activity
    }

    /**
     * The member signs in on the shown screen, as the web login does: its code approved at the
     * server, the linkage applied and the account updated (LoginPresenterImpl.updateAccount).
     */
    private fun signIn(activity: HomeActivity) {
        val settings = (activity.homeFragNavController.currentFrag as MemberFragment).viewModel.membershipUseCase
        @Suppress("UNCHECKED_CAST")
        val linkage = settings.javaClass.getDeclaredField("accountDataManager").apply { isAccessible = true }
            .get(settings) as PaymentGateway<MemberBusinessModel, AccountInfo>
        val code = "code-" + System.nanoTime()
        server.approveLoginCode(code)
        val member = linkage.login(code, "nonce", "basket-1", null, true, true).blockingGet()
        linkage.applyLinkage(mapOf("memberId" to member.memberId, "sub" to "sub-${member.memberId}", "uid" to "uid-${member.memberId}"))
        linkage.loadLinkage(true, true).blockingAwait()
        idle()
    }

    /** The path of the app route that a tap opened (a Flutter page). */
    private fun openedPath(activity: HomeActivity): String {
        waitFor { activity.homeFragNavController.currentFrag is FlutterSingleContainerFragment }
        val page = activity.homeFragNavController.currentFrag as FlutterSingleContainerFragment
        return page.requireArguments().getString("arg_path").orEmpty()
    }

    /** The arguments of the web page that a tap opened (the in-app web view). */
    private fun openedWebPage(activity: HomeActivity): Bundle {
        waitFor { activity.homeFragNavController.currentFrag is WebLoginBrowserFragment }
        return (activity.homeFragNavController.currentFrag as WebLoginBrowserFragment).requireArguments()
    }

    private fun badge(activity: HomeActivity): TextView = activity.findViewById(R.id.member_coupon_badge)

    private fun banners(activity: HomeActivity): List<View> =
        activity.findViewById<ViewGroup>(R.id.member_banners).let { group -> (0 until group.childCount).map { group.getChildAt(it) } }

    private fun rows(activity: HomeActivity): List<TextView> =
        activity.findViewById<ViewGroup>(R.id.member_recently_viewed_items).let { group ->
            (0 until group.childCount).map { group.getChildAt(it) as TextView }
        }

    private fun texts(activity: HomeActivity) = ScreenDump.texts(activity.window.decorView)

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(50)
        }
    }

    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
