package search

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.filter.section.CategoryNode
import app.flutter2.FlutterSingleContainerFragment
import app.productfilter.SearchSuggestType
import app.productlist.ProductListFrequentlyBoughtFragment
import app.productlist.ProductListPageFragment
import app.productlist.ProductListTabFragment
import app.productlist.ProductRecentlyViewedFragment
import app.productlist.ProductRecommendationFragment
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
import start.setOnline
import start.ScreenDump

/**
 * The native product lists in HomeActivity, filled by the app's injector: the category tabs that
 * Navigator.openProductList pushes, and the recommendation, frequently bought and recently viewed
 * lists, whose product page asks the stand-in server for its scheme; each page shows a row for
 * every product that the server answers, and a tapped row opens that product's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class ProductListsTest {

    @Test
    fun openProductListShowsTheClassWithATabPerCategory() {
        val activity = home()
        // The device's sign-on at the start stores its login hash, the IQ chat's session.
        val app = org.robolectric.RuntimeEnvironment.getApplication() as com.dorritor.ja.catalogue.App
        waitFor { app.accountPreferences.loginHash != null }
        activity.navigator.openProductList(1, 10, SearchSuggestType.Category, null, "Tops", "women", "women-tops",
            listOf(CategoryNode(11, "T-Shirts and Shirts", "women-tshirts", listOf(1, 10), listOf("women", "women-tops"))))
        shadowOf(Looper.getMainLooper()).idle()

        val tabs = activity.supportFragmentManager.fragments.single { it is ProductListTabFragment }
        assertTrue(ScreenDump.texts(activity.window.decorView).containsAll(listOf("Tops", "T-Shirts and Shirts")))
        assertTrue(tabs.childFragmentManager.fragments.any { it is ProductListPageFragment })

        // The list's IQ speech bubble, from the l3 config asked for with the tab's gender and class:
        // closing it counts the speech, a tap opens the IQ chat of the tab; online only.
        val top = (tabs as ProductListTabFragment).tabListVm
        waitFor { top.iconVisible.get() && top.bubbleVisible.get() }
        assertEquals("Can I help you find an item?", top.bubbleText.get())
        assertTrue(server.requests().any { it.contains("page=l3") && it.contains("subCategory=T-Shirts") && it.contains("gender=women") })
        val speeches = { activity.getSharedPreferences(activity.packageName + "_preferences", 0).getInt("type_iq_speech_bubble_close_counter", 0) }
        while (shadowOf(activity).nextStartedActivity != null) Unit
        for (online in listOf(false, true)) {
            setOnline(online)
            top.onIqChatOpen()
            top.onIqChatClose()
            if (online) waitFor { shadowOf(activity).peekNextStartedActivity() != null } else repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            assertEquals(if (online) 1 else 0, speeches())
            val chat = shadowOf(activity).nextStartedActivity?.getStringExtra("key_request_url")
            assertTrue("$chat", if (online) chat!!.contains("pageInfo=l3") && chat.contains("&gender=women&category=Tops&subCategory=T-Shirts") else chat == null)
            if (online) assertTrue(android.webkit.CookieManager.getInstance().getCookie(tabs.endpoint.url(blur = false))
                .contains("fr-app-session-id=${app.accountPreferences.loginHash}"))
        }
    }

    @Test
    fun theFrequentlyBoughtListAsksForItsSchemeAndItem() {
        val list = show(ProductListFrequentlyBoughtFragment(), "frequentlyBought", "E200002-000")
        waitFor { server.requests().any { it.contains("schemes=frequentlyBought&") && it.contains("itemIds=E200002-000") } }
        assertTrue(list.childFragmentManager.fragments.any { it is ProductListPageFragment && it.isVisible })
    }

    @Test
    fun theRecentlyViewedListAsksForTheViewingHistory() {
        val list = show(ProductRecentlyViewedFragment(), "viewingHistory", null)
        waitFor { server.requests().any { it.contains("schemes=viewingHistory&") } }
        assertTrue(list.childFragmentManager.fragments.any { it is ProductListPageFragment && it.isVisible })
    }

    @Test
    fun aCategoryTabPageShowsTheProductsOfItsCategory() {
        val activity = home()
        activity.navigator.openProductList(1, 10, SearchSuggestType.Category, null, "Tops", "women", "women-tops",
            listOf(CategoryNode(11, "T-Shirts and Shirts", "women-tshirts", listOf(1, 10), listOf("women", "women-tops"))))
        waitFor { rows(activity).isNotEmpty() }

        // Category 11 of the stand-in data holds these two products.
        assertEquals(listOf("Crew Neck T-Shirt", "Oversized Cotton Shirt"), rows(activity))
        assertTrue(server.requests().any { it.contains("/products?") && it.contains("categoryId=11") && it.contains("offset=0") })

        // Back from a product's page (the list's view is made again), a tap on the IQ chat opens it once.
        val nav = activity.homeFragNavController
        val list = nav.currentFrag as ProductListTabFragment
        row(activity, "Crew Neck T-Shirt").performClick()
        waitFor { nav.currentFrag is FlutterSingleContainerFragment }
        nav.popFragment()
        while (shadowOf(activity).nextStartedActivity != null) Unit
        list.tabListVm.onIqChatClose()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        shadowOf(activity).nextStartedActivity
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theRecommendationListShowsTheProductsOfItsScheme() {
        // The similar products of the T-shirt: the other product of its category.
        val list = show(ProductRecommendationFragment(), "pdpSimilar", "E100001-000")
        val activity = list.requireActivity()
        waitFor { rows(activity).isNotEmpty() }

        assertEquals(listOf("Oversized Cotton Shirt"), rows(activity))
        assertTrue(server.requests().any { it.contains("schemes=pdpSimilar&") && it.contains("itemIds=E100001-000") })
        // The list asks for its own scheme only, not for the home's recommendations.
        assertTrue(server.requests().none { it.contains("schemes=gender4_rr") && it.contains("categoryId=E100001-000") })
    }

    @Test
    fun aTappedRowOpensItsProductPage() {
        val list = show(ProductRecommendationFragment(), "product2_rr", "E100001-000")
        val activity = list.requireActivity() as HomeActivity
        waitFor { rows(activity).isNotEmpty() }

        row(activity, "Down Jacket").performClick()
        waitFor { activity.homeFragNavController.currentFrag is FlutterSingleContainerFragment }

        val path = (activity.homeFragNavController.currentFrag as FlutterSingleContainerFragment).requireArguments().getString("arg_path").orEmpty()
        // A product opened from a recommendation list carries the recommendation event id.
        assertTrue(path, path.startsWith("/pdp?") && path.contains("productId=E200002-000") && path.contains("eventId=product_r"))
    }

    /** The product names of the rows shown in the product list pages (a row reads "name price"). */
    private fun rows(activity: Activity): List<String> =
        pages(activity).flatMap { ScreenDump.texts(it) }.map { it.substringBeforeLast(' ') }

    private fun row(activity: Activity, name: String) =
        pages(activity).flatMap { page -> (0 until page.childCount).map { page.getChildAt(it) } }
            .single { (it as TextView).text.startsWith("$name ") }

    private fun pages(activity: Activity): List<RecyclerView> =
        (activity as HomeActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filter { it is ProductListPageFragment && it.isVisible }.mapNotNull { it.view as? RecyclerView }

    private fun home(): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun show(fragment: Fragment, schemes: String, itemIds: String?): Fragment {
        fragment.arguments = Bundle().apply { putString("schemes", schemes); putString("itemIds", itemIds) }
        home().homeFragNavController.pushFragment(fragment)
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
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
