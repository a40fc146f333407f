/*
 * Converts a cached product list into the favourites business model, producing one favourite item
 * for each representative colour of each product. Products are flattened colour by colour. A
 * colour yields an item only when its representative flag is true and the product has both an id
 * and a product type, and every other colour is dropped. Missing nested values fall back to empty
 * strings, false, zero prices or the configured default currency, and the paging total and offset
 * are copied through unchanged.
 */
package app.favorites

import app.data.Converter
import app.favorite.model.FavoriteProductItemBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel
import app.product.model.ProductFlag2
import app.catalogue.content.FlagType
import app.config.AppStateBase
import com.quamenix.data.product.entity.local.ProductCacheList
import com.quamenix.data.search.entity.StockStatus
import app.account.presenter.FlowerType
import app.account.presenter.StockStatus3

class ProductCacheToFavoriteMapper(
    val featureFlagsConfiguration: AppStateBase
) : Converter<ProductCacheList, FavoriteProductsBusinessModel> {

    override fun convert(from: ProductCacheList): FavoriteProductsBusinessModel {
        // Example: a product with colours A (representative true), B (false) and C (null flag)
        // yields one item, for A. A product whose colors list is null yields none because of the
        // emptyList fallback.
        val products: List<FavoriteProductItemBusinessModel> = from.products.flatMap { product ->
            product.colors?.mapNotNull { color ->
                if (color?.representative == true) {
                    // Returning null from mapNotNull drops only this colour. A product missing its
                    // id or type still gives no items at all, because both checks repeat for each
                    // of its representative colours.
                    val productId = product.productId ?: return@mapNotNull null
                    val displaySizeCode = product.productType ?: return@mapNotNull null

                    // The image is the first main image whose colour display code equals this
                    // colour's display code, or an empty string if none matches. Stock statuses
                    // are always UNKNOWN and collectionCount is always empty. representative is
                    // always true here, since this branch is entered only when
                    // color.representative is true. In colorsUrls, associate keeps the last URL
                    // when two chips share a display code.
                    FavoriteProductItemBusinessModel(
                        l1Id = productId,
                        productGender = FlowerType.fromType(product.genderCategory),
                        productType = displaySizeCode,
                        l2Id = product.baseSku?.l2Id.orEmpty(),
                        collectionCount = "",
                        productImage = product.listImage?.main?.firstOrNull { it.colorDisplayCode == color.displayCode }?.url.orEmpty(),
                        productCategory = product.category,
                        productPriceCurrencyCode = product.salesPriceSummary?.currency
                            ?: featureFlagsConfiguration.defaultCurrency(),
                        productRepresentativePrice = product.salesPriceSummary?.price ?: 0f,
                        productStockStatus = StockStatus3.UNKNOWN,
                        stockStatus = StockStatus.UNKNOWN,
                        textColor = false,
                        color_OptionId = color.optionId.orEmpty(),
                        color_DisplayCode = color.displayCode.orEmpty(),
                        color_ImageCode = color.imageCode.orEmpty(),
                        size_DisplayCode = product.size?.displayCode.orEmpty(),
                        size_Code = product.size?.code.orEmpty(),
                        size_Name = product.size?.name.orEmpty(),
                        size_Hidden = product.size?.hidden ?: false,
                        pld_DisplayCode = product.pld?.displayCode.orEmpty(),
                        pld_Code = product.pld?.code.orEmpty(),
                        pld_Name = product.pld?.name.orEmpty(),
                        pld_Hidden = product.pld?.hidden ?: false,
                        colorsUrls = product.listImage?.chip?.associate { it.colorDisplayCode to it.url }
                            ?: emptyMap(),
                        flags = product.flags?.map {
                            // Each cached flag keeps its fields and gains a colour resource looked
                            // up from its type through FlagType.colorResForType. A null flags list
                            // gives an empty list.
                            ProductFlag2(
                                id = it.id,
                                code = it.code,
                                name = it.name,
                                type = it.type,
                                colorRes = FlagType.colorResForType(it.type),
                                description = it.description,
                                representative = it.representative
                            )
                        }.orEmpty(),
                        l2IdSizeChart = product.hasSizeChart,
                        isLimitedPublish = product.isLimitedPublish,
                        representative = color.representative ?: false,
                        isDiscountRepresentative = product.salesPriceSummary?.discountFlag ?: false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        pldOrChipSequence = color.sequence,
                        false,
                        dualDisplayOriginalPrice = product.salesPriceSummary?.dualDisplayOriginPrice?.displayedPrice()
                            ?: 0f,
                        dualDisplayOriginalPriceCurrencyCode = product.salesPriceSummary?.dualDisplayOriginPrice?.displayedCurrency()
                            ?: featureFlagsConfiguration.defaultCurrency(),
                        null,
                        npcmSimpleTitle = product.npcmSimpleTitle
                    )
                } else {
                    // Non-representative or null colours map to null and are removed by
                    // mapNotNull.
                    null
                }
            } ?: emptyList()
        }

        // total and offset come straight from the cache, so total can exceed products.size when
        // colours or products were filtered out above.
        return FavoriteProductsBusinessModel(
            from.total,
            from.offset,
            products
        )
    }
}
