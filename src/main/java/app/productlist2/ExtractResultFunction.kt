/*
 * Makes the same filterNamedProducts call as ExtractListFunction and exposes the result as Any?,
 * which leaves any cast to the caller.
 */
package app.productlist2

import app.favorite.model.FavoriteProductsBusinessModel
import kotlin.jvm.internal.Lambda

object ExtractResultFunction : Lambda<Any?>(1), (FavoriteProductsBusinessModel) -> Any? {
    override fun invoke(favoriteProducts : FavoriteProductsBusinessModel): Any? = favoriteProducts.filterNamedProducts()
}
