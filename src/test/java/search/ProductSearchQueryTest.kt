package search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.productlist2.SearchViewModel.PresetAggregations
import app.flutter2.FlutterSingleContainerFragment
import feature.FeatureType
import app.search.SearchContentsFragment
import app.search.filter.SearchFilterDialogFragment
import app.search.filter.SingleFilterFragment
import app.filter.section.FilterGroup
import app.config.InstanceHolder
import androidx.fragment.app.DialogFragment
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
import product.sort.SortFragment
import productsearch.ProductSearchFragment
import server.StubServer
import start.OnboardedApp
import java.time.Duration

/**
 * The native product search: a query submitted in the search box gives the server's products for it;
 * the sort sheet, the filter screens and the preset filters of a search link change them as the server computes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class ProductSearchQueryTest {

    @Test
    fun aQueryShowsTheServersProductsAndTheSortSheetReordersThem() {
        val (search, contents) = open(Intent(RuntimeEnvironment.getApplication(), ProductSearchActivity::class.java))
        val box = search.binding.searchView.searchEditText
        val before = server.requests().size
        box.setText("shirt")
        // Typing alone searches nothing; the keyboard's search action does.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        assertTrue(server.requests().drop(before).none { it.contains("q=shirt") })
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { names(contents).size == 3 }
        assertTrue(server.requests().any { it.contains("/products?") && it.contains("q=shirt") })
        assertEquals(listOf("Crew Neck T-Shirt", "Oversized Cotton Shirt", "Kids Graphic T-Shirt"), names(contents))

        // A filter section's button also opens the sort sheet; the lowest price first is applied.
        click(contents.binding.filter.filterList)
        waitFor { search.childFragmentManager.fragments.any { it is SortFragment } }
        val sheet = search.childFragmentManager.fragments.first { it is SortFragment } as SortFragment
        val content = sheet.requireView()
        views(content).filterIsInstance<RadioButton>()[2].isChecked = true
        views(content).filterIsInstance<Button>().last { it !is RadioButton }.performClick()
        waitFor { names(contents) == listOf("Kids Graphic T-Shirt", "Crew Neck T-Shirt", "Oversized Cotton Shirt") }
        assertTrue(server.requests().any { it.contains("q=shirt") && it.contains("sort=2") })

        // The results' filter screens open: a section's own (its button's filter event) and the full one.
        val results = contents.keywordProductListViewModel
        for ((open, screen) in listOf({ results.filterEvents.onNext(FilterGroup.SIZE) } to SingleFilterFragment::class.java,
                { results.filterClicks.onNext(InstanceHolder) } to SearchFilterDialogFragment::class.java)) {
            var polls = 0
            waitFor { if (polls++ % 10 == 0) open(); search.childFragmentManager.fragments.any { screen.isInstance(it) && (it as DialogFragment).dialog?.isShowing == true } }
            val content = (search.childFragmentManager.fragments.first { screen.isInstance(it) } as DialogFragment).requireDialog().window!!.decorView
            // The single filter lists its sizes; the full filter's size section opens from its header, showing the size
            // applied before, which its clear resets. A size chosen and applied narrows the results' next request and the list.
            val (size, code, narrowed) = if (screen == SingleFilterFragment::class.java) Triple("L", "SMA004", listOf("Oversized Cotton Shirt"))
                else Triple("M", "SMA003", listOf("Crew Neck T-Shirt", "Oversized Cotton Shirt"))
            if (screen == SearchFilterDialogFragment::class.java) {
                views(content).first { it.hasOnClickListeners() && views(it).any { view -> (view as? TextView)?.text == "Size" } }.performClick()
                waitFor { checkBox(content, "L")?.isChecked == true }
                button(content, "Clear").performClick()
                waitFor { checkBox(content, "L")?.isChecked == false }
            }
            waitFor { checkBox(content, size) != null }
            (checkBox(content, size)!!.parent as View).performClick()
            button(content, "Apply").performClick()
            waitFor { names(contents) == narrowed }
            assertTrue(server.requests().any { it.contains("sort=2&q=shirt&sizeCodes=$code&") })
            waitFor { search.childFragmentManager.fragments.none { it is DialogFragment } }
        }

        // With the recommended store selected, a product in stock online only is found too.
        box.setText("jacket")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { names(contents) == listOf("Down Jacket") }
        assertTrue(server.requests().any { it.contains("q=jacket") && it.contains("storeId=010101") && it.contains("inventoryCondition=1") })

        // A tapped product opens its page: the Flutter container that Navigator pushes, injected by this screen's map.
        val activity = search.requireActivity() as ProductSearchActivity
        // Tapped again while the screen's double-click gate (closed for a moment by the sort sheet) holds it back.
        var polls = 0
        waitFor {
            if (polls++ % 20 == 0) contents.binding.productSearchList.getChildAt(0).performClick()
            (activity.productSearchFragNavController.currentFrag as? FlutterSingleContainerFragment)?.isVisible == true
        }
        val page = activity.productSearchFragNavController.currentFrag as FlutterSingleContainerFragment
        assertTrue(page.argPath.startsWith(FeatureType.PDP.route))
        assertTrue(page.navigator.getNavController() === activity.productSearchFragNavController)
    }

    @Test
    fun aSearchLinksPresetFiltersNarrowTheProducts() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductSearchActivity::class.java)
            .putExtra("preset_aggregations", PresetAggregations(query = "shirt", colorCodes = "COL09", sort = 3))
            .putExtra("from_deep_link", true)
        val (_, contents) = open(intent)
        waitFor { names(contents) == listOf("Crew Neck T-Shirt") }
        assertTrue(server.requests().any { it.contains("q=shirt") && it.contains("colorCodes=COL09") && it.contains("sort=3") })
    }

    private fun open(intent: Intent): Pair<ProductSearchFragment, SearchContentsFragment> {
        val activity = Robolectric.buildActivity(ProductSearchActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val search = activity.supportFragmentManager.fragments.first { it is ProductSearchFragment } as ProductSearchFragment
        val contents = search.childFragmentManager.fragments.first { it is SearchContentsFragment } as SearchContentsFragment
        return search to contents
    }

    /** The product names that the result list shows, top to bottom. */
    private fun names(contents: SearchContentsFragment): List<String> {
        val list = contents.binding.productSearchList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(com.dorritor.kr.catalogue.R.id.name_text)?.text?.toString() }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun checkBox(content: View, text: String) = views(content).filterIsInstance<CheckBox>().firstOrNull { it.text == text }

    private fun button(content: View, text: String) = views(content).filterIsInstance<Button>().first { it.text == text }

    private fun click(list: View) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 400)
        views(list).first { it.hasOnClickListeners() }.performClick()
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
