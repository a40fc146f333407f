package mapping

import com.quamenix.data.product.entity.ProductColor
import com.quamenix.data.product.entity.ProductSize
import com.quamenix.data.product.entity.local.ProductCache
import com.quamenix.data.product.entity.local.ProductColorCache
import com.quamenix.data.product.entity.local.ProductSkuCache

/**
 * Helpers of the favourites cache (app.product.FavoriteProductRepository).
 */
object ProductListUtils {

    /**
     * A SKU of the product in the given colour and in the product's size (sizeCode); a favourite
     * when the colour is one.
     */
    @JvmStatic
    fun createSku(product: ProductCache, color: ProductColorCache?): ProductSkuCache =
        ProductSkuCache(
            color = color?.let {
                ProductColor(it.code, it.displayCode, it.filterCode, it.name, it.hidden, it.isFavorite)
            },
            size = product.sizeCode?.let { ProductSize(it, it, null, null) },
            isFavorite = color?.isFavorite == true
        )

    /**
     * The products that have a favourite colour, or one whose change has not reached the server
     * yet, and that is not deleted; the most recently added first.
     */
    @JvmStatic
    fun toFavoriteList(products: List<ProductCache>): List<ProductCache> =
        products
            .filter { product -> product.colors?.any { it.isFavoriteEntry() } == true }
            .sortedByDescending { product ->
                product.colors?.filter { it.isFavoriteEntry() }?.mapNotNull { it.addedAt }?.maxOrNull() ?: 0L
            }

    /**
     * The products as the cache gives them out after the one-hour expiry
     * (app.product.ExpiredProductCleaner): a list of their own, in the same order.
     */
    @JvmStatic
    fun toProductList(products: List<ProductCache>): List<ProductCache> = products.toList()

    /** The same, for the favourites cache's expiry (app.product.ProductCacheRefresher). */
    @JvmStatic
    fun normalize(products: List<ProductCache>): List<ProductCache> = toProductList(products)

    private fun ProductColorCache.isFavoriteEntry(): Boolean =
        (isFavorite == true || !synced) && deleted != true
}
