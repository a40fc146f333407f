/*
 * Returns filterNamedProducts for each favourites model, typed only as Any.
 */
package app.home2

import app.favorite.model.FavoriteProductsBusinessModel

internal class ItemIdSelector :
    Function1<FavoriteProductsBusinessModel, Any> {

    override fun invoke(it: FavoriteProductsBusinessModel) = it.filterNamedProducts()
}
