/*
 * Wraps a list of collection products, which is empty when none is given.
 */
package app.product.model

data class CollectionProductBusinessModel(
    val collectionModel: List<CollectionProductModel> = emptyList(),
)
