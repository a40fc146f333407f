package search

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import app.filter.section.CategoryNode
import app.productfilter.SearchSuggestType
import app.productlist.ProductListFrequentlyBoughtFragment
import app.productlist.ProductListPageFragment
import app.productlist.ProductListTabFragment
import app.productlist.ProductRecentlyViewedFragment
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
 * The native product lists in HomeActivity, filled by the app's injector: the category tabs that
 * Navigator.openProductList pushes, and the frequently bought and recently viewed lists, whose
 * product page asks the stand-in server for its scheme.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class ProductListsTest {

    @Test
    fun openProductListShowsTheClassWithATabPerCategory() {
        val activity = home()
        activity.navigator.openProductList(1, 10, SearchSuggestType.Category, null, "Tops", "women", "women-tops",
            listOf(CategoryNode(11, "T-Shirts and Shirts", "women-tshirts", listOf(1, 10), listOf("women", "women-tops"))))
        shadowOf(Looper.getMainLooper()).idle()

        val tabs = activity.supportFragmentManager.fragments.single { it is ProductListTabFragment }
        assertTrue(ScreenDump.texts(activity.window.decorView).containsAll(listOf("Tops", "T-Shirts and Shirts")))
        assertTrue(tabs.childFragmentManager.fragments.any { it is ProductListPageFragment })
    }

    @Test
    fun theFrequentlyBoughtListAsksForItsSchemeAndItem() {
        val list = show(ProductListFrequentlyBoughtFragment(), "frequentlyBought", "E200002-000")
        waitFor { server.requests().any { it.contains("schemes=frequentlyBought&") && it.contains("categoryId=E200002-000") } }
        assertTrue(list.childFragmentManager.fragments.any { it is ProductListPageFragment && it.isVisible })
    }

    @Test
    fun theRecentlyViewedListAsksForTheViewingHistory() {
        val list = show(ProductRecentlyViewedFragment(), "viewingHistory", null)
        waitFor { server.requests().any { it.contains("schemes=viewingHistory&") } }
        assertTrue(list.childFragmentManager.fragments.any { it is ProductListPageFragment && it.isVisible })
    }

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
