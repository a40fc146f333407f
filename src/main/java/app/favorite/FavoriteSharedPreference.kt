package app.favorite

import app.favorite.data.FavoriteProduct

/**
 * Where the user's favourites are kept on the device.
 */
interface FavoriteSharedPreference {
    /** The stored favourites, oldest first; an empty list when none are stored. */
    fun getFavorites(): List<FavoriteProduct>

    /** Replaces the stored favourites with the given list. */
    fun saveFavorites(favorites: List<FavoriteProduct>)
}
