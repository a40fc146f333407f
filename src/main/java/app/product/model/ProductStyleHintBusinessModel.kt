/*
 * Holds the style hint's items as one list model.
 */
package app.product.model

data class ProductStyleHintBusinessModel(
    val items: List<ProductStyleHintItem>
)
