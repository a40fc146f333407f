/*
 * Wraps filterNamedProducts as a one-argument function and returns its result typed as a list of
 * FavoriteProductItemBusinessModel, so callers need no cast.
 */
package app.productlist2

import app.favorite.model.FavoriteProductItemBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel
import kotlin.jvm.internal.Lambda

object ExtractItemsFunction : Lambda<List<FavoriteProductItemBusinessModel>>(1), (FavoriteProductsBusinessModel) -> List<FavoriteProductItemBusinessModel> {
    /**
     * Returns the products that have a name (filterNamedProducts).
     */
    override fun invoke(favoriteProducts : FavoriteProductsBusinessModel): List<FavoriteProductItemBusinessModel> = favoriteProducts.filterNamedProducts()
}
