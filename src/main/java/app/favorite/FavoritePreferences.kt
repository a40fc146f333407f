package app.favorite

import android.content.SharedPreferences
import app.favorite.data.FavoriteProduct
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

/**
 * Keeps the favourites as one JSON list in the given preferences (the "favorite_all" file).
 */
class FavoritePreferences(private val sharedPreferences: SharedPreferences) : FavoriteSharedPreference {

    private val gson = Gson()

    override fun getFavorites(): List<FavoriteProduct> {
        val json = sharedPreferences.getString(KEY_FAVORITES, null) ?: return emptyList()
        return try {
            gson.fromJson<List<FavoriteProduct>>(json, FavoriteListType().type) ?: emptyList()
        } catch (e: JsonParseException) {
            // A value that is no longer readable counts as no favourites.
            emptyList()
        }
    }

    override fun saveFavorites(favorites: List<FavoriteProduct>) {
        sharedPreferences.edit().putString(KEY_FAVORITES, gson.toJson(favorites)).apply()
    }

    /** Keeps the element type of the list for Gson. */
    private class FavoriteListType : TypeToken<List<FavoriteProduct>>()

    companion object {
        const val KEY_FAVORITES = "favorites"
    }
}
