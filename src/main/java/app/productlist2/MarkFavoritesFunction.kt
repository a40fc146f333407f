/*
 * Applies the favorite matching of MarkAllFavoritesFunction to first.distinctNamedItems() instead
 * of the relaxed query groups, then returns first.
 */
package app.productlist2

import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductItemBusinessModel
import app.filter.model.ProductListBusinessModel
import kotlin.jvm.internal.Lambda

object MarkFavoritesFunction : Lambda<ProductListBusinessModel>(1), (Triple<ProductListBusinessModel,FavoriteAllBusinessModel,List<FavoriteProductItemBusinessModel>>) -> ProductListBusinessModel {
    override fun invoke(tuple3: Triple<ProductListBusinessModel, FavoriteAllBusinessModel, List<FavoriteProductItemBusinessModel>>): ProductListBusinessModel = tuple3.run {
        // Example: an item with l1Id A and repColorDisplayCode C1 meets a non-v2 favorite with
        // those same values and selectedColorFavorite true, so it becomes favorite. With no match
        // and null l2Ids, it becomes false.
        first.distinctNamedItems().forEach { item ->
            item.favorite = third.firstOrNull { favorite ->
                if (favorite.v2) item.repL2Id == favorite.l2Id && favorite.representative
                else item.l1Id == favorite.l1Id && item.repColorDisplayCode == favorite.colorDisplayCode
            }?.selectedColorFavorite ?: false || second.l2Ids?.contains(item.repL2Id) ?: false
            item.favoriteState.set(item.favorite)
        }
        first
    }
}
