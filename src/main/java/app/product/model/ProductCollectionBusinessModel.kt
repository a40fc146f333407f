package app.product.model

/**
 * Equality compares the list contents element by element.
 */
data class ProductCollectionBusinessModel(val productItems: List<CollectionItem>) {
    /** The collection's products (productItems), as the home's section merger reads them. */
    val items: List<CollectionItem> get() = productItems
}
