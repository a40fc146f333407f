/*
 * Reduces a favorite products model to the list that its filterNamedProducts returns, with no
 * further change.
 */
package app.productlist2

import app.favorite.model.FavoriteProductItemBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel

object ItemIdMapper : (FavoriteProductsBusinessModel) -> List<FavoriteProductItemBusinessModel> {
    override fun invoke(favorites: FavoriteProductsBusinessModel): List<FavoriteProductItemBusinessModel> {
        return favorites.filterNamedProducts()
    }
}
