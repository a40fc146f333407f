package search

import app.product.FavoriteProductRepository
import app.product.ProductFavoriteRepository
import com.quamenix.data.MyObjectBox
import com.quamenix.data.product.entity.local.ProductCache
import com.quamenix.data.product.entity.local.ProductColorCache
import com.quamenix.data.product.entity.local.ProductSkuCache
import io.objectbox.Box
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.OnboardedApp

/**
 * The ObjectBox product cache's one-hour expiry: a favourite product saved more than an hour ago
 * comes out of the cache without its SKUs' prices and stock (and, in the SKU cache of the "jp" and
 * "us" regions, without its detail), while one saved just now keeps them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class ProductCacheTest {

    private val store = MyObjectBox.builder().androidContext(RuntimeEnvironment.getApplication()).build()
    private val products: Box<ProductCache> = store.boxFor(ProductCache::class.java)

    @Test
    fun theFavouritesCacheDropsPricesAndStockOfProductsSavedAnHourAgo() {
        val cache = FavoriteProductRepository(products, store.boxFor(ProductColorCache::class.java))
        cache.saveProducts(listOf(favourite("E100001-000"), favourite("E200002-000")))
        ageByAnHour("E200002-000")

        val read = cache.observeCacheChanges().blockingFirst().associateBy { it.productId }
        assertEquals(1500, read.getValue("E100001-000").skus!!.single().price)
        assertEquals(3, read.getValue("E100001-000").skus!!.single().stockCount)
        assertEquals(0, read.getValue("E200002-000").skus!!.size)
    }

    @Test
    fun theSkuCacheDropsDetailPricesAndStockOfProductsSavedAnHourAgo() {
        val cache = ProductFavoriteRepository(products, store.boxFor(ProductSkuCache::class.java), store.boxFor(ProductColorCache::class.java))
        cache.saveProducts(listOf(favourite("E100001-000"), favourite("E200002-000")))
        ageByAnHour("E200002-000")

        val read = cache.observeCacheChanges().blockingFirst().associateBy { it.productId }
        val fresh = read.getValue("E100001-000")
        assertEquals("Soft cotton.", fresh.detail)
        assertEquals(1500, fresh.skus!!.single().price)
        val stale = read.getValue("E200002-000")
        assertNull(stale.detail)
        assertNull(stale.skus!!.single().price)
        assertNull(stale.skus!!.single().stock)
        assertEquals("SKU-E200002-000", stale.skus!!.single().skuId)
    }

    /** A product with one favourite colour and one SKU with its price and stock. */
    private fun favourite(productId: String) = ProductCache().apply {
        this.productId = productId
        priceGroupSequence = "00"
        longDescription = "Soft cotton."
        products.attach(this)
        colors!!.add(ProductColorCache(code = "COL09", name = "BLACK", isFavorite = true))
        skus!!.add(ProductSkuCache(skuId = "SKU-$productId", isFavorite = true).apply {
            price = 1500
            stockCount = 3
        })
    }

    /** Moves the product's save stamp an hour and a second back, as if it had been saved then. */
    private fun ageByAnHour(productId: String) {
        val saved = products.all.single { it.productId == productId }
        saved.cachedAt -= 3_601_000L
        products.put(saved)
    }
}
