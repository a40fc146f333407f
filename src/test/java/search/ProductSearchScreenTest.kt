package search

import android.os.Looper
import android.view.View
import app.filter.section.CategoryNode
import app.productfilter.SearchSuggestType
import app.productlist.ProductListPageFragment
import app.productlist.ProductListTabFragment
import app.search.SearchContentsFragment
import app.search.openCategory
import app.webview.WebViewFragment
import com.dorritor.kr.catalogue.R
import com.dorritor.ja.catalogue.view.mobile.productsearch.ProductSearchActivity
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
import productsearch.ProductSearchFragment
import server.StubServer
import start.OnboardedApp
import start.ScreenDump
import web.WebLoginBrowserFragment
import java.time.Duration

/** The native product search opens with its contents and asks for trending words (a tapped feature opens its page, whose up arrow comes back, a tapped keyword is searched); its OP page and a tapped category's product pages open injected; the bar's clear and back. */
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

        // A tapped trending feature opens its web page with its title, injected by this screen's map.
        waitFor { ScreenDump.texts(activity.window.decorView).containsAll(listOf("Winter sale", "Down Jacket")) }
        tapWord(activity, "Winter sale")
        waitFor { activity.productSearchFragNavController.currentFrag is WebLoginBrowserFragment }
        val page = (activity.productSearchFragNavController.currentFrag as WebLoginBrowserFragment).requireArguments()
        assertEquals("https://www.shop-main.example/kr/ko/feature/sale" to "Winter sale", page.getString("url") to page.getString("title"))
        // Its toolbar's up arrow goes back to the search.
        ScreenDump.tapUp(activity)
        waitFor { activity.productSearchFragNavController.currentFrag === search }

        // A tapped trending keyword is put in the search box and searched.
        waitFor { ScreenDump.texts(activity.window.decorView).contains("Down Jacket") }
        tapWord(activity, "Down Jacket")
        waitFor { server.requests().any { it.contains("/products?") && it.contains("q=Down%20Jacket") } }
        assertEquals("Down Jacket", (search as ProductSearchFragment).binding.searchView.searchEditText.text.toString())

        // The OP button pushes the OP page over the search, injected by this screen's map.
        search.binding.searchView.closeButton.performClick()
        waitFor { (activity.productSearchFragNavController.currentFrag as? WebViewFragment)?.isVisible == true }
        val op = activity.productSearchFragNavController.currentFrag as WebViewFragment
        assertTrue(op.viewModelFactory != null && op.navigator.getNavController() === activity.productSearchFragNavController)

        // A tapped category (Navigator.openCategory) shows the class's tabs with their product pages.
        activity.navigator.openCategory(1, 10, SearchSuggestType.Category, null, "Tops", "women", "women-tops",
            listOf(CategoryNode(11, "T-Shirts and Shirts", "women-tshirts", listOf(1, 10), listOf("women", "women-tops"))))
        waitFor { (activity.productSearchFragNavController.currentFrag as? ProductListTabFragment)?.childFragmentManager?.fragments?.any { it is ProductListPageFragment && it.isVisible } == true }
    }

    @Test
    fun theSearchBarsClearEmptiesTheQueryAndItsBackLeavesTheSearch() {
        val activity = Robolectric.buildActivity(ProductSearchActivity::class.java).setup().get()
        val bar = (activity.supportFragmentManager.fragments.first { it is ProductSearchFragment } as ProductSearchFragment).binding.searchView
        assertEquals(View.GONE, bar.clearButton.visibility)
        bar.searchEditText.setText("shirt")
        assertEquals(View.VISIBLE, bar.clearButton.visibility)

        bar.clearButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", bar.searchEditText.text.toString())
        assertEquals(View.GONE, bar.clearButton.visibility)

        bar.searchIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    /** Taps the shown trending word with that text. */
    private fun tapWord(activity: ProductSearchActivity, word: String) =
        arrayListOf<View>().also { activity.window.decorView.findViewsWithText(it, word, View.FIND_VIEWS_WITH_TEXT) }
            .single { it.id == R.id.text && it.isShown }.performClick()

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
