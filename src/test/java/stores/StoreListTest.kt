package stores

import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiEndpoint
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.ja.catalogue.view.mobile.web.WebViewActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import store.StoreListFragment
import storefilter.StoreListFilterDialog
import java.time.Duration

/**
 * The store list of a product (store.StoreListFragment, filled by HomeActivity's injector) with the
 * stand-in server: the open stores with their opening hours and the stock of the SKU (GET stores'
 * productId) there, then narrowed by its filter sheet; a tapped store opens its detail page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class StoreListTest {

    @Test
    fun theStoresWithTheirStockAreListedAndTheFilterSheetNarrowsThem() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val screen = StoreListFragment().apply { arguments = bundleOf("skuCode" to "E100001-000") }
        home.homeFragNavController.pushFragment(screen)

        val texts = waitFor { ScreenDump.texts(screen.requireView()).takeIf { it.contains("Ginza Store") } }
        assertTrue(texts.toString(), texts.containsAll(listOf("3 stores", "Ginza Store", "11:00-21:00", "Shinjuku Store")))
        // The stand-in's stock of E100001-000: three at Ginza, none at Shinjuku.
        assertTrue(texts.toString(), texts.windowed(3).containsAll(listOf(listOf("Ginza Store", "11:00-21:00", "In stock"), listOf("Shinjuku Store", "10:00-21:00", "Out of stock"))))
        val list = screen.requireView().findViewById<RecyclerView>(com.dorritor.kr.catalogue.R.id.recycler_view)
        assertEquals("a closed store is not listed", 3, list.adapter!!.itemCount)
        list.scrollToPosition(2)
        assertTrue(waitFor { ScreenDump.texts(list).takeIf { "Umeda Store" in it } }.isNotEmpty())
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET ") && it.contains("/stores?") && it.contains("productId=E100001-000") })

        // The filter button opens the sheet for the same SKU; its prefecture search (Osaka) reaches
        // the list.
        screen.requireView().findViewById<android.view.View>(com.dorritor.kr.catalogue.R.id.store_list_filter).performClick()
        val sheet = waitFor { screen.childFragmentManager.fragments.filterIsInstance<StoreListFilterDialog>().firstOrNull() }
        assertEquals("E100001-000", sheet.viewModel.skuCode)
        val osaka = waitFor { sheet.viewModel.areas.value?.firstOrNull { it.areaName == "Osaka" } }
        sheet.viewModel.selectedArea1.set(osaka)
        sheet.viewModel.searchStores()

        val narrowed = waitFor { ScreenDump.texts(screen.requireView()).takeIf { "1 store" in it } }
        assertTrue(narrowed.toString(), narrowed.contains("Umeda Store"))
        assertFalse(narrowed.contains("Ginza Store"))
    }

    @Test
    fun aTappedStoreOpensItsDetailPage() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val screen = StoreListFragment().apply { arguments = bundleOf("skuCode" to "E100001-000") }
        home.homeFragNavController.pushFragment(screen)
        val ginza = waitFor {
            val list = screen.view?.findViewById<RecyclerView>(com.dorritor.kr.catalogue.R.id.recycler_view) ?: return@waitFor null
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(com.dorritor.kr.catalogue.R.id.store_name)?.text == "Ginza Store" }
        }

        // Navigator.openUrl drops plain http pages, and the stand-in serves its web host on http:
        // the tap is made while the web host is the shop's https one.
        val standIn = System.getProperty(ApiEndpoint.OVERRIDE_PROPERTY)
        val webHost = standIn.replace("http://", "https://")
        System.setProperty(ApiEndpoint.OVERRIDE_PROPERTY, webHost)
        val page = try {
            ginza.performClick()
            waitFor { generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == WebViewActivity::class.java.name } }
        } finally {
            System.setProperty(ApiEndpoint.OVERRIDE_PROPERTY, standIn)
        }
        assertEquals("$webHost/kr/ko/stores/010101", page.getStringExtra("key_request_url"))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun <T : Any> waitFor(what: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not there within 30 s")
    }

    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
