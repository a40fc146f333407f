/*
 * Tests whether a SKU's product?.targetId is non-null, the expression SkuProductIdMapper
 * dereferences.
 */
package app.product

import com.quamenix.data.product.entity.local.ProductSkuCache

internal object SkuHasProductPredicate : (ProductSkuCache) -> Boolean {
    override fun invoke(skuCache: ProductSkuCache): Boolean {
        return skuCache.product?.targetId != null
    }
}
