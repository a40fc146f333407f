/*
 * Returns a copy of the product with its SKUs sorted by skuCode; a null SKU list stays null.
 */
package app.favorites3

import app.product.model.ProductBusinessModel
import app.product.model.ProductSku

object SizeSortMapper : (ProductBusinessModel) -> ProductBusinessModel {
    override fun invoke(p1: ProductBusinessModel): ProductBusinessModel {
        return p1.copy(skus = p1.skus?.sortedWith(SortOrderComparator<ProductSku>()))
    }
}
