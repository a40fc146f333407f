package app.product.model

import app.account.presenter.StockStatus3
import app.home.ProductFlagType

/**
 * Omitted stock fields default to out of stock with zero quantity, while searching other stores
 * stays enabled unless false is passed.
 */
data class ProductSku(
    val currency: String,
    val color: ProductColor2?,
    val l2Id: String?,
    val alterationGroupId: String?,
    val skuCode: String?,
    val priceBase: Double,
    val pricePromo: Double?,
    val size: ProductSize2?,
    val flags: List<ProductFlag2>,
    val pld: ProductPld2?,
    val stockQuantity: Int = 0,
    val salesAvailable: Boolean,
    val displayAvailable: Boolean,
    val isFavorite: Boolean,
    val backInStockAvailable: Boolean = false,
    val limitedPurchase: LimitedPurchase2? = null,
    val searchInOtherStoresAvailable: Boolean = true,
    val stockStatus: StockStatus3 = StockStatus3.OUT_OF_STOCK,
    val discount: Boolean?,
    val isRepresentative: Boolean = false,
    val dualPrice: Float?,
    val dualPriceCurrency: String?,
    val arrivalDescription: String? = null
) {
    init {
        this.limitedPurchase?.description

        flags.any { it.value == ProductFlagType.LIMITED_OFFER.value
                || it.value == ProductFlagType.ONLINE_LIMITED.value }
    }
}
