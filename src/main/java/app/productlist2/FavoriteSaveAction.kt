/*
 * Captures a product's ids, chosen color and size, favorite flag, display data and an optional
 * request provider, and on each invoke passes them all unchanged to ProductStore.fetchProducts.
 * The action holds no state of its own beyond these values, so invoking it twice repeats the same
 * call.
 */
package app.productlist2

import io.reactivex.rxjava3.core.Completable


class FavoriteSaveAction(
    private val store: ProductStore,
    private val productId: String,
    private val position: Int,
    private val colorCode: String,
    private val sizeCode: String,
    private val isFavorite: Boolean?,
    private val quantity: Int?,
    private val colorDisplayCode: List<String>,
    private val sizeVariances: List<String>,
    private val sku: String,
    private val imageUrl: List<String>,
    private val affixTitle: String?,
    private val minPrice: Int?,
    private val maxPrice: Int?,
    private val rating: Int?,
    private val ratingC: Int?,
    private val avalability: Boolean,
    private val type: Boolean,
    private val recommendation: Boolean,
    private val requestProvider: (() -> Completable)?
): () -> Unit {
    override operator fun invoke() {
        // The first seven arguments go by position and the rest by name; colorCode and sizeCode
        // are both String, so reordering fetchProducts' leading parameters would still compile
        // with the values swapped.
        store.fetchProducts(
                productId, position, colorCode, sizeCode, isFavorite, quantity, colorDisplayCode,
                sizeVariances = sizeVariances, sku = sku, imageUrl = imageUrl, affixTitle = affixTitle,
                minPrice = minPrice, maxPrice = maxPrice, rating = rating, ratingC = ratingC,
                avalability = avalability, type = type, recommendation = recommendation,
                requestProvider = requestProvider)
    }
}
