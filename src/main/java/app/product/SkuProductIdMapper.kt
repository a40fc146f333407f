/*
 * Maps a SKU to product?.targetId and throws when that is null, so callers test
 * SkuHasProductPredicate first.
 */
package app.product

import com.quamenix.data.product.entity.local.ProductSkuCache

internal object SkuProductIdMapper : (ProductSkuCache) -> Long {
    override fun invoke(skuCache: ProductSkuCache): Long {
        return skuCache.product?.targetId!!
    }
}
