package app.productlist2

import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductItemBusinessModel
import app.filter.model.ProductListBusinessModel

/**
 * This object receives a [ProductListBusinessModel],
 * an [FavoriteAllBusinessModel] object which contains the list of L2 product IDs,
 * and a list of [FavoriteProductItemBusinessModel], that contains info about individual colors,
 * it will mark every representative color that exists on list as favorite
 */
internal object FavoriteFlagMarker :
  Function1<Triple<ProductListBusinessModel, FavoriteAllBusinessModel, List<FavoriteProductItemBusinessModel>>, ProductListBusinessModel> {

  override fun invoke(data: Triple<ProductListBusinessModel, FavoriteAllBusinessModel, List<FavoriteProductItemBusinessModel>>): ProductListBusinessModel {
    val (newList, l2Favorites, favorites) = data

    // Items are updated in place; the same list instance is returned.
    newList.distinctNamedItems().forEach { foundInfo ->

      val localFavoriteItem = favorites.firstOrNull {
        // First match wins: non-v2 favorites match by L1 ID and color code, v2 ones by L2 ID and
        // only when representative.
        if (!it.v2) foundInfo.l1Id == it.l1Id && foundInfo.repColorDisplayCode == it.colorDisplayCode
        else foundInfo.repL2Id == it.l2Id && it.representative
      }

      val matchingLocalFav = localFavoriteItem?.selectedColorFavorite ?: false
      // A null L2 ID list counts as not favorited.
      val l2F = l2Favorites.l2Ids?.contains(foundInfo.repL2Id) ?: false
      foundInfo.favorite = matchingLocalFav || l2F
      // Keeps the observable state equal to the plain flag.
      foundInfo.favoriteState.set(foundInfo.favorite)
    }
    return newList
  }
}
