/*
 * Wraps the ordered list of home styling entries as one model.
 */
package app.product.model

data class HomeStylingListBusinessModel(
    val items: List<HomeStylingItem2>
)
