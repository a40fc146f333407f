/*
 * Converts network, cache and recommendation responses into the app's business models. The
 * constructor's kind number picks one mapping for each instance. convert branches on kind, casts
 * the untyped entity to the type that branch expects and fills the model, using empty strings,
 * zeros, false or empty lists for missing fields. Helpers are shared between branches:
 * toRecommendResult serves kinds 4, 7, 8, 9 and every unlisted kind, and mapCmsItems branches on
 * the same kind, so it builds collection models under kind 1 and next-model items otherwise. An
 * entity of the wrong type for the configured kind makes the cast throw.
 */
package app.home

import app.account.presenter.FlowerType
import app.catalogue.content.FlagType
import app.data.Converter
import app.filter.model.ProductListBusinessModel
import app.product.model.BasketOrderDetailBusinessModel
import app.product.model.CollectionProductBusinessModel
import app.product.model.CollectionProductModel
import app.product.model.DefaultStyleItem2
import app.product.model.GarmentSupportBusinessModel
import app.product.model.LimitedPurchase2
import app.product.model.NextProductBusinessModel
import app.product.model.NextProductModel
import app.product.model.ProductBusinessModel
import app.product.model.ProductColor2
import app.product.model.ProductFlag2
import app.product.model.ProductImageInfo
import app.product.model.ProductPickupBusinessModel
import app.product.model.ProductPickupItem
import app.product.model.ProductPld2
import app.product.model.ProductRating2
import app.product.model.ProductSize2
import app.product.model.ProductSku
import app.product.model.ProductStyleBookBusinessModel
import app.product.model.ProductStyleHintBusinessModel
import app.product.model.UserStyleInfo
import com.quamenix.data.basket.entity.BasketResultV2
import com.quamenix.data.bodygram.entity.GarmentSupportResponse
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.CmsProductCollectionItem
import com.quamenix.data.product.entity.NextModelProduct as NextModelProductsSpa
import com.quamenix.data.product.entity.ProductDetailResult
import com.quamenix.data.product.entity.ProductFlag
import com.quamenix.data.product.entity.ProductRecommendationResult
import com.quamenix.data.product.entity.ProductResultSpa
import com.quamenix.data.product.entity.ProductStyleBookResult
import com.quamenix.data.product.entity.ProductStyleHintResult
import com.quamenix.data.product.entity.local.ProductCache

// kind selects which conversion this instance performs
class ResponseConverter(val kind: Int): Converter<Any?, Any?> {

    /**
     * The casts to List<CollectionProductModel> and List<NextProductModel> are unchecked because
     * mapCmsItems returns List<*>. They only hold because kind selects the matching branch inside
     * mapCmsItems too.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(entity: Any?): Any? {
        // Each branch assumes a specific entity type. The casts without a question mark throw on
        // null or on another type, so the caller must pair each kind with its matching response.
        return when(kind){
            // Every field falls back to an empty string or zero when any link in the chain is
            // null. For example, a missing orderSummary gives productsCount 0 and all three prices
            // 0F.
            0 -> {
                val basketObject = entity as SPAResponseT<*>
                // A null result is allowed here and leads to the all-default model built below.
                val output = basketObject.result as BasketResultV2?
                BasketOrderDetailBusinessModel(
                    output?.basketId ?: "",
                    output?.orderSummary?.productsCount ?: 0,
                    output?.orderSummary?.itemsSubtotal?.price?.currency?.code ?: "",
                    output?.orderSummary?.subtotal?.price?.value ?: 0F,
                    output?.orderSummary?.alteration?.price?.value ?: 0F,
                    output?.orderSummary?.alteration != null,
                    output?.orderSummary?.total?.price?.value ?: 0F
                )
            }
            // Only productSync.content is used. With kind 1, mapCmsItems takes its CMS branch,
            // filters the id strings and splits them into id and price group.
            1 -> {
                val basketObject = entity as SPAResponseT<*>
                val output = basketObject.result as ProductDetailResult?
                if(output?.productSync?.content != null) CollectionProductBusinessModel(mapCmsItems(output!!.productSync!!.content!!) as List<CollectionProductModel>)
                else CollectionProductBusinessModel()
            }
            // Each of the four strings falls back to an empty string when support or
            // supportedProduct is missing.
            2 -> {
                val basketObject = entity as GarmentSupportResponse
                GarmentSupportBusinessModel(
                    basketObject.support?.supportedProduct?.brandId ?: "",
                    basketObject.support?.supportedProduct?.productSku ?: "",
                    basketObject.support?.supportType ?: "",
                    basketObject.support?.sessionId ?: ""
                )
            }
            // With kind 3, mapCmsItems takes its else branch, so every element of
            // nextModelProducts must be a NextModelProduct with a non-null id.
            3 -> {
                val basketObject = entity as SPAResponseT<*>
                val output = basketObject.result as ProductDetailResult?
                if(output?.nextModelProducts != null) NextProductBusinessModel(mapCmsItems(output!!.nextModelProducts!!) as List<NextProductModel>)
                else NextProductBusinessModel()
            }
            // These kinds receive the item result itself, not a wrapped response, and a null
            // entity is accepted. Null yields an empty list, a count of 0 and a null title.
            4, 7, 8, 9 -> {
                val basketObject = entity as ProductRecommendationResult.ProductItemResult?
                toRecommendResult(basketObject)
            }
            // Reads cached product data through the cache's accessors and marks the result
            // fromCache. isValid is true only when the current millisecond time minus C() is under
            // 3,600,000.
            5 -> {
                val basketObject = entity as ProductCache
                // cached product data stays valid for one hour
                val isValid = System.currentTimeMillis() - basketObject.C() < 3600000
                // Keyed by colorDisplayCode. When two entries share a code, the later one
                // overwrites the earlier, so each color keeps one main image.
                val productImageItems = mutableMapOf<String, ProductImageInfo>()

                // Only entries with both a display code and a url are kept, which makes the !!
                // below safe from null. The fifth argument is true for these main images.
                basketObject.p()?.main?.let {
                    it
                        .filter { d -> d.colorDisplayCode != null && d.url != null }
                        .forEach { f->
                            productImageItems[f.colorDisplayCode!!] = ProductImageInfo(f.url!!, "", null, null, true, null, null)
                        }
                }

                // Detail images keep their order and pass false as the fifth argument. Entries
                // without a url are dropped, and a null list becomes empty.
                val productDetailInfoList = basketObject.N()
                    ?.filter { f -> f.url != null }
                    ?.map { m -> ProductImageInfo(m.url!!, "", null, null, false, null, null) } ?: emptyList()

                // Maps color display code to a chip image url, with the same filtering and
                // overwrite-on-duplicate rule as the main images.
                val productChipImage = mutableMapOf<String, String>()

                basketObject.p()?.chip
                    ?.filter { d -> d.colorDisplayCode != null && d.url != null }
                    ?.forEach { f-> productChipImage[f.colorDisplayCode!!] = f.url!! }

                // return exits convert directly with this model; the other branches yield their
                // value as the result of the when expression.
                return ProductBusinessModel(
                    isValid,
                    basketObject.m(),
                    null,
                    images = productImageItems,
                    detailImages = productDetailInfoList,
                    chipImages = productChipImage,
                    multiSwatch = basketObject.t(),
                    promotionTitle = basketObject.j(),
                    flowerBgPath = basketObject.y(),
                    flowerType = FlowerType.fromType(basketObject.z()),
                    skus = (basketObject.skus ?: emptyList()).map { sku ->
                        ProductSku(
                            id = sku.i(),
                            currency = sku.m()?.currency ?: "",
                            color = sku.d()?.let { color ->
                                ProductColor2(
                                    color.code ?: "",
                                    color.displayCode,
                                    color.filterCode,
                                    color.name,
                                    false,
                                    color.hidden
                                )
                            },
                            size = sku.q()?.let { size ->
                                ProductSize2(
                                    id = size.code,
                                    displayableName = size.displayCode,
                                    name = size.name,
                                    hidden = size.hidden
                                )
                            },
                            flags = (sku.g() ?: emptyList()).map { flag ->
                                toFlagItem(flag)
                            },
                            status = sku.r(),
                            normalPrice = sku.m()?.price ?: 0.0,
                            promoPrice = sku.m()?.price,
                            pld = sku.l()?.let { pld ->
                                ProductPld2(
                                    id = pld.code,
                                    displayableName = pld.displayCode,
                                    name = pld.name,
                                    hidden = pld.hidden
                                )
                            },
                            restockDue = sku.o(),
                            lowStock = sku.e(),
                            inventoryInfoUrgency = sku.w(),
                            limitedPurchase = sku.j()?.let { limitedPurchase ->
                                LimitedPurchase2(
                                    limitedPurchase.quantity,
                                    limitedPurchase.description,
                                    null,
                                    emptyList()
                                )
                            },
                            isAdultOnly = sku.p() ?: false,
                            isPromotion = sku.m()?.discountFlag?: false,
                            secondaryDisplayPrice = sku.m()?.dualDisplayOriginalPrice?.displayedPrice(),
                            secondaryCurrency = sku.m()?.dualDisplayOriginalPrice?.displayedCurrency(),
                        )
                    },
                    description = basketObject.e(),
                    journeyIcon = basketObject.I(),
                    articleNo = basketObject.q() ?: "",
                    name = basketObject.g() ?: "",
                    composition = basketObject.r()?.composition,
                    colors = basketObject.colors?.map {
                        // A null a() becomes an empty string and a null i() becomes false. The
                        // other fields pass through unchanged, including nulls.
                        ProductColor2(
                            it.a() ?: "",
                            it.b(),
                            it.c(),
                            it.f(),
                            it.i() ?: false,
                            it.d(),
                        )
                    },
                    sizeCharts = basketObject.D(),
                    sizes = basketObject.M()?.map {
                        // Sizes are mapped field for field. A null size list stays null rather
                        // than becoming empty.
                        ProductSize2(
                            id = it.code,
                            displayableName = it.displayCode,
                            name = it.name,
                            hidden = it.hidden
                        )
                    },
                    modelSize = basketObject.K(),
                    modelHeight = basketObject.L(),
                    rating = basketObject.B()?.let { r ->
                        ProductRating2(
                            average = r.average,
                            count = r.count?: 0,
                            fit = r.fit,
                            oneStarCount = r.rateCount?.one?: 0,
                            twoStarCount = r.rateCount?.two?: 0,
                            threeStarCount = r.rateCount?.three?: 0,
                            fourStarCount = r.rateCount?.four?: 0,
                            fiveStarCount = r.rateCount?.five?: 0
                        )
                    },
                    careInstruction = basketObject.r()?.careInstruction,
                    representativeFlags = basketObject.i()?.map {
                        // Representative flags go through the same toFlagItem mapping as sku
                        // flags, so both get their color resource from the flag type.
                        toFlagItem(it)
                    },
                    pldItems = basketObject.v()?.map {
                        // A null v() leaves pldItems null. Each entry copies code, displayCode,
                        // name and hidden.
                        ProductPld2(
                            id = it.code,
                            displayableName = it.displayCode,
                            name = it.name,
                            hidden = it.hidden
                        )
                    },
                    relatedItems = emptyList(),
                    canReserve = basketObject.F(),
                    price = basketObject.x()?.price,
                    currency = basketObject.x()?.currency,
                    secondaryPrice = basketObject.x()?.dualDisplayOriginPrice?.displayedPrice(),
                    secondaryCurrency = basketObject.x()?.dualDisplayOriginPrice?.displayedCurrency(),
                    fromCache = true,
                )
            }
            // All pickup items go into a single list under one map key. A null items list yields
            // an empty list under that key.
            6 -> {
                val basketObject = entity as ProductResultSpa
                ProductPickupBusinessModel(
                    pickupItems = mapOf(""
                            to (
                            basketObject.items?.map {
                        // The image is the first value of the main image map, or null when that
                        // map is empty. normalPrice converts the base price value to Float and is
                        // null without a base price.
                        ProductPickupItem(
                            productName = it.name,
                            productImageUrl = it.images.main.values.firstOrNull()?.image,
                            priceCurrencyCode = it.prices.base?.currency?.code,
                            normalPrice = it.prices.base?.let { f -> f.value.toFloat() },
                            productId = it.productId,
                            flags = it.representative.flags.priceFlags.map { flag->
                                ProductFlag2(
                                    id = flag.id,
                                    code = flag.code,
                                    name = flag.name,
                                    type = "price_flag",
                                    colorRes = FlagType.colorResForKey(flag.flagColor),
                                    representative = true
                                )
                            },
                            promotionTitle = it.prices.promo != null,
                            categoryId = it.l1Id,
                            colorCode = it.colors.find { f -> f.displayCode == it.representative.color.displayCode }?.code,
                            subCategoryId = it.representative.l2Id
                        )
                    }
                        ?: emptyList())
                            )
                )
            }
            // Style image urls are passed through toAbsoluteUrl, so protocol-relative paths gain
            // an https scheme.
            10 -> {
                val basketObject = entity as ProductStyleBookResult
                ProductStyleBookBusinessModel(
                    items = basketObject.defaultStyles.map {m ->
                        DefaultStyleItem2(
                            styleId = m.styleId,
                            imageUrl = toAbsoluteUrl(m.imageUrl)
                        )
                    }
                )
            }
            // Each user style's userInfo is copied with three changes: the image made absolute,
            // height taken from the style's modelHeight, and a blank size shown as "-".
            11 -> {
                val basketObject = entity as ProductStyleHintResult

                ProductStyleHintBusinessModel(
                    items = basketObject.userStyles.map { userStyle ->
                        UserStyleInfo(
                            styleId = userStyle.styleId,
                            imageUrl = toAbsoluteUrl(userStyle.imageUrl),
                            userInfo = userStyle.userInfo.copy(
                                image = toAbsoluteUrl(userStyle.userInfo.image),
                                height = userStyle.modelHeight,
                                size = if(userStyle.userInfo.size.isNotBlank()) userStyle.userInfo.size else "-"
                            )
                        )
                    }
                )
            }
            else -> {
                // Any kind not listed above lands here. It expects a wrapped recommendation
                // response and uses only its topSeller scheme. A null result or scheme gives the
                // empty list model.
                val basketObject = entity as SPAResponseT<*>
                toRecommendResult((basketObject.result as ProductRecommendationResult?)?.schemes?.topSeller)
            }
        }
    }

    // Protocol-relative URLs get an https scheme
    fun toAbsoluteUrl(urlString: String): String {
        // A value starting with two slashes gets "https:" in front. Any other value, including one
        // that already has a scheme or an empty string, is returned unchanged.
        return if(urlString.startsWith("//")) "https:$urlString" else urlString
    }

    /**
     * Shared by kinds 4, 7, 8, 9 and the fallback branch. totalCount is the raw item count before
     * mapRecommendResults, so it counts items even if the mapping returns fewer. The fourth
     * constructor argument is always null.
     */
    fun toRecommendResult(output: ProductRecommendationResult.ProductItemResult?): ProductListBusinessModel{
        return ProductListBusinessModel(
            unfilteredItems = mapRecommendResults(output?.items?: emptyList()),
            totalCount = output?.items?.size?: 0,
            title = output?.title,
            null
        )
    }

    /**
     * Copies a product flag into the business flag model. The color resource is looked up from the
     * flag's type, so flags of the same type share a color.
     */
    fun toFlagItem(it: ProductFlag) =
        ProductFlag2(
            id = it.id,
            code = it.code,
            name = it.name,
            type = it.type,
            colorRes = FlagType.colorResForType(it.type),
            description = it.description,
            representative = it.representative,
            nameWording = it.nameWording,
        )

    /**
     * The branch depends on this instance's kind, not on the input. Callers must invoke it with
     * the kind whose element type matches the list, or the cast or filter will not produce the
     * expected models.
     */
    fun mapCmsItems(input: List<*>): List<*> {
        return when(kind){
            // indexOf and lastIndexOf differ only when there are two or more dashes. "123-456-78"
            // has dashes at 3 and 7, so it is kept with id "123-456" and priceGroup "78". "123-78"
            // has one dash and is dropped, and so is a string with none, since both calls return
            // -1.
            1 -> {
                // ids look like "<productId>-<code>"; only entries with at least two dashes are kept
                input.filterIsInstance<CmsProductCollectionItem>()
                    .fold(mutableListOf<CollectionProductModel>()){ acc, productCollectionItem ->
                        acc.addAll(productCollectionItem.productIds?.default
                            ?.filter { f-> f.indexOf("-") != f.lastIndexOf("-") }
                            ?.map { m->
                                CollectionProductModel(
                                    id = m.substring(0, m.lastIndexOf("-")),
                                    priceGroup = m.substring(m.lastIndexOf("-") + 1)
                                )
                            } ?: emptyList())
                        // Returning the same list lets the fold collect every item's models in
                        // order. Items whose productIds or default list is null add nothing.
                        acc
                    }
            }
            else -> {
                // Every element is cast to NextModelProduct, so any other type throws. A null id
                // makes !! throw, while priceGroup may be null.
                input.map {
                    val spa = it as NextModelProductsSpa
                    NextProductModel(
                        spa.id!!,
                        spa.priceGroup
                    )
                }
            }
        }
    }
}
