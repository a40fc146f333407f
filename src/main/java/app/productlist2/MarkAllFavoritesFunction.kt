/*
 * Marks favorites on every item of each relaxed query group and then returns first; a null
 * relaxedQueryItems skips all marking.
 */
package app.productlist2

import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductItemBusinessModel
import app.filter.model.ProductListBusinessModel
import kotlin.jvm.internal.Lambda

object MarkAllFavoritesFunction : Lambda<ProductListBusinessModel>(1), (Triple<ProductListBusinessModel,FavoriteAllBusinessModel,List<FavoriteProductItemBusinessModel>>) -> ProductListBusinessModel {
    override fun invoke(tuple3: Triple<ProductListBusinessModel, FavoriteAllBusinessModel, List<FavoriteProductItemBusinessModel>>): ProductListBusinessModel = tuple3.run {
        // Elvis binds before ||, so an item is favorite when the first matching entry's
        // selectedColorFavorite is true or second.l2Ids holds its repL2Id. A v2 entry matches on
        // repL2Id and must be representative; any other entry matches on l1Id and
        // repColorDisplayCode.
        first.relaxedQueryItems?.forEach { queryItem -> queryItem.items.forEach { item ->
            item.favorite = third.firstOrNull { favorite ->
                if (favorite.v2) item.repL2Id == favorite.l2Id && favorite.representative
                else item.l1Id == favorite.l1Id && item.repColorDisplayCode == favorite.colorDisplayCode
            }?.selectedColorFavorite ?: false || second.l2Ids?.contains(item.repL2Id) ?: false
            item.favoriteState.set(item.favorite)
        }}
        first
    }
}
