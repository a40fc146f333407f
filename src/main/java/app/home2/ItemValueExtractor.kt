/*
 * Returns only the priceGroup of a ProductIdWithPriceGroup and drops its productId.
 */
package app.home2

import app.catalogue.content.ProductIdWithPriceGroup

internal class ItemValueExtractor : Function1<ProductIdWithPriceGroup, String> {

    override fun invoke(it: ProductIdWithPriceGroup) = it.priceGroup
}
