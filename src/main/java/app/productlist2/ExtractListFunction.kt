/*
 * Passes a FavoriteProductsBusinessModel through filterNamedProducts and returns the result typed
 * only as Any?, so callers must cast it.
 */
package app.productlist2

import app.favorite.model.FavoriteProductsBusinessModel
import kotlin.jvm.internal.Lambda

object ExtractListFunction : Lambda<Any?>(1), (FavoriteProductsBusinessModel) -> Any? {
    override fun invoke(favoriteProducts : FavoriteProductsBusinessModel): Any? = favoriteProducts.filterNamedProducts()
}
