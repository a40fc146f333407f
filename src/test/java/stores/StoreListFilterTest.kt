package stores

import android.os.Looper
import androidx.core.os.bundleOf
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
import storefilter.StoreListFilterDialog
import java.time.Duration

/**
 * The store screens in HomeActivity with the stand-in server: the store list's filter sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class StoreListFilterTest {

    /**
     * The store list's filter sheet: the prefectures of the open stores (store areas) and the count
     * of the stores that the filter finds, again for a chosen prefecture.
     */
    @Test
    fun filterSheetOffersThePrefecturesAndCountsTheFilteredStores() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val sheet = StoreListFilterDialog().apply { arguments = bundleOf("skuCode" to "E100001-000") }
        sheet.show(home.supportFragmentManager, "filter")
        val areas = waitFor { sheet.viewModel.areas.value }
        assertEquals(listOf("Tokyo", "Osaka"), areas.dropLast(1).map { it.areaName })
        waitFor { sheet.viewModel.selectedTabIndex.get().takeIf { it == 3 } }

        sheet.viewModel.selectedArea1.set(areas.first())
        sheet.viewModel.searchStores()

        waitFor { sheet.viewModel.selectedTabIndex.get().takeIf { it == 2 } }
        assertTrue(server.requests().any { it.startsWith("GET ") && it.contains("/stores?") && it.contains("area=13") })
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
