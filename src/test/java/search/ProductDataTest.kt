/*
 * Exercises the product data manager reached through the running App: it subscribes to the detail
 * stream, fetches a product the stub server knows, then one it doesn't, and waits on the main
 * looper for each outcome. The stub server starts once before the class's tests and stops after
 * them.
 */
package search

import android.os.Looper
import com.dorritor.ja.catalogue.App
import app.product.model.ProductBusinessModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import start.OnboardedApp
import java.time.Duration

/** The product data layer that App builds: a product's detail from the server, and a failed fetch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class ProductDataTest {

    @Test
    fun productDetailComesFromTheServerAndAnUnknownProductFails() {
        val products = ((RuntimeEnvironment.getApplication() as App).productSearchUseCase as ProductSearchPresenter).productDataManager
        var detail: ProductBusinessModel? = null
        // Subscribed before the fetch, so the detail that the fetch emits is caught.
        val observed = products.observeProductDetail().subscribe { detail = it }
        var done = false
        // The empty error handler consumes a failure here; the wait needs both completion and an
        // emitted detail.
        products.fetchProductDetails("E200002-000", "00").subscribe({ done = true }, { })
        waitFor { done && detail != null }
        assertTrue(server.requests().any { it.contains("/products/E200002-000/price-groups/00") })
        assertEquals("Down Jacket", detail!!.name)
        assertEquals("E200002-000", detail!!.productId)

        var failure: Throwable? = null
        products.fetchProductDetails("X000000-000", "00").subscribe({ }, { failure = it })
        waitFor { failure != null }
        // The failed fetch must leave the last emitted detail in place.
        assertEquals("Down Jacket", detail!!.name)
        observed.dispose()
    }

    /**
     * Polls for up to 30 seconds, running main-looper tasks due within each 100 ms step, then
     * asserts the condition held.
     */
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
