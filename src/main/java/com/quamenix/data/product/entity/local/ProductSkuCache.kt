package com.quamenix.data.product.entity.local

import com.quamenix.data.product.entity.LimitedPurchase
import com.quamenix.data.product.entity.ProductColor
import com.quamenix.data.product.entity.ProductFlag
import com.quamenix.data.product.entity.ProductPld
import com.quamenix.data.product.entity.ProductSalesPrice
import com.quamenix.data.product.entity.ProductSize
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 * One SKU (an L2: colour, size and pld) of a cached product. product links back to the owning
 * ProductCache; it stays null until the box is wired.
 */
@Entity
data class ProductSkuCache(
    @Id var id: Long = 0,
    var l2Id: String? = null,
    var alterationsGroupId: String? = null,
    var communicationCode: String? = null,
    var backInStockAvailable: Boolean? = null,
    var searchInStoresAvailable: Boolean? = null,
    var salesPrice: ProductSalesPrice? = null,
    var color: ProductColor? = null,
    var size: ProductSize? = null,
    var pld: ProductPld? = null,
    var flags: List<ProductFlag>? = null,
    var salesAvailable: Boolean = false,
    var displayAvailable: Boolean = false,
    var isFavorite: Boolean = false,
    var purchaseLimit: LimitedPurchase? = null,
    var isRepresentative: Boolean = false,
    var skuId: String? = null,
    var isRemoved: Boolean = false
) {
    var product: ToOne<ProductCache>? = null

    // What app.product.ProductFavoriteRepository carries over from a stored SKU to an incoming one.
    var skuCode: String? = null
    var stockCount: Int? = null
    var isAvailable: Boolean? = null
    var price: Int? = null
    var isDefault: Boolean = false
    var priceOrder: Int? = null
    var name: String? = null
    var sizeCode: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var currency: String? = null
    var stockStatus: String? = null
    var taxRate: Double? = null
    var unit: String? = null

    // What app.product.FavoriteProductRepository carries over, and what removing a favourite marks.
    var status: String? = null
    var deleted: Boolean? = null
    var deletedAt: Long? = null

    /** The stock count, under the name the one-hour expiry uses (app.product.ExpiredProductCleaner). */
    var stock: Int?
        get() = stockCount
        set(value) {
            stockCount = value
        }

    /** Drops the sales price and its order, so that the price is fetched again. */
    fun clearPrices() {
        salesPrice = null
        priceOrder = null
    }

    /** Drops what goes stale: prices, stock and availability (app.product.ProductCacheRefresher). */
    fun invalidate() {
        clearPrices()
        price = null
        stockCount = null
        stockStatus = null
        isAvailable = null
    }
}
