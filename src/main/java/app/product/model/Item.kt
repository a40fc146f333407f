package app.product.model

data class Item(
    val name: String?,
    val mainImageUrl: String?,
    val currency: String?,
    val price: Float?,
    val productId: String?,
    val flags: List<ProductFlag2>?,
    val discounted: Boolean?,
    val isFavorite: Boolean?,
    val colorChip: List<String>?,
    val l1Id: String?,
    val colorCode: String?,
    val l2Id: String?,
    val priceGroupSequence: String?
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and
     * withFavorite returns an item with this reset to null.
     */
    var observable: androidx.databinding.ObservableBoolean? = null

    fun withFavorite(isFavorite: Boolean?) = this.copy(isFavorite = isFavorite)
}
