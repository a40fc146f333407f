package search

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity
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
import review.ReviewFragment
import server.StubServer
import start.OnboardedApp
import start.ScreenDump

/**
 * A product's reviews (review.ReviewFragment, registered in DeepLinkActivity's injector map),
 * committed into the deep-link screen and filled by the app's injector: the first page from the
 * stand-in server, newest first, the next page below it, and no further request once all are held.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class ReviewTest {

    @Test
    fun aProductsReviewsAreShownNewestFirst() {
        val fragment = show("E100001-000")
        waitFor { ScreenDump.texts(fragment.requireView()).contains("hana / Tokyo") }

        val texts = ScreenDump.texts(fragment.requireView())
        assertTrue(texts.containsAll(listOf("Shrank a little", "Shrank after washing.", "★★★☆☆", "Great basic", "★★★★★")))
        assertTrue(texts.indexOf("Shrank a little") < texts.indexOf("Great basic"))
        assertTrue(server.requests().any {
            it.contains("/products/E100001-000/reviews?limit=20&offset=0&sort=submission_time&order=desc")
        })
        // The toolbar carries the review menu.
        assertTrue(fragment.binding.toolbar.menu.findItem(com.dorritor.kr.catalogue.R.id.menu_review) != null)

        // Its view made again (as when the screen comes back from behind another), the list shows the reviews again, once.
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
        waitFor { ScreenDump.texts(fragment.requireView()).contains("hana / Tokyo") }
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(listOf("Shrank a little", "Great basic"), fragment.viewModel.reviewItems.blockingFirst().map { it.title })
    }

    @Test
    fun theNextPageGoesBelowAndOnceEveryReviewIsHeldNoFurtherPageIsAsked() {
        val fragment = show("E200002-000")
        waitFor { ScreenDump.texts(fragment.requireView()).contains("Warm and light") }
        // Its view made again before the next page: that page reaches the list once.
        val lists = fragment.viewModel.reviewItems.test()
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()

        // The stand-in holds 21 reviews of the jacket: the second page (the oldest) goes below the first.
        fun titles() = fragment.viewModel.reviewItems.blockingFirst().map { it.title }
        // Asked for again until the first page's load has ended (a load that runs skips the call).
        waitFor { titles().size == 21 || run { fragment.viewModel.reviewUseCase.fetchReviews(); false } }
        assertEquals(listOf("Warm and light", "Jacket note 1"), titles().take(2))
        assertEquals("Jacket note 20", titles().last())
        assertTrue(server.requests().any { it.contains("/products/E200002-000/reviews?limit=20&offset=20") })
        assertEquals(1, lists.values().count { it.size == 21 })

        fragment.viewModel.reviewUseCase.fetchReviews()
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(2, server.requests().count { it.contains("/products/E200002-000/reviews") })
    }

    private fun show(productId: String): ReviewFragment {
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop-main.example/jp/ja/spl/summer-sale"))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = ReviewFragment().apply { arguments = Bundle().apply { putString("productId", productId) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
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
