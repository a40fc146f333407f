/*
 * Wraps the list of next-model products, empty by default.
 */
package app.product.model

data class NextProductBusinessModel(
    val nextModel: List<NextProductModel> = emptyList()
)
