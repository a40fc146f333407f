/*
 * One color with its size list and image URL, as ColorSizeListBuilder builds it.
 */
package app.favorites3

data class TorraNoItem(
    val color: FavoriteColorItem,
    val sizeList: List<FavoriteSizeAndPldItem>,
    val imageUrl: String?
)
