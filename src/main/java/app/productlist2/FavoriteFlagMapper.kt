/*
 * Sets the favorite flag on each item of distinctNamedItems from the first matching favorite's
 * selectedColorFavorite, and returns the same product list, changed in place.
 */
package app.productlist2

import app.favorite.model.FavoriteProductItemBusinessModel
import app.filter.model.ProductListBusinessModel

object FavoriteFlagMapper : (Pair<ProductListBusinessModel, List<FavoriteProductItemBusinessModel>>) -> ProductListBusinessModel {
    override fun invoke(
        pair: Pair<ProductListBusinessModel, List<FavoriteProductItemBusinessModel>>
    ): ProductListBusinessModel {
        val productList = pair.first
        val favorites = pair.second
        val items = productList.distinctNamedItems()
        for (item in items) {
            // v2 favorites match on the representative L2 id, others on L1 id and color
            val favorite = favorites.find { candidate ->
                if (candidate.v2) {
                    // A v2 candidate that is not representative never matches, even when its l2Id
                    // is equal.
                    item.repL2Id == candidate.l2Id && candidate.representative
                } else {
                    item.l1Id == candidate.l1Id && item.repColorDisplayCode == candidate.colorDisplayCode
                }
            }
            // With no match the flag is false, as it is for an item whose l1Id only appears among
            // v2 favorites.
            item.favorite = favorite?.selectedColorFavorite ?: false
        }
        return productList
    }

}
