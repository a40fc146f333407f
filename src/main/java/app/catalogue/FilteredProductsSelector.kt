/*
 * Reduces a favorite products model to the list its filterNamedProducts returns. That list becomes
 * the third element of FavoriteFlagUpdater's Triple.
 */
package app.catalogue

import app.favorite.model.FavoriteProductItemBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel

object FilteredProductsSelector : (FavoriteProductsBusinessModel) -> List<FavoriteProductItemBusinessModel> {

    override fun invoke(favoriteProducts: FavoriteProductsBusinessModel) = favoriteProducts.filterNamedProducts()
}
