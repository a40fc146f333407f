package com.quamenix.data.product.entity.local

import com.quamenix.data.product.entity.Breadcrumbs
import com.quamenix.data.product.entity.NextModelProduct
import com.quamenix.data.product.entity.ProductAlteration
import com.quamenix.data.product.entity.ProductBaseSku
import com.quamenix.data.product.entity.ProductFlag
import com.quamenix.data.product.entity.ProductKingPromotion
import com.quamenix.data.product.entity.ProductListImage
import com.quamenix.data.product.entity.ProductMaterial
import com.quamenix.data.product.entity.ProductMultiBuy
import com.quamenix.data.product.entity.ProductPld
import com.quamenix.data.product.entity.ProductRating
import com.quamenix.data.product.entity.ProductSize
import com.quamenix.data.product.entity.ProductSubImage
import com.quamenix.data.product.entity.SalesPriceSummary
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

/**
 * A product as the app keeps it on the device (see ProductMapper): its detail, images, flags,
 * and its colours and SKUs in their own boxes. colors and skus are relations from construction on,
 * as ObjectBox's build step makes them, so that the mappers' colours and SKUs are kept. cachedAt is when the row was last written, so that details older than
 * an hour are dropped.
 */
@Entity
class ProductCache {
    @Id var id: Long = 0
    var productId: String? = null
    var productType: String? = null
    var priceGroup: String? = null
    var priceGroupSequence: String? = null
    var l1Id: String? = null
    var l1Ids: List<String>? = null
    var name: String? = null
    var genderName: String? = null
    var shortDescription: String? = null
    var longDescription: String? = null
    var sizeInformation: String? = null
    var sizeChartUrl: String? = null
    var promoConditionText: String? = null
    var displayCode: String? = null
    var writeReviewAvailable: Boolean = false
    var salesAvailable: Boolean = false
    var displayAvailable: Boolean = false
    var subImages: List<ProductSubImage>? = null
    var rating: ProductRating? = null
    var multiBuy: ProductMultiBuy? = null
    var kingPromotion: ProductKingPromotion? = null
    var flags: List<ProductFlag>? = null
    var material: ProductMaterial? = null
    var sku: ProductBaseSku? = null
    var images: ProductListImage? = null
    var sizes: List<ProductSize>? = null
    var plds: List<ProductPld>? = null
    var alterations: Map<String, ProductAlteration>? = null
    var nextModelProducts: List<NextModelProduct>? = null
    var tags: List<ProductTagCache>? = null
    var similarItems: List<SimilarProductItemCache>? = null
    var breadcrumbs: Breadcrumbs? = null
    var salesPriceSummary: SalesPriceSummary? = null
    var cachedAt: Long = 0
    var colors: ToMany<ProductColorCache>? = null
    var skus: ToMany<ProductSkuCache>? = null

    init {
        // What ObjectBox's build step adds to an entity's constructor: its to-many relations, empty
        // until targets are added or the box loads them.
        colors = ToMany(this, ProductColorCache::class.java, "colors")
        skus = ToMany(this, ProductSkuCache::class.java, "skus")
    }

    /** True once subImages holds the detail's sub images (a list answer carries none). */
    var subImagesLoaded: Boolean = false
        private set

    /** True once rating holds the detail's rating. */
    var ratingLoaded: Boolean = false
        private set

    fun markSubImagesLoaded() {
        subImagesLoaded = true
    }

    fun markRatingLoaded() {
        ratingLoaded = true
    }

    /**
     * The display code of the colour the product is shown in.
     */
    fun currentDisplayCode(): String? = displayCode

    /** The size and colour of the SKU that a list answer shows (app.product.FavoriteProductRepository). */
    var sizeCode: String? = null
    var colorCode: String? = null

    /** The related products: the similar items. */
    var relatedItems: List<SimilarProductItemCache>?
        get() = similarItems
        set(value) {
            similarItems = value
        }

    /**
     * Takes over the ids of a stored row of the same product, so that a put replaces it: the
     * product's id, the ids of its colours (matched by key) and of its SKUs (matched by colour and
     * size code).
     */
    fun copyIdsFrom(stored: ProductCache) {
        id = stored.id
        colors?.forEach { color ->
            stored.colors?.firstOrNull { it.key == color.key }?.let { color.id = it.id }
        }
        skus?.forEach { sku ->
            stored.skus?.firstOrNull { it.color?.code == sku.color?.code && it.size?.code == sku.size?.code }
                ?.let { sku.id = it.id }
        }
    }

    /**
     * When the row was last saved (app.product.ProductFavoriteRepository): the same stamp as
     * [cachedAt], which the one-hour expiry (app.product.ExpiredProductCleaner) reads.
     */
    var updatedAt: Long
        get() = cachedAt
        set(value) {
            cachedAt = value
        }

    /**
     * What only the product's detail answer gives: its long description. Setting null (an entry an
     * hour old, app.product.ExpiredProductCleaner) also drops the size information, material, sub
     * images and rating, so that they are fetched again.
     */
    var detail: String?
        get() = longDescription
        set(value) {
            longDescription = value
            if (value == null) {
                sizeInformation = null
                material = null
                subImages = null
                subImagesLoaded = false
                rating = null
                ratingLoaded = false
            }
        }

    /**
     * Drops the price and stock of the SKUs in the colour [colorCode], of every SKU when it is null
     * (app.product.ProductCacheRefresher).
     */
    fun clearSkus(colorCode: String?) {
        skus?.filter { colorCode == null || it.color?.code == colorCode }?.forEach { it.invalidate() }
    }

    /** Puts [replacement] in place of the SKUs. */
    fun replaceSkus(replacement: List<ProductSkuCache>) {
        skus?.let {
            it.clear()
            it.addAll(replacement)
        }
    }

    /**
     * Takes over a stored row of the same product: its id, so that a put replaces that row, and the
     * detail parts (sub images, rating) that this copy has not loaded.
     */
    fun copyFrom(cached: ProductCache) {
        id = cached.id
        if (!subImagesLoaded && cached.subImagesLoaded) {
            subImages = cached.subImages
            subImagesLoaded = true
        }
        if (!ratingLoaded && cached.ratingLoaded) {
            rating = cached.rating
            ratingLoaded = true
        }
    }
}
