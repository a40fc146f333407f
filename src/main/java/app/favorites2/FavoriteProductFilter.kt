/*
 * A function object that keeps only the favorites whose productId equals the one given at
 * construction, searching the subset returned by filterNamedProducts.
 */
package app.favorites2

import app.favorite.model.FavoriteProductItemBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel

internal class FavoriteProductFilter(
    private val productId: String
) : (FavoriteProductsBusinessModel) -> List<FavoriteProductItemBusinessModel> {

    override fun invoke(items: FavoriteProductsBusinessModel): List<FavoriteProductItemBusinessModel> =
        items.filterNamedProducts().filter { it.productId == productId }
}
