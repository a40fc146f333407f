/*
 * Immutable snapshot of one product entry, covering product data such as colors, prices, sizes and
 * tags, along with identifying strings such as productId and name. Every field except images is
 * nullable, so an entry can be built from partial data but must always carry a
 * ProductListImageSpa. @JvmField exposes each value to Java callers as a public field rather than
 * through a getter.
 */
package com.quamenix.data.product.entity.local

import com.quamenix.data.product.entity.ProductFlag
import com.quamenix.data.product.entity.ProductListImageSpa
import com.quamenix.data.product.entity.ProductPld
import com.quamenix.data.product.entity.ProductRating
import com.quamenix.data.product.entity.ProductRepresentative
import com.quamenix.data.product.entity.ProductSize
import com.quamenix.data.product.entity.SalesPriceSummary
import com.quamenix.data.product.entity.SimilarProductColor
import com.quamenix.data.product.entity.SimilarProductTag

data class SimilarProductItemCache(
    @JvmField val colors: List<SimilarProductColor>?,
    @JvmField val genderCategory: String?,
    @JvmField val images: ProductListImageSpa,
    @JvmField val l1Id: String?,
    @JvmField val name: String?,
    @JvmField val plds: List<ProductPld>?,
    @JvmField val prices: SalesPriceSummary?,
    @JvmField val productId: String?,
    @JvmField val productType: String?,
    @JvmField val priceGroup: String?,
    @JvmField val rating: ProductRating?,
    @JvmField val representative: ProductRepresentative?,
    @JvmField val promotionText: String?,
    @JvmField val sizes: List<ProductSize>?,
    @JvmField val flags: List<ProductFlag>?,
    @JvmField val storeStockOnly: Boolean?,
    @JvmField val tags: List<SimilarProductTag>?
)
