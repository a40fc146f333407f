/*
 * Strips SKU data from cached products that have gone stale, then returns the list as normalized
 * by ProductListUtils.
 */
package app.product

import mapping.ProductListUtils
import com.quamenix.data.product.entity.local.ProductCache

class ProductCacheRefresher(private val repository: FavoriteProductRepository) : (List<ProductCache>) -> List<ProductCache> {
    override fun invoke(products: List<ProductCache>): List<ProductCache> {
        for (product in products) {
            val currentTimeMillis = System.currentTimeMillis()
            // Cached entries older than one hour drop their SKU data
            if (currentTimeMillis - product.cachedAt >= 3600000L) {
                // For example, a product with cachedAt 3,600,000 ms before now qualifies because
                // the test is >=, while one at 3,599,999 ms does not; qualifying SKUs are cleared,
                // invalidated one by one and replaced with an empty list.
                product.clearSkus(null)
                product.skus?.forEach { sku ->
                    sku.invalidate()
                }
                product.replaceSkus(emptyList())
            }
        }
        return ProductListUtils.normalize(products)
    }
}
