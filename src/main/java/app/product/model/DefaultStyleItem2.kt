/*
 * Holds one style's id and image URL with a favorite flag that is false unless set.
 */
package app.product.model

data class DefaultStyleItem2(
    val styleId: String,
    val imageUrl: String,
    val isFavorite: Boolean = false
) {
    /**
     * Prints the name DefaultStyleItem, without the 2.
     */
    override fun toString(): String =
        "DefaultStyleItem(styleId=$styleId, imageUrl=$imageUrl, isFavorite=$isFavorite)"
}
