/*
 * Runs the same matching over first.distinctNamedItems() as MarkFavoritesFunction and returns that
 * same first after setting each item's flags.
 */
package app.productlist2

import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductItemBusinessModel
import app.filter.model.ProductListBusinessModel
import kotlin.jvm.internal.Lambda

object MarkItemFavoritesFunction : Lambda<ProductListBusinessModel>(1), (Triple<ProductListBusinessModel,FavoriteAllBusinessModel,List<FavoriteProductItemBusinessModel>>) -> ProductListBusinessModel {
    override fun invoke(tuple3: Triple<ProductListBusinessModel, FavoriteAllBusinessModel, List<FavoriteProductItemBusinessModel>>): ProductListBusinessModel = tuple3.run {
        // Only the first matching favorite counts. If its selectedColorFavorite is false, later
        // matches are not examined, and only the l2Ids check can still make the item favorite.
        first.distinctNamedItems().forEach { item ->
            item.favorite = third.firstOrNull { favorite ->
                if (favorite.v2) item.repL2Id == favorite.l2Id && favorite.representative
                else item.l1Id == favorite.l1Id && item.repColorDisplayCode == favorite.colorDisplayCode
            }?.selectedColorFavorite ?: false || second.l2Ids?.contains(item.repL2Id) ?: false
            // Runs after the assignment so that favoriteState receives the newly computed value
            // rather than the previous one.
            item.favoriteState.set(item.favorite)
        }
        first
    }
}
