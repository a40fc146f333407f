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

    fun withFavorite(isFavorite: Boolean?) = this.copy(isFavorite = isFavorite).also { it.gaCategory = gaCategory }

    /**
     * The category list's top-selection form: the fields of a product list item under their
     * names there (imageUrl is the main image, repColorCode and repL2Id the colour code and L2 id).
     */
    constructor(
        name: String?,
        imageUrl: String?,
        currency: String?,
        productId: String?,
        flags: List<ProductFlag2>?,
        favorite: Boolean,
        colorChip: List<String>?,
        l1Id: String?,
        repColorCode: String?,
        repL2Id: String?,
        price: Float,
        isDiscounted: Boolean,
        priceGroupSequence: String?
    ) : this(
        name = name, mainImageUrl = imageUrl, currency = currency, price = price,
        productId = productId, flags = flags, discounted = isDiscounted, isFavorite = favorite,
        colorChip = colorChip, l1Id = l1Id, colorCode = repColorCode, l2Id = repL2Id,
        priceGroupSequence = priceGroupSequence
    )

    /** The analytics category of the home collection that shows this product (none elsewhere). */
    var gaCategory: String? = null

    /** A product of a home collection, with the collection's analytics category. */
    constructor(
        name: String?,
        mainImageUrl: String?,
        currency: String?,
        price: Float?,
        productId: String?,
        flags: List<ProductFlag2>?,
        discounted: Boolean?,
        isFavorite: Boolean?,
        colorChip: List<String>?,
        l1Id: String?,
        colorCode: String?,
        l2Id: String?,
        priceGroupSequence: String?,
        gaCategory: String?
    ) : this(name, mainImageUrl, currency, price, productId, flags, discounted, isFavorite, colorChip, l1Id,
        colorCode, l2Id, priceGroupSequence) {
        this.gaCategory = gaCategory
    }
}
