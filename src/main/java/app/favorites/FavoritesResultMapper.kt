/*
 * Converts a list of strings into a FavoriteAllBusinessModel, passing null instead of the list
 * when mode is 0 and wrapping the list for any other mode.
 */
package app.favorites

import app.data.Converter
import app.favorite.model.FavoriteAllBusinessModel

class FavoritesResultMapper(
    val mode: Int
) : Converter<FavoriteAllBusinessModel, List<String>> {

    /**
     * convert only delegates, so the mode rule lives entirely in mapFavorites.
     */
    override fun convert(from: List<String>): FavoriteAllBusinessModel {
        return mapFavorites(from)
    }

    fun mapFavorites(entity: List<String>): FavoriteAllBusinessModel {
        return when (mode) {
            // Mode 0 builds the model without the given list.
            0 -> FavoriteAllBusinessModel(null)
            else -> FavoriteAllBusinessModel(entity)
        }
    }
}
