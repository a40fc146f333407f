/*
 * Returns the product's targetId; throws NullPointerException exactly where HasProductFilter
 * returns false.
 */
package app.product

import com.quamenix.data.product.entity.local.ProductColorCache

object ProductIdMapper : (ProductColorCache) -> Long {
    override fun invoke(colorCache: ProductColorCache): Long {
        return colorCache.product?.targetId!!
    }
}
