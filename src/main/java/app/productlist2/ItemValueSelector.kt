/*
 * Turns a favorite-products model into the result of its filterNamedProducts, usable wherever a
 * plain function value is expected.
 */
package app.productlist2

import app.favorite.model.FavoriteProductsBusinessModel

object ItemValueSelector : (FavoriteProductsBusinessModel) -> FilterableProductBusinessModel {
    override fun invoke(item: FavoriteProductsBusinessModel): FilterableProductBusinessModel {
        return item.filterNamedProducts()
    }
}
