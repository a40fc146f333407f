package app.favorite

import app.data.Converter
import app.favorite.data.FavoriteProduct
import app.favorite.model.FavoriteProductItemBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel

/**
 * Builds the favourite products model from the favourites: itemLookup gives the product details of
 * one favourite (null when they are not known, which leaves that favourite out of products). The
 * total counts every favourite.
 */
class FavoriteProductsMapper(
    private val itemLookup: Converter<FavoriteProductItemBusinessModel?, FavoriteProduct>
) : Converter<FavoriteProductsBusinessModel, List<FavoriteProduct>> {

    override fun convert(from: List<FavoriteProduct>): FavoriteProductsBusinessModel {
        val items = from.mapNotNull { itemLookup.convert(it) }
        // The favourites live on the device only, so none is waiting to be synced.
        return FavoriteProductsBusinessModel(from.size, 0, items)
    }
}
