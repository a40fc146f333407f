/*
 * Does the same as ItemIdMapper: it returns favorites.filterNamedProducts() unchanged, so both
 * objects give equal results.
 */
package app.productlist2

import app.favorite.model.FavoriteProductItemBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel

object ItemIdMapperAlt : (FavoriteProductsBusinessModel) -> List<FavoriteProductItemBusinessModel> {
    override fun invoke(favorites: FavoriteProductsBusinessModel): List<FavoriteProductItemBusinessModel> {
        return favorites.filterNamedProducts()
    }
}
