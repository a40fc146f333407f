/*
 * Serves the favourites kept on the device through the data manager interface. Both reads map
 * favoriteStore.observe(), so each emission of the store brings a fresh A and P. Every write is a
 * Completable that touches the store only when it is subscribed to.
 */
package app.favorite

import app.data.Converter
import app.favorite.data.FavoriteDataManager
import app.favorite.data.FavoriteProduct
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * The favourites data manager over the favourites kept on the device (FavoriteStore).
 * idsMapper turns the l2Ids of the favourites into A; productsMapper turns the favourites into P.
 */
class FavoriteRepository<P : Any, A : Any>(
    private val favoriteStore: FavoriteStore,
    private val productsMapper: Converter<P, List<FavoriteProduct>>,
    private val idsMapper: Converter<A, List<String>>
) : FavoriteDataManager<P, A> {

    /**
     * Favourites without an l2Id are dropped and repeated ones are kept once, so [a, null, a]
     * becomes [a].
     */
    override fun getFavorites(): Observable<A> =
        favoriteStore.observe().map { favorites ->
            idsMapper.convert(favorites.mapNotNull { it.l2Id }.distinct())
        }

    override fun getProducts(): Observable<P> =
        favoriteStore.observe().map { favorites -> productsMapper.convert(favorites) }

    /**
     * Wraps the fields in one FavoriteProduct and adds it through the list form.
     */
    override fun addProduct(
        l1Id: String?,
        colorCode: String?,
        sizeCode: String?,
        pldCode: String?,
        l2Id: String?,
        isRepresentative: Boolean
    ): Completable =
        addProducts(listOf(FavoriteProduct(l1Id, colorCode, sizeCode, pldCode, l2Id, isRepresentative)))

    override fun addProducts(products: List<FavoriteProduct>): Completable =
        Completable.fromAction { favoriteStore.add(products) }

    /**
     * Builds the same FavoriteProduct as addProduct and removes it through the list form.
     */
    override fun removeProduct(
        l1Id: String?,
        colorCode: String?,
        sizeCode: String?,
        pldCode: String?,
        l2Id: String?,
        isRepresentative: Boolean
    ): Completable =
        deleteProducts(listOf(FavoriteProduct(l1Id, colorCode, sizeCode, pldCode, l2Id, isRepresentative)))

    override fun deleteProducts(products: List<FavoriteProduct>): Completable =
        Completable.fromAction { favoriteStore.remove(products) }

    /**
     * Calls only the store's reload; nothing else is fetched here.
     */
    override fun fetchFavorites(): Completable =
        Completable.fromAction { favoriteStore.reload() }
}
