/*
 * Each test pushes a fresh RankingListTabFragment onto HomeActivity's nav controller, runs the
 * main looper until the gender tabs and their pages have loaded, and reads what is shown through
 * ScreenDump. One StubServer, started once per class, serves a temporary copy of the data
 * directory. A test may rewrite that copy and refresh a page to see the new order. Because the
 * copy is shared, such a change stays for every test that runs after it in this class.
 */
package search

import android.os.Looper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import app.flutter2.FlutterSingleContainerFragment
import app.productlist.ProductRankingListFragment
import app.productlist.RankingListTabFragment
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.kr.catalogue.R
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import server.StubServer
import start.OnboardedApp
import start.ScreenDump
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * The sales ranking (RankingListTabFragment, registered in HomeActivity's injector map): a tab per
 * gender of the server's taxonomy, each a ProductRankingListFragment with the gender's top sellers
 * from the stand-in server's recommendations, ranked in the order they come.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class RankingListTest {

    @Test
    fun theRankingShowsATabPerGenderOfTheTaxonomy() {
        val (activity, ranking) = showRanking()
        // The tabs come after the taxonomy request returns, so the count is polled rather than
        // read right after the push.
        waitFor { tabs(ranking).tabCount == 3 }
        assertEquals(listOf("WOMEN", "MEN", "KIDS"), (0 until 3).map { tabs(ranking).getTabAt(it)!!.text.toString() })
        assertTrue(ScreenDump.texts(activity.window.decorView).contains("Ranking"))
        assertTrue(server.requests().any { it.contains("/products/taxonomies") })
    }

    @Test
    fun aGenderPageShowsItsTopSellersRankedWithTheirPrices() {
        val (_, ranking) = showRanking()
        val women = page(ranking, "WOMEN")
        // The shirt is the second product, so waiting for it means the whole two-item list has
        // been bound.
        waitFor { ScreenDump.texts(women.requireView()).contains("Oversized Cotton Shirt") }
        // The server orders the top sellers by review count; the second one is on sale (2,990 -> 1,990).
        assertEquals(listOf("1", "Crew Neck T-Shirt", "¥1,500", "2", "Oversized Cotton Shirt", "¥1,990"),
            ScreenDump.texts(women.requireView()))
        // The tab's argument is "WOMEN", while the request carries the gender in lower case.
        assertTrue(server.requests().any { it.contains("/products/recommendations?schemes=topSeller&") && it.contains("gender=women") })

        // The shirt gets the most reviews at the server: a pull on the list shows the new order.
        val products = data.resolve("products.json")
        // String.replace changes every occurrence of that exact review block, raising its count
        // from 5 to 50. Only the temporary copy is written, so the source directory is left as it
        // was.
        Files.writeString(products, Files.readString(products).replace("\"average\":4.0,\"count\":5}", "\"average\":4.0,\"count\":50}"))
        // The listener is read from SwipeRefreshLayout's private mListener field by reflection and
        // called directly, which starts the same refresh a pull would without playing a drag
        // gesture.
        val swipe = women.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Index 1 is the first product's name, after its rank "1", so this waits until the shirt
        // has moved to the top.
        waitFor { ScreenDump.texts(women.requireView()).getOrNull(1) == "Oversized Cotton Shirt" }
        assertEquals(listOf("1", "Oversized Cotton Shirt", "¥1,990", "2", "Crew Neck T-Shirt", "¥1,500"),
            ScreenDump.texts(women.requireView()))
    }

    @Test
    fun tappingARankedProductOpensItsProductPage() {
        val (activity, ranking) = showRanking()
        val women = page(ranking, "WOMEN")
        val list = women.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.product_list)
        waitFor { ScreenDump.texts(list).contains("Oversized Cotton Shirt") }
        (0 until list.childCount).map { list.getChildAt(it) }.first { ScreenDump.texts(it).contains("Oversized Cotton Shirt") }.performClick()
        // The product page opens as a Flutter container pushed on the home nav controller, not as
        // a native fragment.
        waitFor { activity.homeFragNavController.currentFrag is FlutterSingleContainerFragment }
        val path = activity.homeFragNavController.currentFrag!!.requireArguments().getString("arg_path")!!
        // The path is passed as the assertion message, so a failure shows which route was opened.
        assertTrue(path, path.startsWith("/pdp?") && path.contains("productId=E100002-000"))
    }

    @Test
    fun thePreferredGenderIsTheSelectedTab() {
        // The data manager is reached through the App's use case cast to ProductSearchPresenter.
        // blockingAwait makes sure the gender is stored before the screen is built.
        val products = ((RuntimeEnvironment.getApplication() as App).productSearchUseCase as ProductSearchPresenter).productDataManager
        products.saveGender(2).blockingAwait()
        val (_, ranking) = showRanking()
        waitFor { tabs(ranking).tabCount == 3 }
        assertEquals("MEN", tabs(ranking).getTabAt(tabs(ranking).selectedTabPosition)!!.text.toString())
        // Stored gender 2 selects the second tab: MEN at tab index 1, and the pager's current item
        // 1.
        assertEquals(1, ranking.requireView().findViewById<ViewPager>(R.id.view_pager).currentItem)
    }

    @Test
    fun upStillGoesBackAfterTheScreenWasStoppedAndStartedAgain() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val ranking = RankingListTabFragment()
        controller.get().homeFragNavController.pushFragment(ranking)
        shadowOf(Looper.getMainLooper()).idle()
        // This runs the whole pause, stop, restart, start and resume cycle on the same activity
        // before the up tap.
        controller.pause().stop().restart().start().resume()
        // The menu callback is called directly with the home id, as the toolbar's up arrow would
        // send it.
        ranking.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        // The up tap is debounced by 400 ms on the main thread, counted from when the tap reaches the debounce:
        // that is first, as a layout that a pending task requests schedules a frame, which moves Robolectric's clock
        // on by the frame delay (15 ms) before the tap gets there.
        shadowOf(Looper.getMainLooper()).idle()
        // This moves the looper clock 400 ms on, past the debounce window, so the delayed back
        // step can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        waitFor { controller.get().homeFragNavController.currentFrag !is RankingListTabFragment }
    }

    /**
     * The first idle lets the home screen finish its startup tasks before the push. The second one
     * gets the pushed fragment's view created before it is returned.
     */
    private fun showRanking(): Pair<HomeActivity, RankingListTabFragment> {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val ranking = RankingListTabFragment()
        activity.homeFragNavController.pushFragment(ranking)
        shadowOf(Looper.getMainLooper()).idle()
        return activity to ranking
    }

    private fun tabs(ranking: RankingListTabFragment): TabLayout = ranking.requireView().findViewById(R.id.tab)

    private fun page(ranking: RankingListTabFragment, gender: String): ProductRankingListFragment {
        // A page also needs its view, since its texts are read from requireView() straight after.
        waitFor { ranking.childFragmentManager.fragments.any { it.arguments?.getString("genderEnum") == gender && it.view != null } }
        return ranking.childFragmentManager.fragments.first { it.arguments?.getString("genderEnum") == gender } as ProductRankingListFragment
    }

    /**
     * The loop polls for up to 30 seconds of wall-clock time, running the looper's due tasks
     * between checks. The final assertion evaluates the condition once more, so a timeout fails
     * with "timed out".
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    companion object {
        /** A copy of the stand-in's data, which a test may change. */
        private val data = Files.createTempDirectory("ranking").also { File("stubs/server/data").copyRecursively(it.toFile(), true) }
        /**
         * The server is given the copy, so a rewrite of products.json changes its later answers.
         */
        private val server = StubServer(data)

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
