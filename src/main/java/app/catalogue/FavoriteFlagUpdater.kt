/*
 * Sets the favorite flag on each distinct named item of a product list and returns the same list
 * object. An item is a favorite when its first matching favorite product has selectedColorFavorite
 * set, or when its repL2Id is in favoriteAll.l2Ids.
 */
package app.catalogue

import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductItemBusinessModel
import app.filter.model.ProductListBusinessModel

object FavoriteFlagUpdater : (Triple<ProductListBusinessModel, FavoriteAllBusinessModel, List<FavoriteProductItemBusinessModel>>) -> ProductListBusinessModel {

    override fun invoke(triple: Triple<ProductListBusinessModel, FavoriteAllBusinessModel, List<FavoriteProductItemBusinessModel>>): ProductListBusinessModel {
        val productList = triple.first
        val favoriteAll = triple.second
        val favoriteProducts = triple.third
        val namedItems = productList.distinctNamedItems()
        namedItems.forEach { item ->
            val firstOrNull = favoriteProducts.firstOrNull {
                // v2 entries match on l2 id and must be representative. Other entries match on l1
                // id plus color display code. Only the first match in list order is used.
                if (it.v2) item.repL2Id == it.l2Id && it.representative
                else item.l1Id == it.l1Id && item.repColorDisplayCode == it.colorDisplayCode
            }
            val selectedColorFavorite = firstOrNull?.selectedColorFavorite ?: false
            val l2Ids = favoriteAll.l2Ids
            // A null l2Ids list never marks an item as a favorite.
            val isFav = if (l2Ids != null) l2Ids.contains(item.repL2Id) else false
            item.favorite = (selectedColorFavorite || isFav)
            // favoriteState is set to the same value as favorite.
            item.favoriteState.set(item.favorite)
        }
        return productList
    }
}
