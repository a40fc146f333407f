/*
 * Turns one stored favourite into a favourites row by finding a matching SKU among all cached
 * products. The fields come from that SKU and its product: colour, size, pld, price, stock and
 * flags from the SKU; name, images and gender from the product. The first product with a matching
 * SKU wins, so the box's order decides between two cached products that both match. Fields the
 * cache does not hold, such as store stock, sort index and arrival text, get fixed values. Each
 * call reads the whole box, so n favourites cost n full reads.
 */
package app.favorite

import app.account.presenter.FlowerType
import app.account.presenter.StockStatus3
import app.catalogue.content.FlagType
import app.data.Converter
import app.favorite.data.FavoriteProduct
import app.favorite.model.FavoriteProductItemBusinessModel
import app.product.model.ProductFlag2
import com.quamenix.data.product.entity.local.ProductCache
import com.quamenix.data.search.entity.StockStatus
import io.objectbox.Box

/**
 * The product details of one favourite, read from the product cache (the products the member has
 * viewed): the cached product whose SKU has the favourite's l2Id, or else the SKU of the
 * favourite's product in its colour and size. Null when the product is not cached, which leaves
 * the favourite out of the products list (FavoriteProductsMapper).
 */
class CachedFavoriteItemLookup(
    private val productBox: Box<ProductCache>
) : Converter<FavoriteProductItemBusinessModel?, FavoriteProduct> {

    override fun convert(from: FavoriteProduct): FavoriteProductItemBusinessModel? {
        // Loads every cached product and returns as soon as one has a matching SKU.
        for (product in productBox.all) {
            // A product without a SKU list cannot match and is skipped.
            val skus = product.skus ?: continue
            // A match on l2Id comes first. A favourite with a null l2Id never matches here,
            // because otherwise it would equal every SKU that also lacks an l2Id.
            val sku = skus.firstOrNull { from.l2Id != null && it.l2Id == from.l2Id }
                ?: skus.firstOrNull {
                    // Fallback match on product id and colour. A null sizeCode on the favourite
                    // accepts any size: favourite (l1Id "A", colour "09", size null) takes the
                    // first colour-09 SKU of product A. The pld code is not compared.
                    product.productId == from.l1Id && it.color?.code == from.colorCode &&
                        (from.sizeCode == null || it.size?.code == from.sizeCode)
                }
                ?: continue
            // A null sales price falls back to the product's price summary below, and then to 0f
            // with an empty currency.
            val price = sku.salesPrice
            // This is an empty string when the SKU has no colour. It is reused below to read that
            // colour's favourite flag, which defaults to true when no colour matches.
            val colorCode = sku.color?.code ?: ""
            // Supplies repL2Id. When no SKU is marked representative, the matched SKU stands in.
            val representative = skus.firstOrNull { it.isRepresentative } ?: sku
            // The image is the main image in the SKU's colour, or else the first main image, or
            // else an empty string.
            return FavoriteProductItemBusinessModel(
                productId = product.productId ?: "",
                productType = FlowerType.fromType(product.productType),
                l1Id = product.l1Id ?: product.productId ?: "",
                repL2Id = representative.l2Id ?: "",
                l2Id = sku.l2Id ?: "",
                imageUrl = product.images?.main?.firstOrNull { it.colorDisplayCode == sku.color?.displayCode }?.url
                    ?: product.images?.main?.firstOrNull()?.url ?: "",
                name = product.name,
                currency = price?.currency ?: product.salesPriceSummary?.currency ?: "",
                price = price?.value?.toFloat() ?: product.salesPriceSummary?.price ?: 0f,
                onlineStockStatus = if (sku.salesAvailable) StockStatus3.IN_STOCK else StockStatus3.OUT_OF_STOCK,
                storeStockStatus = StockStatus.UNKNOWN,
                storePurchaseFlag = false,
                colorCode = colorCode,
                colorDisplayCode = sku.color?.displayCode ?: "",
                color = sku.color?.name ?: "",
                sizeDisplayCode = sku.size?.displayCode ?: "",
                sizeCode = sku.size?.code ?: "",
                size = sku.size?.name ?: "",
                sizeHidden = sku.size?.hidden ?: false,
                pldDisplayCode = sku.pld?.displayCode ?: "",
                pldCode = sku.pld?.code ?: "",
                pld = sku.pld?.name ?: "",
                pldHidden = sku.pld?.hidden ?: false,
                chips = product.images?.chip
                    ?.filter { it.colorDisplayCode != null && it.url != null }
                    ?.associate { it.colorDisplayCode!! to it.url!! } ?: emptyMap(),
                flags = (sku.flags ?: emptyList()).map {
                    // Each SKU flag is copied, with its colour resource looked up from the flag's
                    // type.
                    ProductFlag2(
                        id = it.id,
                        code = it.code,
                        name = it.name,
                        type = it.type,
                        colorRes = FlagType.colorResForType(it.type),
                        description = it.description,
                        representative = it.representative,
                        nameWording = it.nameWording
                    )
                },
                displayAvailable = sku.displayAvailable,
                salesAvailable = sku.salesAvailable,
                isSelectedColorFavorite = product.colors?.firstOrNull { it.code == colorCode }?.isFavorite ?: true,
                discount = price?.discountFlag ?: false,
                isRepresentative = from.isRepresentative,
                alterationGroupId = sku.alterationsGroupId,
                backInStockAvailable = sku.backInStockAvailable,
                genderName = product.genderName,
                priceGroupSequence = product.priceGroupSequence,
                sortIndex = null,
                isV2 = true,
                dualPrice = price?.dualDisplayPrice?.displayedPrice(),
                dualPriceCurrency = price?.dualDisplayPrice?.displayedCurrency(),
                arrivalDescription = null,
                wishListProductId = null
            )
        }
        // No cached product had a matching SKU.
        return null
    }
}
