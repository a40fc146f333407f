package search

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import app.filter.section.CategoryNode
import app.productlist.ProductListFrequentlyBoughtFragment
import app.productlist.ProductRankingListFragment
import app.productlist.ProductRecentlyViewedFragment
import app.productlist.ProductRecommendationFragment
import app.productfilter.SearchSuggestType
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import org.junit.AfterClass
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class ListsExploreTest {
    private val out = File("target/explore.txt")

    private fun log(s: String) { out.appendText(s + "\n") }

    private fun attempt(name: String, block: () -> HomeActivity) {
        log("==== $name")
        try {
            val activity = block()
            val end = System.currentTimeMillis() + 8_000
            while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            log("texts: " + ScreenDump.texts(activity.window.decorView))
            log("dump: " + ScreenDump.describe(activity).take(3000))
        } catch (t: Throwable) {
            log("FAILED: " + t.stackTraceToString().take(4000))
        }
        log("requests: " + server.requests().takeLast(15).joinToString("\n  "))
    }

    @Test
    fun exploreReview() {
        log("==== review")
        try {
            val app = org.robolectric.RuntimeEnvironment.getApplication()
            app.getSharedPreferences(app.packageName + "_preferences", android.content.Context.MODE_PRIVATE).edit().putBoolean("is_onboarding_completed", true).commit()
            val activity = Robolectric.buildActivity(com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity::class.java,
                android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://www.shop-main.example/jp/ja/spl/summer-sale"))).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            log("finishing: " + activity.isFinishing)
            val fragment = review.ReviewFragment().apply { arguments = Bundle().apply { putString("productId", "E100001-000") } }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val end = System.currentTimeMillis() + 8_000
            while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            log("texts: " + ScreenDump.texts(fragment.requireView()))
            log("dump: " + ScreenDump.describe(activity).take(3000))
        } catch (t: Throwable) {
            log("FAILED: " + t.stackTraceToString().take(4000))
        }
        log("requests: " + server.requests().takeLast(15).joinToString("\n  "))
    }

    @Test
    fun explore() {
        attempt("recommendation") { show(ProductRecommendationFragment().apply { arguments = Bundle().apply { putString("schemes", "topSeller"); putString("gender", "women") } }) }
        attempt("recently") { show(ProductRecentlyViewedFragment().apply { arguments = Bundle().apply { putString("schemes", "viewingHistory"); putString("gender", "women") } }) }
        attempt("frequently") { show(ProductListFrequentlyBoughtFragment().apply { arguments = Bundle().apply { putString("schemes", "frequentlyBought"); putString("itemIds", "E200002-000") } }) }
        attempt("ranking") { show(ProductRankingListFragment().apply { arguments = Bundle().apply { putString("genderEnum", "WOMEN") } }) }
        attempt("rankingTab") { show(Class.forName("app.productlist.RankingListTabFragment").getDeclaredConstructor().newInstance() as Fragment) }
        attempt("tab") {
            val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            activity.navigator.openProductList(1, 10, SearchSuggestType.Category, null, "Tops", "women", "women-tops",
                listOf(CategoryNode(11, "T-Shirts and Shirts", "women-tshirts", listOf(1, 10), listOf("women", "women-tops"))))
            activity
        }
    }

    private fun show(fragment: Fragment): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.homeFragNavController.pushFragment(fragment)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    companion object {
        private val server = StubServer()
        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
