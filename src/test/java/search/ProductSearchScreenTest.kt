package search

import android.os.Looper
import app.filter.section.CategoryNode
import app.productfilter.SearchSuggestType
import app.productlist.ProductListPageFragment
import app.productlist.ProductListTabFragment
import app.search.SearchContentsFragment
import app.search.openCategory
import app.webview.WebViewFragment
import com.dorritor.ja.catalogue.view.mobile.productsearch.ProductSearchActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import productsearch.ProductSearchFragment
import server.StubServer
import start.OnboardedApp
import java.time.Duration

/** The native product search opens with its contents and asks for trending words; its OP page and a tapped category's product pages open injected. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class ProductSearchScreenTest {

    @Test
    fun productSearchOpensWithItsContentsAndTheTrendingWords() {
        val activity = Robolectric.buildActivity(ProductSearchActivity::class.java).setup().get()
        waitFor { server.requests().any { it.contains("/api/typeahead-proxy/v1/") && it.contains("trending-words") } }
        val search = activity.supportFragmentManager.fragments.first { it is ProductSearchFragment }
        assertTrue(search.isVisible)
        assertTrue(search.childFragmentManager.fragments.any { it is SearchContentsFragment && it.isVisible })

        // The OP button pushes the OP page over the search, injected by this screen's map.
        (search as ProductSearchFragment).binding.searchView.closeButton.performClick()
        waitFor { (activity.productSearchFragNavController.currentFrag as? WebViewFragment)?.isVisible == true }
        val op = activity.productSearchFragNavController.currentFrag as WebViewFragment
        assertTrue(op.viewModelFactory != null && op.navigator.getNavController() === activity.productSearchFragNavController)

        // A tapped category (Navigator.openCategory) shows the class's tabs with their product pages.
        activity.navigator.openCategory(1, 10, SearchSuggestType.Category, null, "Tops", "women", "women-tops",
            listOf(CategoryNode(11, "T-Shirts and Shirts", "women-tshirts", listOf(1, 10), listOf("women", "women-tops"))))
        waitFor { (activity.productSearchFragNavController.currentFrag as? ProductListTabFragment)?.childFragmentManager?.fragments?.any { it is ProductListPageFragment && it.isVisible } == true }
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
