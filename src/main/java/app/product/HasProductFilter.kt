/*
 * Keeps only color caches whose product exists and has a non-null targetId.
 */
package app.product

import com.quamenix.data.product.entity.local.ProductColorCache

object HasProductFilter : (ProductColorCache) -> Boolean {
    override fun invoke(colorCache: ProductColorCache): Boolean {
        return colorCache.product?.targetId != null
    }
}
