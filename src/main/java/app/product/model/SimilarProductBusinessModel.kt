/*
 * Pairs the product being viewed with its similar items; either may be null.
 */
package app.product.model

data class SimilarProductBusinessModel(
    val viewingProduct: ProductBusinessModel?,
    val similarProductItems: List<SimilarProductItem2>?
)
