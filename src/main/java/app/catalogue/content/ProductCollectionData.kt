package app.catalogue.content

// The collection's rows are the products that HomeItemsMerger found for it.
import app.product.model.Item as ProductListItem

data class ProductCollectionData(
    val isFavoriteHidden: Boolean,
    val productListItems: List<ProductListItem>,
    var analyticsEventCategory: String?,
) : CmsLayoutData() {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var products: List<ProductIdWithPriceGroup> = ArrayList()
}
