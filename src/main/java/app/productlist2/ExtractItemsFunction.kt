package app.productlist2

import app.favorite.model.FavoriteProductsBusinessModel
import kotlin.jvm.internal.Lambda

object ExtractItemsFunction : Lambda<Any?>(1), (FavoriteProductsBusinessModel) -> Any? {
    /**
     * Returns the filtered products as Any?, so subscribers must cast the value.
     */
    override fun invoke(favoriteProducts : FavoriteProductsBusinessModel): Any? = favoriteProducts.filterNamedProducts()
}
