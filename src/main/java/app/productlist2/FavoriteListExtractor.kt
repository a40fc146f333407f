/*
 * Turns a favorite-products model into the collection its filterNamedProducts returns.
 */
package app.productlist2

import app.favorite.model.FavoriteProductsBusinessModel

object FavoriteListExtractor : (FavoriteProductsBusinessModel) -> Collection<Any> {
    override fun invoke(it: FavoriteProductsBusinessModel): Collection<Any> {
        return it.filterNamedProducts()
    }
}
