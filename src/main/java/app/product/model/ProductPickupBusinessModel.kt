/*
 * Keeps lists of ProductPickupItem under string keys in a read-only Map.
 */
package app.product.model

data class ProductPickupBusinessModel(
    val pickupItems: Map<String, List<ProductPickupItem>>
)
