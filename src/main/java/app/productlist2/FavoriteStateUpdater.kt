/*
 * Sets the favorite flags on each product from productList.distinctNamedItems(), using the
 * bundle's favorites and favoriteAll, and returns productList itself.
 */
package app.productlist2

import app.filter.model.ProductListBusinessModel
import ht.StateBundle

object FavoriteStateUpdater : (StateBundle) -> ProductListBusinessModel {
    override fun invoke(bundle: StateBundle): ProductListBusinessModel {
        val productList = bundle.productList
        val allFavorites = bundle.favoriteAll
        val favoriteProducts = bundle.favorites
        val products = productList.distinctNamedItems()
        for (product in products) {
            val productL2Id = product.repL2Id
            val productL1Id = product.l1Id
            val repColorDisplayCode = product.repColorDisplayCode
            // A v2 favorite matches on the same L2 id and the representative flag; any other
            // matches on the same L1 id and representative color display code. Only the first
            // match's selectedColorFavorite counts, and no match gives false.
            val productFavorite = favoriteProducts.firstOrNull {
                if (it.v2) {
                    productL2Id == it.l2Id && it.representative
                } else {
                    productL1Id == it.l1Id && repColorDisplayCode == it.colorDisplayCode
                }
            }?.selectedColorFavorite ?: false
            val l2sFavorite = allFavorites.l2Ids?.contains(productL2Id) ?: false
            // Either source is enough: unmatched above but with its L2 id in favoriteAll's l2Ids
            // gives true, while null l2Ids counts as not contained.
            val favorite = productFavorite || l2sFavorite
            product.favorite = favorite
            // Both the field and favoriteState get the same value so they never disagree.
            product.favoriteState.set(favorite)
        }
        return productList
    }
}
