package app.product.model

/**
 * Equality compares the list contents element by element.
 */
data class ProductCollectionBusinessModel(val productItems: List<CollectionItem>)
