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
import app.api.ApiEndpoint
import app.storeselect.StoreSelectionFragment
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

        // The results header's sort opens the sort sheet; the lowest price first is applied.
        contents.binding.sortButton.performClick()
        waitFor { search.childFragmentManager.fragments.any { it is SortFragment } }
        val sheet = search.childFragmentManager.fragments.first { it is SortFragment } as SortFragment
        val content = sheet.requireView()
        views(content).filterIsInstance<RadioButton>()[2].isChecked = true
        views(content).filterIsInstance<Button>().last { it !is RadioButton }.performClick()
        waitFor { names(contents) == listOf("Kids Graphic T-Shirt", "Crew Neck T-Shirt", "Oversized Cotton Shirt") }
        assertTrue(server.requests().any { it.contains("q=shirt") && it.contains("sort=2") })

        // A section's button opens its own filter (the size's), the header's filter the full one, another section's
        // button its own (the colour's). A size or a colour chosen and applied narrows the results' next request and the
        // list: the full filter shows the size applied before, which its clear resets, and a colour alone narrows them;
        // in the colour's own filter (its button names the colour applied) another colour takes the place of that one.
        for ((open, choices) in listOf({ tap(contents.binding.filter.filterList, "Size") } to listOf("M"),
                { contents.binding.filterButton.performClick() } to listOf("Blue"), { tap(contents.binding.filter.filterList, "BLUE") } to listOf("Blue", "Black"))) {
            val screen = if (choices == listOf("Blue")) SearchFilterDialogFragment::class.java else SingleFilterFragment::class.java
            var polls = 0
            waitFor { if (polls++ % 10 == 0) open(); search.childFragmentManager.fragments.any { screen.isInstance(it) && (it as DialogFragment).dialog?.isShowing == true } }
            val content = (search.childFragmentManager.fragments.first { screen.isInstance(it) } as DialogFragment).requireDialog().window!!.decorView
            // The list narrowed to, the request's filter and what it no longer carries (the size cleared, the colour replaced).
            val (narrowed, query, dropped) = when (choices.last()) {
                "M" -> Triple(listOf("Crew Neck T-Shirt", "Oversized Cotton Shirt"), "sizeCodes=SMA003&", "colorCodes")
                "Blue" -> Triple(listOf("Oversized Cotton Shirt"), "colorCodes=COL61&", "sizeCodes")
                else -> Triple(listOf("Crew Neck T-Shirt"), "colorCodes=COL09&", "COL61")
            }
            if (screen == SearchFilterDialogFragment::class.java) {
                views(content).first { it.hasOnClickListeners() && views(it).any { view -> (view as? TextView)?.text == "Size" } }.performClick()
                waitFor { checkBox(content, "M")?.isChecked == true }
                button(content, "Clear").performClick()
                waitFor { checkBox(content, "M")?.isChecked == false }
                views(content).first { it.hasOnClickListeners() && views(it).any { view -> (view as? TextView)?.text == "Color" } }.performClick()
            }
            for (choice in choices) {
                waitFor { option(content, choice) != null }
                option(content, choice)!!.performClick()
            }
            button(content, "Apply").performClick()
            waitFor { names(contents) == narrowed }
            assertTrue(server.requests().any { it.contains("sort=2&q=shirt&") && it.contains(query) && !it.contains(dropped) })
            waitFor { search.childFragmentManager.fragments.none { it is DialogFragment } }
        }

        // With the recommended store selected, a product in stock online only is found too.
        box.setText("jacket")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { names(contents) == listOf("Down Jacket") }
        assertTrue(server.requests().any { it.contains("q=jacket") && it.contains("storeId=010101") && it.contains("inventoryCondition=1") })

        // The header's store detail opens the selected store's page.
        val activity = search.requireActivity() as ProductSearchActivity
        val standIn = System.getProperty(ApiEndpoint.OVERRIDE_PROPERTY)
        assertEquals(standIn.replace("http://", "https://") + "/kr/ko/stores/010101", storePage(contents).getStringExtra("key_request_url"))

        // A tapped product opens its page: the Flutter container that Navigator pushes, injected by this screen's map.
        // Tapped again while the screen's double-click gate (closed for a moment by the sort sheet) holds it back.
        val sections = contents.binding.filter.filterList.adapter!!.itemCount
        openBy({ contents.binding.productSearchList.getChildAt(0).performClick() }) {
            (activity.productSearchFragNavController.currentFrag as? FlutterSingleContainerFragment)?.isVisible == true
        }
        val page = activity.productSearchFragNavController.currentFrag as FlutterSingleContainerFragment
        assertTrue(page.argPath.startsWith(FeatureType.PDP.route))
        assertTrue(page.navigator.getNavController() === activity.productSearchFragNavController)

        // Back from the product page, then back from the header's store selection with a store chosen: the same rows show
        // with their header, whose buttons and a section's button open their screens, and a new keyword sends one request
        // (which carries the chosen store) and shows its rows.
        val navigation = activity.productSearchFragNavController
        var (last, rows) = "jacket" to listOf("Down Jacket")
        for ((keyword, found, store) in listOf(Triple("t-shirt", listOf("Kids Graphic T-Shirt", "Crew Neck T-Shirt"), "010101"),
                Triple("jeans", listOf("Slim Fit Jeans"), "010102"))) {
            if (store == "010101") activity.onBackPressed() else {
                openBy({ contents.binding.storeButton.performClick() }) { navigation.currentFrag is StoreSelectionFragment }
                val stores = (navigation.currentFrag as StoreSelectionFragment).storeSelectionViewModel
                waitFor { stores.storesSubject.value != null }
                stores.onStoreClicked(stores.storesSubject.value!!.first { it.g1ImsStoreId6 == store })
            }
            waitFor { navigation.currentFrag === search && names(contents) == rows && contents.binding.resultHeader.isShown &&
                server.requests().any { it.contains("q=$last&") && it.contains("storeId=$store") } }
            assertEquals(sections, contents.binding.filter.filterList.adapter!!.itemCount)
            for ((open, screen) in listOf({ contents.binding.sortButton.performClick() } to SortFragment::class.java,
                    { contents.binding.filterButton.performClick() } to SearchFilterDialogFragment::class.java,
                    { tap(contents.binding.filter.filterList, "Size") } to SingleFilterFragment::class.java)) {
                openBy(open) { search.childFragmentManager.fragments.any { screen.isInstance(it) && (it as DialogFragment).dialog?.isShowing == true } }
                search.childFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismiss() }
                waitFor { search.childFragmentManager.fragments.none { it is DialogFragment } }
            }
            assertTrue(storePage(contents).getStringExtra("key_request_url")!!.endsWith("/stores/$store"))
            val before = server.requests().size
            val queries = mutableListOf<String>()
            val query = contents.keywordProductListViewModel.querySubject.skip(1).subscribe { queries.add(it) }
            box.setText(keyword)
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            waitFor { names(contents) == found }
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
            query.dispose()
            // The keyword reaches the results' search once (the loading request would absorb a second run unseen).
            val sent = server.requests().drop(before).filter { it.contains("/products?") && it.contains("q=$keyword&") }
            assertTrue("$queries $sent", queries == listOf(keyword) && sent.size == 1 && sent[0].contains("storeId=$store"))
            last = keyword
            rows = found
        }
    }

    @Test
    fun aColourChosenInTheFullFilterAfterANarrowingIsSent() {
        val (search, contents) = open(Intent(RuntimeEnvironment.getApplication(), ProductSearchActivity::class.java))
        // The MEN and WOMEN products hold "men"; L in the size's own filter, then Black in the colour's, leave the
        // Down Jacket alone. The header's filter, opened for the first time, cleared and White chosen: the white products.
        search.binding.searchView.searchEditText.setText("men")
        search.binding.searchView.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { names(contents).size == 4 }
        for ((open, choice, narrowed) in listOf(Triple({ tap(contents.binding.filter.filterList, "Size") }, "L", setOf("Oversized Cotton Shirt", "Down Jacket")),
                Triple({ tap(contents.binding.filter.filterList, "Color") }, "Black", setOf("Down Jacket")),
                Triple({ contents.binding.filterButton.performClick() }, "White", setOf("Crew Neck T-Shirt")))) {
            openBy(open) { search.childFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true } }
            val content = (search.childFragmentManager.fragments.first { it is DialogFragment } as DialogFragment).requireDialog().window!!.decorView
            if (choice == "White") {
                button(content, "Clear").performClick()
                views(content).first { it.hasOnClickListeners() && views(it).any { view -> (view as? TextView)?.text == "Color" } }.performClick()
            }
            waitFor { option(content, choice) != null }
            option(content, choice)!!.performClick()
            button(content, "Apply").performClick()
            waitFor { names(contents).toSet() == narrowed }
            waitFor { search.childFragmentManager.fragments.none { it is DialogFragment } }
        }
        assertTrue(server.requests().any { it.contains("q=men&") && it.contains("colorCodes=COL00&") && !it.contains("sizeCodes") })
    }

    @Test
    fun aSearchLinksPresetFiltersNarrowTheProducts() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductSearchActivity::class.java)
            .putExtra("preset_aggregations", PresetAggregations(query = "shirt", colorCodes = "COL09", sort = 3))
            .putExtra("from_deep_link", true)
        val (search, contents) = open(intent)
        waitFor { names(contents) == listOf("Crew Neck T-Shirt") }
        assertTrue(server.requests().any { it.contains("q=shirt") && it.contains("colorCodes=COL09") && it.contains("sort=3") })

        // Narrowed in the size's own filter, then in the stock's (the first section) to online stock: back from a product
        // page the same rows show, the size's button names the size, the stock's says online store stock, nothing is sent.
        val list = contents.binding.filter.filterList
        for ((section, choice, sent) in listOf(Triple("Size", "S", "sizeCodes=SMA002&"), Triple(null, "Online store stock", "inventoryCondition=0&"))) {
            openBy({ tap(list, section) }) { search.childFragmentManager.fragments.any { it is SingleFilterFragment && it.dialog?.isShowing == true } }
            val content = (search.childFragmentManager.fragments.first { it is SingleFilterFragment } as DialogFragment).requireDialog().window!!.decorView
            waitFor { views(content).any { it is Button && it.text == choice } }
            (option(content, choice) ?: button(content, choice)).performClick()
            button(content, "Apply").performClick()
            waitFor { search.childFragmentManager.fragments.none { it is DialogFragment } &&
                server.requests().any { it.contains("sort=3&q=shirt&sizeCodes=SMA002&") && it.contains(sent) } }
        }
        val navigation = (search.requireActivity() as ProductSearchActivity).productSearchFragNavController
        val rows = names(contents)
        openBy({ contents.binding.productSearchList.getChildAt(0).performClick() }) { navigation.currentFrag is FlutterSingleContainerFragment }
        val before = server.requests().size
        search.requireActivity().onBackPressed()
        waitFor { navigation.currentFrag === search && names(contents) == rows && label(list, "S") != null }
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        assertTrue(server.requests().drop(before).none { it.contains("/products?") } && label(list, "Online store stock") != null)

        // The results header's store opens the store selection.
        var polls = 0
        waitFor { if (polls++ % 20 == 0) contents.binding.storeButton.performClick(); navigation.currentFrag is StoreSelectionFragment }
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

    /** A size's check box row or a colour's swatch with that text. */
    private fun option(content: View, text: String) =
        checkBox(content, text)?.parent as View? ?: views(content).firstOrNull { it.hasOnClickListeners() && views(it).any { view -> view !is Button && (view as? TextView)?.text == text } }

    private fun tap(list: View, text: String?) = label(list, text)!!.performClick()

    /** The filter section button with that text (null: the first). */
    private fun label(list: View, text: String?): View? {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 400)
        return views(list).firstOrNull { it.hasOnClickListeners() && it is TextView && (text == null || it.text == text) }
    }

    /** Clicks, again while the screen's double-click gate holds the click back, until the screen opened. */
    private fun openBy(click: () -> Any, opened: () -> Boolean) {
        var polls = 0
        waitFor { if (polls++ % 20 == 0) click(); opened() }
    }

    /** The page that the header's store detail opens (on the shop's https host, since Navigator.openUrl drops the
     *  stand-in's plain http pages). */
    private fun storePage(contents: SearchContentsFragment): Intent {
        val activity = shadowOf(contents.requireActivity())
        val standIn = System.getProperty(ApiEndpoint.OVERRIDE_PROPERTY)
        System.setProperty(ApiEndpoint.OVERRIDE_PROPERTY, standIn.replace("http://", "https://"))
        try {
            openBy({ contents.binding.storeDetailButton.performClick() }) { activity.peekNextStartedActivity() != null }
            return activity.nextStartedActivity
        } finally {
            System.setProperty(ApiEndpoint.OVERRIDE_PROPERTY, standIn)
        }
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
