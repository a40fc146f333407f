/*
 * Clears the cached detail, SKU prices, price and stock, and related items of every product cached
 * an hour or more ago. It changes the products in place, then returns
 * ProductListUtils.toProductList of the whole list.
 */
package app.product

import com.quamenix.data.product.entity.local.ProductCache
import mapping.ProductListUtils

internal class ExpiredProductCleaner(
    private val policy: ProductFavoriteRepository) : (List<ProductCache>) -> List<ProductCache> {

    override fun invoke(products: List<ProductCache>): List<ProductCache> {
        products.forEach { product ->
            val now = System.currentTimeMillis()
            // 60 * 60 * 1000 ms is one hour, and the test uses >=, so a product cached exactly
            // 3,600,000 ms ago already counts as expired.
            if (now - product.cachedAt >= 60 * 60 * 1000) {
                product.detail = null
                product.skus?.forEach { sku ->
                    sku.clearPrices()
                    sku.price = null
                    sku.stock = null
                }
                product.relatedItems = emptyList()
            }
        }
        return ProductListUtils.toProductList(products)
    }
}
