/*
 * Marks each distinct named item of a product list as favorite, from the favorite entries and the
 * L2 ids of the all-favorites model, and mirrors the flag into its observable favoriteState; the
 * model is changed in place and returned.
 */
package app.productlist2

import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteItemBusinessModel
import app.filter.model.ProductListBusinessModel

object FavoriteFlagUpdater :
    Function1<Triple<ProductListBusinessModel, FavoriteAllBusinessModel, List<FavoriteItemBusinessModel>>, ProductListBusinessModel?> {
    override fun invoke(
        it: Triple<ProductListBusinessModel, FavoriteAllBusinessModel, List<FavoriteItemBusinessModel>>
    ): ProductListBusinessModel? {
        val model = it.first
        val favoriteAllBusinessModel = it.second
        val favorites = it.third
        for (item in model.distinctNamedItems()) {
            // Apply the favorite property from favorites
            val favorite = favorites.firstOrNull {
                if (it.v2) {
                    item.repL2Id == it.l2Id && it.representative
                } else {
                    item.l1Id == it.l1Id && item.repColorDisplayCode == it.l2DisplayCode
                }
            }?.selectedColorFavorite ?: false
            val l2Favorite = favoriteAllBusinessModel.l2Ids?.contains(item.repL2Id) ?: false
            item.favorite = favorite || l2Favorite
            item.favoriteState.set(item.favorite)
        }
        return model
    }
}
