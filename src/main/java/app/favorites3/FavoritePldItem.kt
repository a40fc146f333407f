/*
 * Favorite entry in which only isFavorite can change after creation.
 */
package app.favorites3

data class FavoritePldItem(
    val name: String?,
    val code: String,
    val displayCode: String,
    val l2Id: String,
    val hidden: Boolean,
    var isFavorite: Boolean
)
