/*
 * Converts a cached page of favorited products into a FavoriteProductsBusinessModel, producing one
 * item per selectable SKU rather than one per product. convert walks each product and its SKUs and
 * hands each pair to mapToFavoriteProductItemBusinessModel. That method returns null when a
 * required id is missing, and convert then drops the pair. Missing optional fields fall back to
 * empty strings, false, zero or the configured default currency. Pre-order date text comes from
 * the injected string resources.
 */
package app.favorites

import app.account.presenter.FlowerType
import app.account.presenter.StockStatus3
import app.account.presenter.StringResources
import app.catalogue.content.FlagType
import app.config.AppStateBase
import app.data.Converter
import app.favorite.model.FavoriteProductItemBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel
import app.product.model.ProductFlag2
import com.quamenix.data.product.entity.local.ProductCache
import com.quamenix.data.product.entity.local.ProductCachePage
import com.quamenix.data.product.entity.local.ProductSkuCache
import com.quamenix.data.search.entity.StockStatus
import com.dorritor.kr.catalogue.R
import java.util.Calendar

class ProductCacheMapper(
    private val featureFlagsConfiguration: AppStateBase,
    private val resourceProvider: StringResources,
) : Converter<ProductCachePage, FavoriteProductsBusinessModel> {
    override fun convert(from: ProductCachePage): FavoriteProductsBusinessModel {
        val items = mutableListOf<FavoriteProductItemBusinessModel>()

        from.products.forEach { productCache ->
            productCache.skus?.forEach { skuCache ->
                if (!skuCache.isSelectable) {
                    // The label binds to the innermost forEach, so this skips only the current
                    // SKU, like continue. A product whose skus list is null adds no items.
                    return@forEach
                }

                // A null result means a required id was missing, and the pair is dropped without
                // an error.
                mapToFavoriteProductItemBusinessModel(productCache, skuCache)
                    ?.let { items.add(it) }
            }
        }

        // total and offset are copied from the page unchanged, so items can hold fewer entries
        // than those values suggest.
        return FavoriteProductsBusinessModel(from.total, from.offset, items)
    }

    /**
     * Requires productId, l1Id and the SKU's l2Id to be non-null. That guard is what lets the !!
     * calls in the constructor below pass.
     */
    private fun mapToFavoriteProductItemBusinessModel(
        productCache: ProductCache,
        skuCache: ProductSkuCache,
    ) = if (
        productCache.productId != null && productCache.l1Id != null &&
        skuCache.l2Id != null
    ) {
        // Text is built only for a positive timestamp. Calendar uses the device's default time
        // zone, so the day can differ from UTC.
        val stockStatusPre = skuCache.preOrderTimestamp
            ?.takeIf { it > 0 }
            ?.let { timestamp ->
                val calendar = Calendar.getInstance()

                calendar.timeInMillis = timestamp
                // Calendar.MONTH is zero-based, so index 2 becomes "3".
                val month = (calendar.get(Calendar.MONTH) + 1).toString()
                val day = calendar[Calendar.DAY_OF_MONTH]

                // Days 1–9 give the early text, 10–19 the mid text, and 20 onward the late text.
                // For example, day 15 of month "3" selects the mid string formatted with "3".
                when (day) {
                    in 1..9 -> resourceProvider[R.string.text_pre_order_available_date_early, month]
                    in 10..19 -> resourceProvider[R.string.text_pre_order_available_date_mid, month]
                    else -> resourceProvider[R.string.text_pre_order_available_date_late, month]
                }
            }

        // A null assumedInventory counts as 0, so a pre-order SKU with unknown inventory falls
        // through to the raw status mapping.
        val stockStatus = (skuCache.assumedInventory ?: 0).let { assumedInventory ->
            if (skuCache.isPreOrder == true && assumedInventory > 0) {
                StockStatus3.PRE_ORDER
            } else {
                skuCache.inventoryStockStatus?.rawValue?.let {
                    when (it) {
                        StockStatus3.LOW_STOCK.rawValue -> StockStatus3.LOW_STOCK
                        StockStatus3.IN_STOCK.rawValue -> StockStatus3.IN_STOCK
                        StockStatus3.OUT_OF_STOCK.rawValue -> StockStatus3.OUT_OF_STOCK
                        StockStatus3.BACK_ORDER_MAY_TRANSIT.rawValue -> StockStatus3.BACK_ORDER_MAY_TRANSIT
                        StockStatus3.BACK_ORDER_WILL_TRANSIT.rawValue -> StockStatus3.BACK_ORDER_WILL_TRANSIT
                        StockStatus3.PRE_ORDER.rawValue -> StockStatus3.PRE_ORDER
                        else -> throw IllegalArgumentException(
                            "Unknown value: $it.",
                        )
                    }
                } ?: StockStatus3.UNKNOWN
            }
        }

        FavoriteProductItemBusinessModel(
            productId = productCache.productId!!,
            flowerType = FlowerType.fromType(productCache.flowerType),
            l1Id = productCache.l1Id!!,
            repL2Id = productCache.baseSku?.l2Id ?: "",
            l2Id = skuCache.l2Id ?: "",
            imageUrl = productCache.images?.main?.firstOrNull {
                // Picks the first main image whose color display code equals the SKU's. If none
                // matches, imageUrl becomes an empty string.
                it.colorDisplayCode == skuCache.color?.displayCode
            }?.url ?: "",
            name = productCache.name,
            currency = productCache.salesPriceSummary?.getCurrency() ?: featureFlagsConfiguration.defaultCurrency,
            price = productCache.salesPriceSummary?.price ?: 0F,
            stockStatus = stockStatus,
            stockStatusSignals = skuCache.stockStatus ?: StockStatus.UNKNOWN,
            stockDisplayed = skuCache.stockDisplayed ?: false,
            colorCode = skuCache.color?.code ?: "",
            colorDisplayCode = skuCache.color?.displayCode ?: "",
            colorName = skuCache.color?.name ?: "",
            sizeCode = productCache.size?.getCode() ?: "",
            sizeName = productCache.size?.getName() ?: "",
            sizeDisplayCode = productCache.size?.displayCode ?: "",
            sizeHidden = productCache.size?.hidden ?: false,
            pldCondName = productCache.pld?.displayCode ?: "",
            pldCondCode = productCache.pld?.getCode() ?: "",
            pldName = productCache.pld?.getName() ?: "",
            pldHidden = productCache.pld?.hidden ?: false,
            colorChipUrls = productCache.images?.chip?.asSequence()?.map {
                // If two chips share a display code, toMap keeps the later URL.
                it.colorDisplayCode to it.url
            }?.toMap()?.orEmpty() ?: mapOf(),
            flags = (skuCache.flags ?: productCache.flags)?.map {
                // SKU-level flags win whenever they are non-null, even when empty. Product flags
                // are used only when the SKU has none.
                ProductFlag2(
                    id = it.getId(),
                    code = it.getCode(),
                    type = it.getType(),
                    colorRes = FlagType.colorResForKey(it.getFlagColor()),
                    name = it.getName(),
                    representative = it.getRepresentative(),
                    description = it.getDescription(),
                )
            } ?: listOf(),
            isAvailable = skuCache.isAvailable,
            isLimitedAndNew = skuCache.isLimitedAndNew,
            isSelectable = skuCache.isSelectable,
            isPriceDiscounted = productCache.salesPriceSummary?.discountFlag ?: false,
            isDisplayed = skuCache.isDisplayed,
            skuTypeName = skuCache.skuTypeName,
            priceGroup = skuCache.priceGroup,
            genderName = productCache.genderName ?: "",
            alterationGroupId = productCache.alterationGroupId,
            priceGroupSequence = skuCache.priceGroupSequence,
            isFavorite = true,
            displayedOriPrice = productCache.salesPriceSummary?.dualDisplayOriginPrice?.displayedPrice() ?: 0F,
            displayedOriCurrency = productCache.salesPriceSummary?.dualDisplayOriginPrice?.displayedCurrency()
                ?: featureFlagsConfiguration.defaultCurrency,
            timeStampPre = stockStatusPre,
            lastShownPldDisplayCode = productCache.lastShownPldDisplayCode,
        )
    } else {
        // convert discards this null, so the SKU never appears in the result.
        null
    }
}
