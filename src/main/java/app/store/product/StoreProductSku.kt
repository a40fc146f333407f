/*
 * Describes one SKU of a store product: color and size, base price and optional promo price in
 * currency, stock quantity and status, flags, pld and any purchase limit. stockQuantity defaults
 * to 0; the other nullable fields may be absent.
 */
package app.store.product

import app.account.presenter.StockStatus2
import app.product.model.ProductColor2
import app.product.model.ProductFlag2
import app.product.model.ProductPld2
import app.product.model.ProductSize2
import com.quamenix.data.product.entity.LimitedPurchase

data class StoreProductSku(
        val currency: String,
        val color: ProductColor2?,
        val l2Id: String?,
        val skuCode: String?,
        val priceBase: Double,
        val pricePromo: Double?,
        val size: ProductSize2?,
        val stockQuantity: Int = 0,
        val stockStatus: StockStatus2,
        val flags: List<ProductFlag2>,
        val pld: ProductPld2?,
        val limitedPurchase: LimitedPurchase?
)
