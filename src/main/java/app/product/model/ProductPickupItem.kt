package app.product.model

import androidx.databinding.ObservableBoolean

/**
 * Every field is nullable, so callers must handle missing values; priceGroupSequence defaults to
 * "00", and the dual price fields default to null.
 */
data class ProductPickupItem(
    val name: String?,
    val mainImageUrl: String?,
    val currency: String?,
    val price: Float?,
    val productId: String?,
    val flags: List<ProductFlag2>?,
    val discount: Boolean?,
    val isFavorite: Boolean? = null,
    val l1Id: String?,
    val colorCode: String?,
    val l2Id: String?,
    val priceGroupSequence: String? = "00",
    val dualPrice: Float? = null,
    val dualPriceCurrency: String? = null
) {
    /**
     * ResponseConverter's form (the pickup products of a search answer): promotionTitle says
     * whether a promotion applies, categoryId and subCategoryId are the L1 and L2 ids.
     */
    constructor(
        productName: String?,
        productImageUrl: String?,
        priceCurrencyCode: String?,
        normalPrice: Float?,
        productId: String?,
        flags: List<ProductFlag2>?,
        promotionTitle: Boolean?,
        categoryId: String?,
        colorCode: String?,
        subCategoryId: String?
    ) : this(
        name = productName,
        mainImageUrl = productImageUrl,
        currency = priceCurrencyCode,
        price = normalPrice,
        productId = productId,
        flags = flags,
        discount = promotionTitle,
        l1Id = categoryId,
        colorCode = colorCode,
        l2Id = subCategoryId
    )

    init {
        // Observable favorite state; the instance is not kept
        ObservableBoolean(isFavorite == true)
    }
}
