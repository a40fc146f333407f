package app.catalogue.content

import androidx.fragment.app.p_2
// The collection's rows are the products that HomeItemsMerger found for it.
import app.product.model.Item as ProductListItem

data class ProductCollectionData(
    val isFavoriteHidden: Boolean,
    val productListItems: List<ProductListItem>,
    var analyticsEventCategory: String?,
) : p_2() {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var products: List<ProductIdWithPriceGroup> = ArrayList()
}
