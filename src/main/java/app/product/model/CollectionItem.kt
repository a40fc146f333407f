package app.product.model

import androidx.databinding.ObservableBoolean

/**
 * One product of the home screen's favourites collection (ProductCollectionBusinessModel): a
 * product list item whose favourite mark is worked out again from the member's favourites
 * (app.home2.FavouriteMarkingMapper). isFavoriteState carries the mark to the bound view.
 */
class CollectionItem(
    val name: String?,
    val mainImageUrl: String?,
    val currency: String?,
    val price: Float?,
    val productId: String?,
    val colorChip: List<String>?,
    val discounted: Boolean?,
    isFavorite: Boolean?,
    val flags: List<ProductFlag2>?,
    val l1Id: String?,
    val colorCode: String?,
    val l2Id: String?,
    val priceGroupSequence: String?,
    val gaCategory: String?
) {
    /** Whether the product is one of the member's favourites; an unknown mark counts as not. */
    var isFavorite: Boolean = isFavorite ?: false

    /** The favourite mark as the bound view observes it. */
    val isFavoriteState = ObservableBoolean(this.isFavorite)
}
