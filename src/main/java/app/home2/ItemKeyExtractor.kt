/*
 * Returns only the productId of a ProductIdWithPriceGroup and drops its price group.
 */
package app.home2

import app.catalogue.content.ProductIdWithPriceGroup

internal class ItemKeyExtractor : Function1<ProductIdWithPriceGroup, String> {

    override fun invoke(it: ProductIdWithPriceGroup) = it.productId
}
