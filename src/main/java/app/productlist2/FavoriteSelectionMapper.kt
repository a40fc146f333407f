/*
 * Marks each distinct named item as favorite when a matching favorite has selectedColorFavorite
 * set or when the item's repL2Id is in favoriteAll.l2Ids. The result is written both to
 * item.favorite and to item.favoriteState, and the given product list is returned changed in
 * place.
 */
package app.productlist2

import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductItemBusinessModel
import app.filter.model.ProductListBusinessModel

object FavoriteSelectionMapper : (Triple<ProductListBusinessModel, FavoriteAllBusinessModel,
        List<FavoriteProductItemBusinessModel>>) -> ProductListBusinessModel {
    override fun invoke(
        m: Triple<ProductListBusinessModel, FavoriteAllBusinessModel, List<FavoriteProductItemBusinessModel>>
    ): ProductListBusinessModel {
        val productList = m.first
        val favoriteAll = m.second
        val favorites = m.third
        val items = productList.distinctNamedItems()
        for (item in items) {
            val matched = favorites.find {
                    candidate ->
                if (candidate.v2) {
                    item.repL2Id == candidate.l2Id && candidate.representative
                } else {
                    item.l1Id == candidate.l1Id && item.repColorDisplayCode == candidate.colorDisplayCode
                }
            }
            var colorFavorite =  matched?.selectedColorFavorite

            // When there is no matching favorite, the color part counts as false.
            if (colorFavorite == null) {
                colorFavorite = false
            }

            var inL2Ids = favoriteAll.l2Ids?.contains(item.repL2Id)

            // A null l2Ids counts as not contained.
            if (inL2Ids == null) {
                inL2Ids = false
            }

            // Example: an item with no matching favorite but whose repL2Id is listed in l2Ids ends
            // up with favorite = true.
            val isFavorite = colorFavorite || inL2Ids
            item.favorite = isFavorite
            item.favoriteState.set(isFavorite)
        }
        return productList
    }
}
