package app.store.product

import app.account.presenter.StockStatus2
import app.catalogue.content.FlagType
import app.data.Converter
import app.product.model.ProductColor2
import app.product.model.ProductFlag2
import app.product.model.ProductPld2
import app.product.model.ProductSize2
import com.quamenix.data.product.entity.ProductColorSpa
import com.quamenix.data.product.entity.ProductItem
import com.quamenix.data.product.entity.ProductPldSpa
import com.quamenix.data.product.entity.ProductResult
import com.quamenix.data.product.entity.ProductSizeSpa

/**
 * Maps a product answer into the product shown in a store's product list (the repository's
 * store-list product mapper): its first product, with the representative SKU as the only SKU.
 * An answer without products gives a model with no ids, no SKUs and empty image maps.
 */
class StoreListProductMapper : Converter<StoreListProductBusinessModel, ProductResult> {

    override fun convert(from: ProductResult): StoreListProductBusinessModel {
        val item = from.items?.firstOrNull()
            ?: return StoreListProductBusinessModel(null, emptyMap(), emptyMap(), null, null, null, null, null, null)
        return StoreListProductBusinessModel(
            l1Id = item.l1Id,
            // main images are keyed by colour display code
            mainImages = item.images.main.mapNotNull { (displayCode, image) -> image.image?.let { displayCode to it } }.toMap(),
            chipImages = item.images.chip,
            genderName = item.genderName,
            productId = item.productId,
            skus = listOf(toRepresentativeSku(item)),
            colors = item.colors.map { toColor(it) },
            sizes = item.sizes.map { toSize(it) },
            plds = item.plds.map { toPld(it) }
        )
    }

    private fun toRepresentativeSku(item: ProductItem): StoreProductSku {
        val representative = item.representative
        // product flags first, then price flags, as the product lists show them
        val flags = representative.flags.productFlags.orEmpty() + representative.flags.priceFlags.orEmpty()
        return StoreProductSku(
            currency = item.prices.currency?.code.orEmpty(),
            color = toColor(representative.color),
            l2Id = representative.l2Id,
            skuCode = representative.communicationCode,
            priceBase = item.prices.price ?: 0.0,
            pricePromo = item.prices.promo?.value,
            size = representative.size?.let { toSize(it) },
            // the list answer says only whether the SKU is on sale, not how many are left
            stockStatus = if (representative.sales) StockStatus2.IN_STOCK else StockStatus2.EMPTY,
            flags = flags.map {
                ProductFlag2(
                    id = it.id,
                    code = it.code,
                    name = it.name,
                    type = it.type,
                    colorRes = FlagType.colorResForKey(key = it.flagColor),
                    description = it.detail,
                    representative = true,
                    nameWording = it.nameWording
                )
            },
            pld = representative.pld?.let { toPld(it) },
            limitedPurchase = null
        )
    }

    private fun toColor(color: ProductColorSpa) =
        ProductColor2(color.code.orEmpty(), color.displayCode, color.filterCode, color.name, false, !color.display.showFlag)

    private fun toSize(size: ProductSizeSpa) =
        ProductSize2(size.code, size.displayCode, size.name, !size.display.showFlag)

    private fun toPld(pld: ProductPldSpa) =
        ProductPld2(pld.code, pld.displayCode, pld.name, !pld.display.showFlag)
}
