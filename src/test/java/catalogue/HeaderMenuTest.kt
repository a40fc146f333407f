package catalogue

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.account2.AccountSettingFragment
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.kr.catalogue.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import web.WebLoginBrowserFragment

/**
 * The header menu of the global-menu screens (app.menu.BaseGlobalMenuFragment; the account menu is
 * one, opened by Navigator.openAccountDialog): notification, wishlist and cart items, the cart badge
 * with the count of the member's basket at the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CartBadgeApp::class, qualifiers = "w360dp-h1400dp")
class HeaderMenuTest {
    private fun idleUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; requests: ${server.requests()}")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun headerShowsTheCartCountOfTheMembersBasket() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.navigator.openAccountDialog(showLogout = false, showLogin = false)
        idleUntil("the account menu") { activity.homeFragNavController.currentFrag is AccountSettingFragment }
        val screen = activity.homeFragNavController.currentFrag as AccountSettingFragment

        val header = screen.requireView().findViewById<Toolbar>(R.id.toolbar).menu
        assertNotNull(header.findItem(R.id.menu_notification).actionView)
        assertNotNull(header.findItem(R.id.menu_wishlist).actionView)
        val cart = header.findItem(R.id.menu_cart).actionView!!
        val badge = cart.findViewById<TextView>(R.id.cart_badge)
        // First the count stored at the last visit.
        idleUntil("the stored count") { badge.visibility == View.VISIBLE && badge.text == "2" }

        // A web page that changed the cart asks for the count again: the basket's count at the server.
        screen.cartBadgeViewModel.cartDataManager.refreshCartCount(true)
        idleUntil("the basket's count") { badge.text == "4" }
        assertTrue(server.requests().any { it.startsWith("GET /kr/api/native-app/v5/ko/baskets/basket-0001/products-count") })
        assertEquals(4, activity.getSharedPreferences("account_data", Context.MODE_PRIVATE).getInt("key_cart_products_count", 0))
    }

    @Test
    fun theCartItemOpensTheCartPage() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.navigator.openAccountDialog(showLogout = false, showLogin = false)
        idleUntil("the account menu") { activity.homeFragNavController.currentFrag is AccountSettingFragment }
        val screen = activity.homeFragNavController.currentFrag as AccountSettingFragment
        val cart = screen.requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_cart).actionView!!

        // The web host of the app is https: the in-app web view drops http pages, and the stand-in
        // serves http, so the pages' host is set to https while the tap opens the page.
        val endpoint = System.getProperty("catalogue.endpoint")
        System.setProperty("catalogue.endpoint", endpoint.replace("http://", "https://"))
        try {
            cart.performClick()
            idleUntil("the cart page") { activity.homeFragNavController.currentFrag is WebLoginBrowserFragment }
        } finally {
            System.setProperty("catalogue.endpoint", endpoint)
        }
        val page = activity.homeFragNavController.currentFrag as WebLoginBrowserFragment
        assertEquals(endpoint.replace("http://", "https://") + "/kr/ko/cart/", page.requireArguments().getString("url"))
    }

    companion object {
        private val server = StubServer()
        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
