/*
 * Models one purchasable variant of a product: base and promo price, colour, size, flags, stock
 * and availability state, and an optional second price in another currency. The companion invoke
 * builds it from the cached detail's field names. It turns the stock status into both sale and
 * display availability, and folds the low-stock flag into the stock status.
 */
package app.product.model

import app.account.presenter.StockStatus3
import app.home.ProductFlagType

/**
 * Unless given, a SKU has zero stock quantity and is out of stock. It can be searched in other
 * stores, is neither representative nor enabled for back-in-stock, and has no limited purchase or
 * arrival description.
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
    /**
     * For example, lowStock true with an available status gives LOW_STOCK, while lowStock with an
     * unavailable status keeps that status. isPromotion false drops any promoPrice and sets
     * discount to false. The id becomes l2Id, and the SKU code, alteration group and favourite
     * state become null, null and false.
     */
    companion object {
        /**
         * A SKU under the names of the cached product detail (ResponseConverter kind 5). The promo
         * price counts only for a promotion; the restock date becomes the arrival description. A
         * SKU that is in stock is on sale and shown; the adult-only mark and the inventory urgency
         * are not kept.
         */
        operator fun invoke(
            id: String?,
            currency: String,
            color: ProductColor2?,
            size: ProductSize2?,
            flags: List<ProductFlag2>,
            status: StockStatus3,
            normalPrice: Double,
            promoPrice: Double?,
            pld: ProductPld2?,
            restockDue: String?,
            lowStock: Boolean,
            inventoryInfoUrgency: String?,
            limitedPurchase: LimitedPurchase2?,
            isAdultOnly: Boolean,
            isPromotion: Boolean,
            secondaryDisplayPrice: Float?,
            secondaryCurrency: String?
        ) = ProductSku(
            currency = currency,
            color = color,
            l2Id = id,
            alterationGroupId = null,
            skuCode = null,
            priceBase = normalPrice,
            pricePromo = if (isPromotion) promoPrice else null,
            size = size,
            flags = flags,
            pld = pld,
            salesAvailable = status.isAvailable,
            displayAvailable = status.isAvailable,
            isFavorite = false,
            limitedPurchase = limitedPurchase,
            stockStatus = if (lowStock && status.isAvailable) StockStatus3.LOW_STOCK else status,
            discount = isPromotion,
            dualPrice = secondaryDisplayPrice,
            dualPriceCurrency = secondaryCurrency,
            arrivalDescription = restockDue
        )
    }

    init {
        this.limitedPurchase?.description

        flags.any { it.value == ProductFlagType.LIMITED_OFFER.value
                || it.value == ProductFlagType.ONLINE_LIMITED.value }
    }
}
