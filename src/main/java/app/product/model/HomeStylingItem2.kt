/*
 * Carries one home styling entry with its favourite and wishlist flags.
 */
package app.product.model

data class HomeStylingItem2(
    val styleId: String,
    val imageUrl: String,
    val isFavorite: Boolean,
    val isStylingWishlistEnabled: Boolean
) {
    /**
     * The printed name drops the trailing 2 of the class name.
     */
    override fun toString(): String =
        "HomeStylingItem(styleId=$styleId, imageUrl=$imageUrl, isFavorite=$isFavorite, " +
            "isStylingWishlistEnabled=$isStylingWishlistEnabled)"
}
