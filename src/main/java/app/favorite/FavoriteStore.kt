package app.favorite

import app.favorite.data.FavoriteProduct
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The favourites on the device: reads them from the preference once, writes every change back,
 * and tells observers of each change.
 */
class FavoriteStore(private val preference: FavoriteSharedPreference) {

    private val favoritesSubject: BehaviorSubject<List<FavoriteProduct>> =
        BehaviorSubject.createDefault(preference.getFavorites())

    /** The current favourites first, then the list after each change. */
    fun observe(): Observable<List<FavoriteProduct>> = favoritesSubject.hide()

    /** The current favourites. */
    fun getAll(): List<FavoriteProduct> = favoritesSubject.value ?: emptyList()

    /** Adds the favourites that are not there yet (see FavoriteProduct.sameItemAs). */
    @Synchronized
    fun add(products: List<FavoriteProduct>) {
        val favorites = getAll().toMutableList()
        products.forEach { product ->
            if (favorites.none { it.sameItemAs(product) }) {
                favorites.add(product)
            }
        }
        save(favorites)
    }

    /** Removes every favourite that names the same item as one of the given ones. */
    @Synchronized
    fun remove(products: List<FavoriteProduct>) {
        save(getAll().filterNot { favorite -> products.any { it.sameItemAs(favorite) } })
    }

    /** Reads the stored favourites again and emits them. */
    @Synchronized
    fun reload() {
        favoritesSubject.onNext(preference.getFavorites())
    }

    private fun save(favorites: List<FavoriteProduct>) {
        preference.saveFavorites(favorites)
        favoritesSubject.onNext(favorites)
    }
}
