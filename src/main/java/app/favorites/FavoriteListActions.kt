package app.favorites

import app.account.presenter.CollectionProductIds
import app.account.presenter.StreamsHolder

interface FavoriteListActions : StreamsHolder {
    fun addFavorite(id: CollectionProductIds)

    /**
     * Removes the favourite that the ids name (product, colour, and size or SKU).
     */
    fun removeFavorite(id: CollectionProductIds)
    /**
     * sizeCode, pldCode and l2Id are nullable; l1Id and colorCode must be given.
     */
    fun addFavoriteProduct(
        productId: String,
        productName: String,
        l1Id: String,
        colorCode: String,
        sizeCode: String?,
        pldCode: String?,
        l2Id: String?,
        isRepresented: Boolean
    )
}
