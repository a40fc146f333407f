/*
 * Builds a product collection from a product list and marks each item as favourite using two
 * separate favourite sources. Each entry of distinctNamedItems is copied into a CollectionItem
 * with gaCategory left null. The copied isFavorite is then overwritten, and isFavoriteState is set
 * to the same value.
 */
package app.home2

import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductItemBusinessModel
import app.filter.model.ProductListBusinessModel
import app.product.model.CollectionItem as Item
import app.product.model.ProductCollectionBusinessModel

internal class FavouriteMarkingMapper
    : Function1<Triple<ProductListBusinessModel, FavoriteAllBusinessModel, List<@JvmSuppressWildcards FavoriteProductItemBusinessModel>>, ProductCollectionBusinessModel> {

    // The triple is read by position: the product list first, the favourites summary second and
    // the per-product favourites third.
    override fun invoke(triple: Triple<ProductListBusinessModel, FavoriteAllBusinessModel,
            List<FavoriteProductItemBusinessModel>>): ProductCollectionBusinessModel {
        val listResponse = triple.first
        val allFavorites = triple.second
        val favourites = triple.third

        // Item order and count follow distinctNamedItems, so an empty list gives an empty
        // collection.
        return ProductCollectionBusinessModel(
                listResponse.distinctNamedItems().map { product ->
                    Item(
                            name = product.name,
                            mainImageUrl = product.mainImageUrl,
                            currency = product.currency,
                            price = product.price,
                            productId = product.productId,
                            colorChip = product.colorChip,
                            discounted = product.discounted,
                            isFavorite = product.isFavorite,
                            flags = product.flags,
                            l1Id = product.l1Id,
                            colorCode = product.colorCode,
                            l2Id = product.l2Id,
                            priceGroupSequence = product.priceGroupSequence,
                            gaCategory = null).also { item ->
                        item.isFavorite =
                                // favourite state of the first matching entry in 'favourites'
                                favourites.firstOrNull { favProduct ->
                                    if (favProduct.v2) {
                                        // A v2 entry matches on l2Id only when it is marked
                                        // representative. A non-representative entry with the same
                                        // l2Id is skipped and the search goes on.
                                        item.l2Id == favProduct.l2Id && favProduct.representative
                                    } else {
                                        // Other entries need both l1Id and colorCode to be equal.
                                        // For example, an item with a matching l1Id but another
                                        // colorCode does not match.
                                        item.l1Id == favProduct.l1Id && item.colorCode == favProduct.colorCode
                                    }
                                }?.selectedColorFavorite == true ||
                                        // or the item's l2Id is among 'allFavorites'
                                        allFavorites.l2Ids?.contains(item.l2Id) == true
                        // Copies the final flag into the observable state so the two agree. For
                        // example, with no matching entry but l2Ids containing the item's l2Id,
                        // both become true; a null selectedColorFavorite and null l2Ids both count
                        // as false.
                        item.isFavoriteState.set(item.isFavorite)
                    }
                })
    }
}
