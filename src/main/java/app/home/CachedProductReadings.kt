package app.home

import app.account.presenter.StockStatus3
import com.quamenix.data.product.entity.DualDisplayPrice
import com.quamenix.data.product.entity.ProductColor
import com.quamenix.data.product.entity.ProductFlag
import com.quamenix.data.product.entity.ProductImage
import com.quamenix.data.product.entity.ProductListImage
import com.quamenix.data.product.entity.ProductMaterial
import com.quamenix.data.product.entity.ProductPld
import com.quamenix.data.product.entity.ProductRating
import com.quamenix.data.product.entity.ProductSize
import com.quamenix.data.product.entity.SalesPriceSummary
import com.quamenix.data.product.entity.local.ProductCache
import com.quamenix.data.product.entity.local.ProductColorCache
import com.quamenix.data.product.entity.local.ProductSkuCache

/*
 * The readings of a cached product under the short names that ResponseConverter's kind 5 (the
 * cached product detail) uses; each reads the field of ProductCache, ProductSkuCache or
 * ProductColorCache that it stands for.
 */

/** When the row was cached (epoch milliseconds). */
internal fun ProductCache.C(): Long = cachedAt

/** The main and chip images, keyed by colour display code. */
internal fun ProductCache.p(): ProductListImage? = images

/** The detail (sub) images, as images without a colour. */
internal fun ProductCache.N(): List<ProductImage>? = subImages?.map {
    ProductImage(null, it.image, it.video, null, it.sizeCode, it.models, it.showProductsInImageLink)
}

internal fun ProductCache.m(): String? = l1Id

/** Whether the product is shown with several colour swatches. */
internal fun ProductCache.t(): Boolean = (colors?.size ?: 0) > 1

/** The promotion title: the promotion condition text. */
internal fun ProductCache.j(): String? = promoConditionText

/** The flower background: none is cached. */
internal fun ProductCache.y(): String? = null

/** The product type, which FlowerType.fromType reads. */
internal fun ProductCache.z(): String? = productType

internal fun ProductCache.e(): String? = longDescription

/** The journey icon: none is cached. */
internal fun ProductCache.I(): String? = null

/** The article number: the product id. */
internal fun ProductCache.q(): String? = productId

internal fun ProductCache.g(): String? = name

internal fun ProductCache.r(): ProductMaterial? = material

internal fun ProductCache.D(): String? = sizeChartUrl

internal fun ProductCache.M(): List<ProductSize>? = sizes

/** The model's size and height: the size information text, and no height. */
internal fun ProductCache.K(): String? = sizeInformation

internal fun ProductCache.L(): String? = null

internal fun ProductCache.B(): ProductRating? = rating

/** The representative flags. */
internal fun ProductCache.i(): List<ProductFlag>? = flags

internal fun ProductCache.v(): List<ProductPld>? = plds

/** Whether the product can be reserved: it is on sale online. */
internal fun ProductCache.F(): Boolean = salesAvailable

internal fun ProductCache.x(): SalesPriceSummary? = salesPriceSummary

/** The SKU's price as kind 5 reads it. */
internal class CachedSkuPrice(
    val currency: String,
    val price: Double,
    val discountFlag: Boolean,
    val dualDisplayOriginalPrice: DualDisplayPrice?
)

/** The SKU's purchase limit as kind 5 reads it. */
internal class CachedPurchaseLimit(val quantity: Int, val description: String)

internal fun ProductSkuCache.i(): String? = l2Id

internal fun ProductSkuCache.m(): CachedSkuPrice? = salesPrice?.let {
    CachedSkuPrice(it.currency, it.value, it.discountFlag, it.dualDisplayPrice)
}

internal fun ProductSkuCache.d(): ProductColor? = color

internal fun ProductSkuCache.q(): ProductSize? = size

internal fun ProductSkuCache.g(): List<ProductFlag>? = flags

/** The stock status: out of stock unless the SKU is on sale; low stock when few are left. */
internal fun ProductSkuCache.r(): StockStatus3 = when {
    !salesAvailable -> StockStatus3.OUT_OF_STOCK
    e() -> StockStatus3.LOW_STOCK
    else -> StockStatus3.IN_STOCK
}

internal fun ProductSkuCache.l(): ProductPld? = pld

/** The restock date: none is cached. */
internal fun ProductSkuCache.o(): String? = null

/** Whether few are left: a known stock count below 5. */
internal fun ProductSkuCache.e(): Boolean = (stockCount ?: Int.MAX_VALUE) < 5

/** The urgency of the inventory note: the stored stock status text. */
internal fun ProductSkuCache.w(): String? = stockStatus

internal fun ProductSkuCache.j(): CachedPurchaseLimit? = purchaseLimit?.let { CachedPurchaseLimit(it.stock, it.message) }

/** Whether the SKU is for adults only: not cached, so null. */
internal fun ProductSkuCache.p(): Boolean? = null

internal fun ProductColorCache.a(): String? = code

internal fun ProductColorCache.b(): String? = displayCode

internal fun ProductColorCache.c(): String? = filterCode

internal fun ProductColorCache.f(): String? = name

internal fun ProductColorCache.i(): Boolean? = isFavorite

internal fun ProductColorCache.d(): Boolean? = hidden
