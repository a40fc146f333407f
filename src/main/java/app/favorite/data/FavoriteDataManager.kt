package app.favorite.data

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * The user's favourites (wish list). P is the model of the favourite products, A the model of all
 * favourite ids. The streams emit the current value on subscription and again on every change.
 *
 * The members with a second name (getAllFavorites, observeFavoriteAll, getFavoriteProductIds,
 * observeFavoriteIds, observeFavorites; observeProducts, getFavoriteProducts; addFavoriteProduct,
 * addFavoritesProducts, removeFavoritesProducts; fetchAllFavorites) are the names other callers
 * use for the same work, and delegate to it.
 */
interface FavoriteDataManager<P : Any, A : Any> {

    /** All favourite ids. */
    fun getFavorites(): Observable<A>

    fun getAllFavorites(): Observable<A> = getFavorites()

    fun observeFavoriteAll(): Observable<A> = getFavorites()

    fun getFavoriteProductIds(): Observable<A> = getFavorites()

    fun observeFavoriteIds(): Observable<A> = getFavorites()

    fun observeFavorites(): Observable<A> = getFavorites()

    /** The favourite products. */
    fun getProducts(): Observable<P>

    fun observeProducts(): Observable<P> = getProducts()

    fun getFavoriteProducts(): Observable<P> = getProducts()


    /**
     * Adds one favourite: a product in a colour (with size and fit when given), or the SKU l2Id.
     * Adding one that is already there changes nothing.
     */
    fun addProduct(
        l1Id: String?,
        colorCode: String?,
        sizeCode: String?,
        pldCode: String?,
        l2Id: String?,
        isRepresentative: Boolean
    ): Completable

    fun addFavoriteProduct(
        l1Id: String?,
        colorCode: String?,
        sizeCode: String?,
        pldCode: String?,
        l2Id: String?,
        isRepresentative: Boolean
    ): Completable = addProduct(l1Id, colorCode, sizeCode, pldCode, l2Id, isRepresentative)

    /** Adds the given favourites. */
    fun addProducts(products: List<FavoriteProduct>): Completable

    fun addFavoritesProducts(products: List<FavoriteProduct>): Completable = addProducts(products)

    /** Removes the favourite that the codes name (see addProduct). */
    fun removeProduct(
        l1Id: String?,
        colorCode: String?,
        sizeCode: String?,
        pldCode: String?,
        l2Id: String?,
        isRepresentative: Boolean
    ): Completable

    /** Removes the given favourites. */
    fun deleteProducts(products: List<FavoriteProduct>): Completable

    fun removeFavoritesProducts(products: List<FavoriteProduct>): Completable = deleteProducts(products)

    /** Reads the favourites again and emits them on the streams. */
    fun fetchFavorites(): Completable

    fun fetchAllFavorites(): Completable = fetchFavorites()
}

/**
 * The favourites data manager with the models the app binds it to; the wiring classes that name
 * the data manager without its models import this under the name FavoriteDataManager.
 */
typealias AppFavoriteDataManager =
    FavoriteDataManager<app.favorite.model.FavoriteProductsBusinessModel, app.favorite.model.FavoriteAllBusinessModel>
