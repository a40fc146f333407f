/*
 * Converts product data from several response shapes into local cache entities. A full detail
 * result becomes a ProductCache with colour and SKU child caches. A list item becomes a lighter
 * ProductCache holding only the representative SKU. Recommendation results yield image, size and
 * pld lists. Each top-level builder creates the cache object, sets its scalar fields, then adds
 * child caches. Shared helpers convert colours, sizes, plds, model data, flags and price
 * summaries, and they turn each display showFlag into its inverse as a hidden flag.
 */
package com.quamenix.data.product.entity.local

import com.quamenix.data.product.entity.LimitedPurchase
import com.quamenix.data.product.entity.LimitedPurchaseDescriptionKind
import com.quamenix.data.product.entity.Model
import com.quamenix.data.product.entity.ModelProduct
import com.quamenix.data.product.entity.ModelSize
import com.quamenix.data.product.entity.NextModelProduct
import com.quamenix.data.product.entity.ProductAlteration
import com.quamenix.data.product.entity.ProductBaseSku
import com.quamenix.data.product.entity.ProductColor
import com.quamenix.data.product.entity.ProductColorSpa
import com.quamenix.data.product.entity.ProductDetailResult
import com.quamenix.data.product.entity.ProductFlag
import com.quamenix.data.product.entity.ProductFlags
import com.quamenix.data.product.entity.ProductImage
import com.quamenix.data.product.entity.ProductImageSpa
import com.quamenix.data.product.entity.ProductItem
import com.quamenix.data.product.entity.ProductKingPromotion
import com.quamenix.data.product.entity.ProductListImage
import com.quamenix.data.product.entity.ProductMaterial
import com.quamenix.data.product.entity.ProductMultiBuy
import com.quamenix.data.product.entity.ProductPld
import com.quamenix.data.product.entity.ProductPldSpa
import com.quamenix.data.product.entity.ProductPriceSpa
import com.quamenix.data.product.entity.ProductRating
import com.quamenix.data.product.entity.ProductRepresentative
import com.quamenix.data.product.entity.ProductSalesPrice
import com.quamenix.data.product.entity.ProductSize
import com.quamenix.data.product.entity.ProductSizeSpa
import com.quamenix.data.product.entity.ProductSubImage
import com.quamenix.data.product.entity.RecommendResult
import com.quamenix.data.product.entity.SalesPriceSummary
import com.quamenix.data.product.entity.SalesPriceSummarySpa
import com.quamenix.data.product.entity.SimilarProductsResult

import kotlin.math.min

/**
 * Builds a full cache from a detail result. priceGroup is stored as given, and similarProducts,
 * when non-null, fills similarItems. Child value objects are built first and the cache is filled
 * afterwards. Colour and SKU caches are added only when productCache.colors and productCache.skus
 * are non-null.
 */
fun ProductDetailResult.toProductCache(
    priceGroup: String?,
    similarProducts: SimilarProductsResult?
): ProductCache {
    // Sub images stay null when images or images.sub is null. The size, pld and image lists below
    // become empty lists instead.
    val subImages = images?.sub
        ?.map {
            // Model data goes through toModels, so a null model list stays null rather than
            // becoming empty.
            ProductSubImage(
                it.image,
                it.video,
                null,
                null,
                it.model.toModels(),
                it.showProductsInImageLink
            )
        }
    // Sizes and plds keep their source order, and a null source gives an empty list.
    val productSizes = arrayListOf<ProductSize>().apply {
        sizes?.forEach {
            add(it.toProductSize())
        }
    }
    val productPlds = arrayListOf<ProductPld>().apply {
        plds?.forEach {
            add(it.toProductPld())
        }
    }
    val mainImages = arrayListOf<ProductImage>().apply {
        // Main images come from a map, and each entry key becomes the image key. The fourth field
        // is an empty string here, whereas chip images and the list-item path pass null there.
        images?.main?.forEach { (key, value) ->
            add(
                ProductImage(
                    key,
                    value.image,
                    value.video,
                    "",
                    null,
                    value.model.toModels(),
                    value.showProductsInImageLink
                )
            )
        }
    }
    val chipImages = arrayListOf<ProductImage>().apply {
        images?.chip?.forEach { (key, image) ->
            add(ProductImage(key, image, null, null, null, null, null))
        }
    }
    val material = ProductMaterial(
        careInstruction,
        composition,
        sizeInformation,
        washingInformation,
        designDetail,
        freeInformation,
        null,
        null,
        null
    )
    // Multi-buy holds only promoId here. fromProductItem fills the third field with promotionText
    // instead.
    val multiBuy = ProductMultiBuy(promoId, null, null)
    val listImage = ProductListImage(mainImages, chipImages)
    // alterations keyed by l2Id
    val alterationMap = linkedMapOf<String, ProductAlteration>().apply {
        // An l2 gets an entry only when both its alterations and their groupId are present. If two
        // l2s share an l2Id, the later value replaces the earlier one, but the key keeps its first
        // position in this linked map.
        l2s?.forEach {
            val alterations = it.alterations
            if (alterations != null) {
                val groupId = alterations.groupId
                if (groupId != null) {
                    put(
                        it.l2Id.toString(),
                        ProductAlteration(
                            groupId.toString(),
                            alterations.position,
                            alterations.unit,
                            alterations.required,
                            alterations.methods
                        )
                    )
                }
            }
        }
    }
    // kingPromotion is omitted only when both promoId and promoConditionText are null; either one
    // alone is enough to create it.
    val kingPromotion = if (promoId == null && promoConditionText == null) {
        null
    } else {
        ProductKingPromotion(promoId, promoConditionText)
    }
    // The base SKU comes from the representative, but its alteration group id is read from the
    // first l2 entry, which need not be the representative. Sales and display availability fall to
    // false when the representative or those values are missing.
    val baseSku = ProductBaseSku(
        representative?.l2Id,
        l2s?.firstOrNull()?.alterations?.groupId?.toString(),
        representative?.communicationCode,
        representative?.color?.toProductColor(null, false),
        representative?.size?.toProductSize(),
        representative?.pld?.toProductPld(),
        representative?.sales == true,
        representative?.color?.display?.showFlag == true,
        false
    )
    // Next-model entries keep only id and price group.
    val nextModels = arrayListOf<NextModelProduct>().apply {
        nextModelProducts?.forEach {
            add(NextModelProduct(it.id, it.priceGroup))
        }
    }

    val productCache = ProductCache()
    productCache.subImages = subImages
    productCache.markSubImagesLoaded()
    productCache.shortDescription = shortDescription
    productCache.longDescription = longDescription
    productCache.markRatingLoaded()
    productCache.rating = rating
    productCache.sizeInformation = sizeInformation
    productCache.sizeChartUrl = sizeChartUrl
    productCache.multiBuy = multiBuy
    productCache.kingPromotion = kingPromotion
    // Product-level flags always use showFlag true and the representative's flags. They are null
    // when there is no representative or it has no flags.
    productCache.flags = representative?.flags?.toProductFlags(true, promotionText)
    productCache.material = material
    productCache.l1Ids = l1Ids
    // A null writeReviewAvailable is stored as false.
    productCache.writeReviewAvailable = writeReviewAvailable == true
    productCache.productId = productId
    productCache.productType = productType
    productCache.priceGroup = priceGroup
    // l1Id is the first of l1Ids, or null when that list is null or empty.
    productCache.l1Id = l1Ids?.firstOrNull()
    productCache.name = name
    productCache.genderName = genderName
    productCache.sku = baseSku
    productCache.images = listImage
    // Availability is copied from baseSku, so the product and its base SKU agree.
    productCache.salesAvailable = baseSku.salesAvailable
    productCache.displayAvailable = baseSku.displayAvailable
    productCache.sizes = productSizes
    productCache.plds = productPlds
    productCache.alterations = alterationMap
    productCache.promoConditionText = promoConditionText
    // Colours use toProductColor's defaults (no product, not favourite), so every colour cache
    // built here has isFavorite false. Setting product target links each colour back to this cache
    // before it is added.
    colors?.forEach { spa ->
        productCache.colors?.let { colorCaches ->
            val color = spa.toProductColor()
            val colorCache = ProductColorCache(
                code = color.code,
                displayCode = color.displayCode,
                filterCode = color.filterCode,
                name = color.name,
                hidden = color.hidden,
                isFavorite = color.isFavorite
            )
            colorCache.product?.target = productCache
            colorCaches.add(colorCache)
        }
    }
    l2s?.forEach { l2 ->
        productCache.skus?.let { skus ->
            val isRepresentative = representative?.l2Id == l2.l2Id
            // Purchase limits are read from the detail result, not from the l2, so every SKU in
            // this loop gets an equal LimitedPurchase.
            val productLimit = purchaseLimit?.productLimit
            val colorLimit = purchaseLimit?.colorLimit
            // With no limit at all, stock is 10 with an empty description, no kind and no message
            // args.
            val limitedPurchase = if (productLimit == null && colorLimit == null) {
                LimitedPurchase(10, "")
            } else {
                val messageArgs = arrayListOf<String>()
                var stock: Int
                var kind: LimitedPurchaseDescriptionKind?
                if (productLimit != null && colorLimit != null) {
                    // With both limits, stock is the smallest of 10 and the two limits. The
                    // message args hold the colour limit, then the product limit, each capped at
                    // 10. Example: productLimit 3 and colorLimit 15 give stock 3 and args ["10",
                    // "3"].
                    stock = listOf(10, productLimit, colorLimit).sorted().first()
                    kind = LimitedPurchaseDescriptionKind.ProductColor
                    messageArgs.add(min(colorLimit, 10).toString())
                    messageArgs.add(min(productLimit, 10).toString())
                } else if (productLimit != null) {
                    // With only a product limit, stock is that limit capped at 10, so productLimit
                    // 25 gives 10. That value is the single message arg.
                    stock = min(10, productLimit)
                    kind = LimitedPurchaseDescriptionKind.Product
                    messageArgs.add(stock.toString())
                } else {
                    // colorLimit is non-null here. The first branch ruled out both limits being
                    // null, and the branch above caught every non-null productLimit.
                    stock = min(10, colorLimit!!)
                    kind = LimitedPurchaseDescriptionKind.Color
                    messageArgs.add(stock.toString())
                }
                // A negative result such as -1 sets stock to 0 and clears the kind, but the
                // message args already added stay.
                if (stock < 0) {
                    stock = 0
                    kind = null
                }
                LimitedPurchase(stock, "", kind, messageArgs)
            }
            // Only the l2 whose l2Id matches the representative gets isRepresentative and flags
            // built with showFlag true. displayAvailable is always true and isFavorite always
            // false on this path.
            val skuCache = ProductSkuCache(
                l2Id = l2.l2Id,
                alterationsGroupId = l2.alterations?.groupId?.toString(),
                communicationCode = l2.communicationCode,
                backInStockAvailable = l2.backInStockAvailable,
                searchInStoresAvailable = l2.searchInStoresAvailable,
                salesPrice = l2.prices?.let {
                    // Currency code and value each fall back separately from promo to base, then
                    // to an empty code or 0. Both boolean fields are true exactly when a promo
                    // exists.
                    ProductSalesPrice(
                        it.promo?.currency?.code ?: it.base?.currency?.code ?: "",
                        (it.promo?.value ?: it.base?.value ?: 0).toDouble(),
                        it.promo != null,
                        it.promo != null,
                        null
                    )
                },
                color = l2.color?.toProductColor(null, false),
                size = l2.size?.toProductSize(),
                pld = l2.pld?.toProductPld(),
                flags = l2.flags?.toProductFlags(isRepresentative, promotionText),
                salesAvailable = l2.sales == true,
                displayAvailable = true,
                isFavorite = false,
                purchaseLimit = limitedPurchase,
                isRepresentative = isRepresentative
            )
            // The SKU's back-reference to this cache is set before it is stored; when product is
            // null, no link is made.
            skuCache.product?.target = productCache
            skus.add(skuCache)
        }
    }
    productCache.nextModelProducts = nextModels
    productCache.tags = tags
        ?.map {
            ProductTagCache(
                it.group,
                it.tag,
                it.groupName,
                it.tagName,
                it.display
            )
        }
    // Similar items copy most fields as they are. Prices become a summary through
    // toSalesPriceSummary, and sizes are converted. Flags use showFlag true with no promotion
    // text, so price flags keep their own names.
    productCache.similarItems = similarProducts?.items
        ?.map { item ->
            SimilarProductItemCache(
                item.colors,
                item.genderCategory,
                item.images,
                item.l1Id,
                item.name,
                item.plds,
                item.prices?.toSalesPriceSummary(),
                item.productId,
                item.productType,
                item.priceGroup,
                item.rating,
                item.representative,
                item.promotionText,
                item.sizes
                    ?.map {
                        it.toProductSize()
                    },
                item.representative?.flags?.toProductFlags(true, null),
                item.storeStockOnly,
                item.tags
            )
        }
    productCache.breadcrumbs = breadcrumbs
    // displayCode is the representative colour's display code, or null without a representative or
    // colour.
    productCache.displayCode = representative?.color?.displayCode
    return productCache
}

/**
 * Builds a lighter cache from a list item. Descriptions, material, alterations and similar items
 * are not set, prices go into salesPriceSummary, and only the representative SKU is stored.
 */
fun ProductItem.fromProductItem(): ProductCache {
    val productCache = ProductCache()
    // Each sub image takes the key of the first model's first modelSize entry and the first
    // product's size code, and leaves the model list null.
    productCache.subImages = images.sub
        ?.map {
            val model = it.model?.firstOrNull()
            val product = model?.products?.firstOrNull()
            // looked up but not used
            model?.modelSize?.get("universal")?.height
            model?.products?.firstOrNull()?.sizeCode
            ProductSubImage(
                it.image,
                it.video,
                model?.modelSize?.keys?.firstOrNull(),
                product?.sizeCode,
                null,
                null
            )
        }
        ?.toMutableList()
    // The rating keeps its average as a Float and its count; the third and fourth fields are fixed
    // to 0f and null.
    productCache.rating = ProductRating(
        rating.average.toFloat(),
        rating.count,
        0f,
        null
    )
    // promotionText fills both the third multi-buy field and the king-promotion condition text,
    // while the promo ids stay null.
    productCache.multiBuy = ProductMultiBuy(null, null, promotionText)
    productCache.kingPromotion = ProductKingPromotion(null, promotionText)
    productCache.flags = representative.flags?.toProductFlags(true, promotionText)
    // l1Ids is a one-element list holding l1Id.
    productCache.l1Ids = listOf(l1Id)
    productCache.salesPriceSummary = prices.toSalesPriceSummary()
    productCache.productId = productId
    productCache.priceGroup = priceGroup
    productCache.l1Id = l1Id
    productCache.name = name
    productCache.genderName = genderName
    // Main images drop model data and keep only key, image and video, so model data from sub
    // images is not repeated here.
    productCache.images = ProductListImage(
        images.main
            .map { (key, value) ->
                // looked up but not used
                value.model?.firstOrNull()?.modelSize?.get("universal")?.height
                value.model?.firstOrNull()?.products?.firstOrNull()?.sizeCode
                ProductImage(key, value.image, value.video, null, null, null, null)
            }
            .toMutableList(),
        images.chip
            .map { (key, image) -> ProductImage(key, image, null, null, null, null, null) }
            .toMutableList()
    )
    productCache.salesAvailable = representative.sales
    productCache.displayAvailable = representative.color?.display?.showFlag == true
    // Sizes and plds are converted inline with the same hidden rule as toProductSize and
    // toProductPld: hidden is the inverse of showFlag.
    productCache.sizes = sizes
        .map {
            ProductSize(
                it.code,
                it.displayCode,
                it.name,
                !it.display.showFlag
            )
        }
        .toMutableList()
    productCache.plds = plds
        .map {
            ProductPld(
                it.code,
                it.displayCode,
                it.name,
                !it.display.showFlag
            )
        }
        .toMutableList()
    // Colours are added only when productCache.colors is non-null. Unlike toProductCache, no
    // product target is set on them and isFavorite is not passed.
    productCache.colors?.addAll(
        colors.map {
            ProductColorCache(
                code = it.code,
                displayCode = it.displayCode,
                filterCode = it.filterCode,
                name = it.name,
                hidden = !it.display.showFlag
            )
        }
    )
    // 全てはまとまってないが1件だけrepresentativeを保持しておく
    if (representative != null) {
        // The representative SKU gets this cache both as its parent and as the product used for
        // its colour.
        productCache.skus?.add(representative.toProductSkuCache(productCache))
    }

    return productCache
}

/**
 * Creates a SKU cache from a representative, with no alteration group. isFavorite false is passed
 * to toProductColor, so the colour's favourite flag is always false even though productCache is
 * supplied.
 */
fun ProductRepresentative.toProductSkuCache(productCache: ProductCache): ProductSkuCache {
    val skuCache = ProductSkuCache(
        l2Id = l2Id,
        alterationsGroupId = null,
        communicationCode = communicationCode,
        color = color.toProductColor(productCache, false),
        size = size?.toProductSize(),
        pld = pld?.toProductPld(),
        salesAvailable = sales,
        displayAvailable = color.display.showFlag,
        isFavorite = false
    )
    // Only the back-reference is set here; the caller still has to add the SKU to skus.
    skuCache.product?.target = productCache
    return skuCache
}

/**
 * Returns null when the result has no images. Otherwise the main and chip maps become mutable
 * lists with only key, image and, for main images, video set.
 */
fun RecommendResult.toRecommendListImage(): ProductListImage? =
    images?.let {
        ProductListImage(
            it.main
                .mapTo(arrayListOf()) { (key, value) ->
                    ProductImage(
                        key,
                        value.image,
                        value.video,
                        null,
                        null,
                        null,
                        null
                    )
                },
            it.chip
                .mapTo(arrayListOf()) { (key, image) ->
                    ProductImage(
                        key,
                        image,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                }
        )
    }

/**
 * Null sizes give null rather than an empty list.
 */
fun RecommendResult.toRecommendSizes(): ArrayList<ProductSize>? =
    sizes?.mapTo(arrayListOf()) { ProductSize(
            it.code,
            it.displayCode,
            it.name,
            !it.display.showFlag
        ) }

/**
 * Null plds give null rather than an empty list.
 */
fun RecommendResult.toRecommendPlds(): ArrayList<ProductPld>? =
    plds?.mapTo(arrayListOf()) { ProductPld(
            it.code,
            it.displayCode,
            it.name,
            !it.display.showFlag
        ) }

/**
 * Null input gives null, and an empty list gives an empty list. Each model keeps all its modelSize
 * entries by key but only the first product's size code, so a model with products sized M and L
 * records M.
 */
fun List<ProductImageSpa.Model>?.toModels(): ArrayList<Model>? {
    return if (this == null) {
        null
    } else {
        arrayListOf<Model>().apply {
            this@toModels.forEach { model ->
                add(
                    Model(
                        model.modelSize
                            ?.map { (key, modelSizeDto) ->
                                key to ModelSize(
                                    modelSizeDto.height,
                                    modelSizeDto.bustSize,
                                    modelSizeDto.waistSize,
                                    modelSizeDto.hipSize
                                )
                            }
                            ?.toMap(),
                        ModelProduct(model.products?.firstOrNull()?.sizeCode)
                    )
                )
            }
        }
    }
}

/**
 * isFavorite is true only when the flag is true, a product is given and the product's
 * currentDisplayCode() equals this colour's displayCode. Example: a favourite request for
 * displayCode "09" on a product currently showing "09".
 */
fun ProductColorSpa.toProductColor(
    product: ProductCache? = null,
    isFavorite: Boolean = false
): ProductColor =
    ProductColor(
        code,
        displayCode,
        filterCode,
        name,
        !display.showFlag,
        isFavorite == true && product != null && product.currentDisplayCode() == displayCode
    )

fun ProductPldSpa.toProductPld(): ProductPld =
    ProductPld(
        code,
        displayCode,
        name,
        !display.showFlag
    )

fun ProductSizeSpa.toProductSize(): ProductSize =
    ProductSize(
        code,
        displayCode,
        name,
        !display.showFlag
    )

/**
 * Product flags come first, then price flags, each in source order. A price_flag's name is
 * replaced by promotionText when that text is non-empty. An explicit flagColor wins; otherwise the
 * code picks the normal or discount colour, and unknown codes get null. The list returned is the
 * one filled inside apply.
 */
fun ProductFlags.toProductFlags(
    showFlag: Boolean,
    promotionText: String?
): ArrayList<ProductFlag> =
    arrayListOf<ProductFlag>()
        .apply {
            ArrayList<ProductFlags.FlagContents>()
                .apply {
                    addAll(productFlags)
                    addAll(priceFlags)
                }
                .map { flag: ProductFlags.FlagContents ->
                    add(
                        ProductFlag(
                            flag.code,
                            flag.id,
                            if (promotionText.isNullOrEmpty() || flag.type != "price_flag")
                                flag.name
                            else
                                promotionText,
                            flag.type,
                            if (flag.flagColor != null)
                                flag.flagColor
                            else
                                when (flag.code) {
                                    FlagCode.GenderName.code,
                                    FlagCode.SalesStart.code,
                                    FlagCode.NewSku.code,
                                    FlagCode.ExtraLargeStoreOnly.code,
                                    FlagCode.LargeStoreOnly.code,
                                    FlagCode.OnlineOnly.code,
                                    FlagCode.PreSales.code,
                                    FlagCode.ComingSoon.code,
                                    FlagCode.MemberOnly.code,
                                    FlagCode.DailyLimited.code -> {
                                        FlagColor.NormalFlagColor.color
                                    }
                                    FlagCode.OnlineLimited.code,
                                    FlagCode.LimitedOffer.code,
                                    FlagCode.Discount.code,
                                    FlagCode.MultiBuy.code,
                                    FlagCode.SpecialPrice.code -> {
                                        FlagColor.DiscountFlagColor.color
                                    }
                                    FlagCode.NewPrice.code -> {
                                        FlagColor.NormalFlagColor.color
                                    }
                                    FlagCode.AppmemberLimited.code,
                                    FlagCode.ColorSizeLimitedPrice.code -> {
                                        FlagColor.DiscountFlagColor.color
                                    }
                                    else -> {
                                        null
                                    }
                                },
                            flag.detail,
                            showFlag,
                            flag.nameWording
                        )
                    )
                }
        }

/**
 * A missing price becomes 0f, and the end time is always 0L. The third field only reports whether
 * promo is present.
 */
fun ProductPriceSpa.toSalesPriceSummary(): SalesPriceSummary =
    SalesPriceSummary(currency?.code, price?.toFloat() ?: 0f, promo != null, 0L, null, false, null)

/**
 * Currency code and value prefer promo, then base, then null or 0. The end time is the
 * effectiveTime end of the first price flag with code "discount" on the representative, or 0L when
 * there is none or no representative.
 */
fun SalesPriceSummarySpa.toSalesPriceSummaryWithEnd(representative: ProductRepresentative?): SalesPriceSummary =
    SalesPriceSummary(
        promo?.currency?.code ?: base?.currency?.code,
        (promo?.value ?: base?.value ?: 0).toFloat(),
        promo != null,
        representative?.flags?.priceFlags?.firstOrNull { it.code == "discount" }?.effectiveTime?.end ?: 0L,
        null,
        false,
        null
    )

/** The detail-to-cache mapping under the name app.product.ProductCacheWriter calls. */
object ProductMapper {
    // Passes its arguments straight through to the toProductCache extension.
    fun toProductCache(
        result: ProductDetailResult,
        priceGroup: String?,
        similarProducts: SimilarProductsResult?
    ): ProductCache = result.toProductCache(priceGroup, similarProducts)
}
