/*
 * Turns a cached product record into the business model the product screens use, copying most
 * fields across and filling empty strings, empty lists, zero or false where the cache holds nulls.
 * convert does all the work: it builds the image, color, size, rating, alteration, promotion and
 * related-product pieces, then hands each one to the ProductBusinessModel constructor. SKU entries
 * go through toSkuItem and flags through toFlagItem. Image captions come from getModelSizeLabel
 * and getWearingSizeLabel, which both turn size codes into names with the shared getSizeName
 * lookup. The mapper keeps no state between calls beyond its two injected dependencies, so calls
 * need no particular order.
 */
package app.home

import app.account.presenter.FlowerType
import app.account.presenter.StringResources
import app.catalogue.content.FlagType
import app.config.AppStateBase
import app.data.Converter
import app.product.model.CollectionProductModel
import app.product.model.ProductAlteration2
import app.product.model.ProductAlterationMethod2
import app.product.model.ProductAlterationPrice2
import app.product.model.ProductAlterationRebate2
import app.product.model.ProductBusinessModel
import app.product.model.ProductColor2
import app.product.model.ProductFlag2
import app.product.model.ProductImageInfo
import app.product.model.ProductKingPromotion2
import app.product.model.ProductMultiBuy2
import app.product.model.ProductPld2
import app.product.model.ProductRating2
import app.product.model.ProductSize2
import app.product.model.ProductSku
import app.product.model.SimilarProductBusinessModel
import app.product.model.SimilarProductItem2
import app.product.model.LimitedPurchase2
import app.product.model.NextProductModel
import app.product.model.ViewingProductModel
import com.quamenix.data.product.entity.Model
import com.quamenix.data.product.entity.ProductColor
import com.quamenix.data.product.entity.ProductFlag
import com.quamenix.data.product.entity.ProductSize
import com.quamenix.data.product.entity.ProductTag
import com.quamenix.data.product.entity.local.ProductCache
import com.quamenix.data.product.entity.local.ProductSkuCache
import com.dorritor.ja.catalogue.ext.stringOrNull
import com.dorritor.kr.catalogue.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Implements Converter from the cache entity to ProductBusinessModel. The flag source only decides
 * whether model size labels are built, and the string source formats every size label text.
 */
class ProductCacheMapper(
    private val featureFlagsConfiguration: AppStateBase,
    private val resourceProvider: StringResources,
) : Converter<ProductCache, ProductBusinessModel> {

    /**
     * Holds getSizeName, which uses no instance state, so both label builders share one lookup.
     */
    companion object {

        /**
         * Returns the name of the first size whose code equals sizeCode, passed through
         * stringOrNull. It falls back to "-" when the list is null, nothing matches, or the result
         * is null. A null sizeCode matches only a size whose code is also null.
         */
        private fun getSizeName(sizeCode: String?, sizeList: List<ProductSize>?): String {
            return sizeList?.find {
                it.code == sizeCode
            }?.name?.stringOrNull() ?: "-"
        }
    }

    /**
     * Reads the clock once to judge freshness. A record stamped 30 minutes ago gives 1800000 ms,
     * under the 3600000 ms limit, so inProductCacheData is true. A timestamp later than now gives
     * a negative difference and also counts as fresh. The rest only reshapes raw, so two calls
     * with the same record differ at most in that flag.
     */
    override fun convert(raw: ProductCache): ProductBusinessModel {
        // cached data younger than one hour counts as present
        val isInProductCache = System.currentTimeMillis() - raw.timestamp < 3600000L

        val collectionCode = raw.collectionCode
        val l2Id = raw.color?.l2Id
        // Picks the first SKU whose l2Code equals the selected color's l2Id. When the record has
        // no color, l2Id is null and only a SKU with a null l2Code can match; with no match the
        // result stays null.
        val selectedSkuItem = raw.skus
            ?.firstOrNull { it.l2Code == l2Id }
            ?.let { toSkuItem(it) }

        val productImageMain = raw.images?.main ?: emptyList()
        val productSizeList = raw.sizes

        // Keys main images by color display code, skipping any without a code or URL, so the !!
        // below never sees null. If two images share a code, associateBy keeps the later one. The
        // model size label is built only when the flag source enables it, while the wearing label
        // is always attempted.
        val colorSwatchMap = productImageMain
            .filter { it.colorDisplayCode != null && it.url != null }
            .associateBy(
                keySelector = { it.colorDisplayCode!! },
                valueTransform = {
                    ProductImageInfo(
                        url = it.url ?: "",
                        videoUrl = it.videoUrl ?: "",
                        modelSizeLabel = if (featureFlagsConfiguration.isModelSizeLabelEnabled()) getModelSizeLabel(
                            it.model,
                            productSizeList
                        ) else null,
                        wearingSizeLabel = getWearingSizeLabel(it.model, productSizeList),
                        isMainImage = true,
                        model = it.model,
                        inGuideLink = it.showProductsInImageLink,
                    )
                }
            )

        // Builds the slider list from listImages with the same label rules as the main images but
        // with isMainImage false. A null list gives an empty one.
        val productImageList = raw.listImages?.map {
            ProductImageInfo(
                url = it.url ?: "",
                videoUrl = it.videoUrl ?: "",
                modelSizeLabel = if (featureFlagsConfiguration.isModelSizeLabelEnabled())
                    getModelSizeLabel(it.model, productSizeList)
                else null,
                wearingSizeLabel = getWearingSizeLabel(it.model, productSizeList),
                isMainImage = false,
                model = it.model,
                inGuideLink = it.showProductsInImageLink,
            )
        } ?: emptyList()
        // Turns chip images into a display code to URL map under the same filter, so both !! calls
        // see non-null values. A missing images or chip list gives an empty map.
        val colorSwatchBase64Map = raw.images?.chip
            ?.filter { it.colorDisplayCode != null && it.url != null }
            ?.associateBy(
                keySelector = { it.colorDisplayCode!! },
                valueTransform = { it.url!! }
            ) ?: emptyMap()

        val displayDeliveryType = raw.productName
        val displayBDR = raw.sizeGroup
        val displayLeftItems = raw.productId
        val displayDeliveryTypePM = FlowerType.fromType(raw.deliveryTypePM)
        // Converts every SKU here, apart from the single selected one above, so toSkuItem runs
        // twice for the selected SKU.
        val sizeList = raw.skus?.map { toSkuItem(it) } ?: emptyList()
        val offerId = raw.offerId
        val disclaimerMessage = raw.disclaimerMessage
        // The disclaimer key and default message default to "", while disclaimerMessage itself
        // stays nullable.
        val disclaimerKey = raw.disclaimerKey ?: ""
        val disclaimerDefaultMessage = raw.disclaimerDefaultMessage ?: ""
        val materialComposition = raw.material?.composition
        // Drops only colors whose isHide is true: takeIf keeps true, and the elvis turns both
        // false and null into false, so a color with isHide null stays. Its l2Code becomes the id,
        // or "" when missing.
        val colorList = raw.colors?.filterNot {
            it.isHide?.takeIf { it }
            ?: false
        }?.map {
            ProductColor2(
                id = it.l2Code ?: "",
                name = it.name,
                displayCode = it.displayCode,
                showFlag = it.showFlag ?: false,
                filterCode = it.filterCode,
                hidden = it.isHide,
            )
        } ?: emptyList()
        val selectedColorDisplayCode = raw.color?.color?.displayCode
        // Unlike most lists here, sizes stays null when the cache has none, and sizeStock receives
        // that null.
        val sizes = raw.sizes?.map {
            ProductSize2(
                code = it.code,
                displayCode = it.displayCode,
                name = it.name,
                hidden = it.hidden,
            )
        }
        val itemIndicator = raw.itemIndicator
        val pcSellable = raw.pcSellable
        // Rating stays null when the cache has none. Otherwise missing counts become 0, while
        // average and fit pass through unchanged; a record with only a five-star count of 3 yields
        // rate5 3 and rate1 to rate4 0.
        val scoreObj = raw.rating?.let {
            val rateCount = it.rateCount
            val average = it.average
            val count = it.count ?: 0
            val fit = it.fit
            val rate1 = rateCount?.one ?: 0
            val rate2 = rateCount?.two ?: 0
            val rate3 = rateCount?.three ?: 0
            val rate4 = rateCount?.four ?: 0
            val rate5 = rateCount?.five ?: 0
            ProductRating2(
                average = average,
                count = count,
                fit = fit,
                rate1 = rate1,
                rate2 = rate2,
                rate3 = rate3,
                rate4 = rate4,
                rate5 = rate5,
            )
        }
        val materialCareInstruction = raw.material?.careInstruction
        // Flags and PLD codes stay null when absent, unlike SKU flags in toSkuItem, which default
        // to an empty list.
        val modelCodes = raw.flags?.map { toFlagItem(it) }
        val pldCodeList = raw.pldCodeList?.map {
            ProductPld2(
                code = it.code,
                displayCode = it.displayCode,
                name = it.name,
                hidden = it.hidden,
            )
        }
        val isPlu = raw.isPlu
        // Each alteration entry keeps its map key and becomes a ProductAlteration2 with blank or
        // false defaults. Methods and lengths default to empty lists, and a missing price stays
        // null.
        val productAlterationMethodMap = raw.alterations?.mapValues { item ->
            item.value.run {
                // English symbols force a dot as decimal separator whatever the device locale, and
                // the pattern keeps at most one fraction digit: lengths 30.0, 30.5 and 30.26
                // format as "30", "30.5" and "30.3". One formatter is made per alteration entry
                // and shared by all its methods.
                val decimalFormat = DecimalFormat(
                    "0.#",
                    DecimalFormatSymbols(Locale.ENGLISH)
                )

                ProductAlteration2(
                    id = groupId ?: "",
                    positionName = positionName ?: "",
                    unit = unit ?: "",
                    alterationRequired = alterationRequired ?: false,
                    methodList = methods?.map { method ->
                        method.run {
                            ProductAlterationMethod2(
                                id = id ?: 0,
                                name = name ?: "",
                                plu = plu ?: "",
                                price = price?.run {
                                    // Converts the price value to Float, using 0f and "" when the
                                    // value or currency is missing. Rebate info is built only when
                                    // the cache has it.
                                    ProductAlterationPrice2(
                                        currencyCode = currency?.code ?: "",
                                        priceValue = value?.toFloat() ?: 0f,
                                        rebateInfo = rebateInfo?.run {
                                            ProductAlterationRebate2(
                                                rebateThreshold = rebateThreshold!!.toFloat(),
                                                priceWithRebate = priceWithRebate!!.toFloat(),
                                            )
                                        }
                                    )
                                },
                                lengths = lengths?.map { length ->
                                    decimalFormat.format(length.toFloat())
                                } ?:emptyList()
                            )
                        }
                    } ?: emptyList(),
                )
            }
        } ?: emptyMap()
        // Price fields come from res. The reason price and currency are read through
        // displayedPrice and displayedCurrency of dualDisplayOriginPrice, and stay null when that
        // part is missing.
        val price = raw.res?.price
        val currencyCode = raw.res?.currency
        val reasonPrice = raw.res?.dualDisplayOriginPrice?.displayedPrice()
        val reasonCurrencyCode = raw.res?.dualDisplayOriginPrice?.displayedCurrency()
        // The multi-buy and promotion blocks stay null when absent, but once present every string
        // field falls back to "".
        val multiBuyInfo = raw.multiBuy?.run {
            ProductMultiBuy2(
                promoId = promoId ?: "",
                listPageUrl = listPageUrl ?: "",
                description = description ?: "",
            )
        }
        val kingPromotionInfo = raw.kingPromotion?.run {
            ProductKingPromotion2(
                promoId = promoId ?: "",
                description = description ?: "",
            )
        }
        val pid = raw.pid
        val isOnlineLimited = raw.isOnlineLimited
        // Next and related products keep only id, defaulting to "", and priceGroup. Either becomes
        // an empty list when the cache has none.
        val nextProduct = raw.nextProducts?.map {
            NextProductModel(
                id = it.id ?: "",
                priceGroup = it.priceGroup
            )
        } ?: emptyList()
        val relatedProducts = raw.relatedProducts?.map {
            CollectionProductModel(
                id = it.id ?: "",
                priceGroup = it.priceGroup
            )
        } ?: emptyList()
        // Stays null when the cache has no similar products. Otherwise it pairs a view of the
        // current product with one item per similar product, in cache order, even when that list
        // is empty.
        val similarProduct = raw.similarProducts?.let { similarProducts ->
            val similarProductList = buildList<SimilarProductItem2> {
                for (similarProduct in similarProducts) {
                    // Looks up the image in colors.main by the similar product's own selected
                    // display code, only when that code is non-null. A missing map or key leaves
                    // imageUrl null.
                    val selectedImage =
                        similarProduct.takeIf {
                            it.color?.color?.displayCode != null
                        }?.colors?.main?.get(
                            similarProduct.color?.color?.displayCode
                        )

                    // The color list passes the inverse of display.showFlag as the fifth
                    // constructor argument and false as the sixth. Sizes keep only entries whose
                    // hidden is exactly false, so a size with null hidden is dropped.
                    add(
                        SimilarProductItem2(
                            productId = similarProduct.productId,
                            priceGroup = similarProduct.priceGroup,
                            collectionCode = similarProduct.collectionCode,
                            l2Id = similarProduct.color?.l2Id,
                            imageUrl = selectedImage?.image,
                            colors = similarProduct.colors,
                            colorList = similarProduct.colorList?.map { color ->
                                ProductColor(
                                    color.code,
                                    color.displayCode,
                                    color.filterCode,
                                    color.name,
                                    !color.display.showFlag,
                                    false,
                                )
                            },
                            colorPickerName = similarProduct.color?.color?.displayCode,
                            sizeGroup = similarProduct.sizeGroup,
                            price = similarProduct.price,
                            sizeList = similarProduct.sizeList?.filter { it.hidden == false },
                            productName = similarProduct.productName,
                            categoryName = similarProduct.categoryName,
                            flags = similarProduct.flags?.map {
                                // Uses the same flag mapping as toFlagItem, written out inline.
                                ProductFlag2(
                                    id = it.id,
                                    code = it.code,
                                    name = it.name,
                                    type = it.type,
                                    colorRes = FlagType.colorResForKey(it.flagColor),
                                    description = it.description,
                                    representative = it.representative,
                                    nameWording = it.nameWording
                                )
                            },
                            preSaleCode = similarProduct.preSaleCode,
                        )
                    )
                }
            }

            // Collects one color for each SKU that has one, in SKU order, so SKUs sharing a color
            // add repeated entries. hidden is inverted, and a null hidden stays null.
            val allColorList = mutableListOf<ProductColor>()
            raw.skus?.forEach {
                it.color?.let { color ->
                    allColorList.add(
                        ProductColor(
                            color.code,
                            color.displayCode,
                            color.filterCode,
                            color.name,
                            color.hidden?.let { hidden -> !hidden },
                            false,
                        )
                    )
                }
            }

            // Describes the current product. Its selected image is the URL of the first main image
            // whose display code equals selectedColorMapAllImage, or null when that value is null
            // or no image matches.
            SimilarProductBusinessModel(
                ViewingProductModel(
                    productId = raw.productId,
                    l2Code = raw.color?.l2Id,
                    collectionCode = raw.collectionCode,
                    selectedImage = raw.selectedColorMapAllImage?.let { selectedCode ->
                        raw.images?.main?.firstOrNull { it.colorDisplayCode == selectedCode }?.url
                    },
                    defaultImage = raw.images,
                    colorList = allColorList,
                    selectedColorPickerName = raw.selectedColorMapAllImage,
                    sizeGroup = raw.sizeGroup,
                    price = raw.res,
                    sizeList = raw.sizes?.filter { it.hidden == false },
                    productName = raw.productName,
                    flags = raw.flags?.map {
                        ProductFlag2(
                            id = it.id,
                            code = it.code,
                            name = it.name,
                            type = it.type,
                            colorRes = FlagType.colorResForKey(it.flagColor),
                            description = it.description,
                            representative = it.representative,
                            nameWording = it.nameWording
                        )
                    },
                    preSaleCode = raw.preSaleCodes?.map {
                        // Turns the current product's presale codes into ProductTag values in the
                        // same order.
                        ProductTag(
                            it.id,
                            it.tag,
                            it.tagName,
                            it.url,
                            it.isLink,
                        )
                    }
                ),
                similarProductList
            )
        }

        // Assembles the result. Nullable pieces such as sizes, rating, flags and similarProducts
        // pass through as null, while lists built with a fallback arrive empty.
        return ProductBusinessModel(
            inProductCacheData = isInProductCache,
            prod002ProdSvrDay = collectionCode,
            selectedSkuItem = selectedSkuItem,
            colorSwatchMap = colorSwatchMap,
            sliderImageList = productImageList,
            colorSwatchBase64Map = colorSwatchBase64Map,
            displayDeliveryType = displayDeliveryType,
            displayBDR = displayBDR,
            displayLeftItems = displayLeftItems,
            displayDeliveryTypePM = displayDeliveryTypePM,
            sizeList = sizeList,
            offerId = offerId,
            disclaimerMessage = disclaimerMessage,
            disclaimerKey = disclaimerKey,
            disclaimerDefaultMessage = disclaimerDefaultMessage,
            materialComposition = materialComposition,
            colorList = colorList,
            selectedColorDisplayCode = selectedColorDisplayCode,
            sizeStock = sizes,
            itemIndicator = itemIndicator,
            pcSellable = pcSellable,
            rating = scoreObj,
            careInstruction = materialCareInstruction,
            modelCodes = modelCodes,
            pldCodeList = pldCodeList,
            preSaleCode = emptyList(),
            isPlu = isPlu,
            productAlterationMethodMap = productAlterationMethodMap,
            priceValues = price,
            currencyCode = currencyCode,
            reasonPrice = reasonPrice,
            reasonCurrencyCode = reasonCurrencyCode,
            multiBuyItem = multiBuyInfo,
            kingPromotionInfo = kingPromotionInfo,
            pid = pid,
            isOnlineLimited = isOnlineLimited,
            nextProductList = nextProduct,
            relatedProductList = relatedProducts,
            similarProducts = similarProduct,
            breadcrumbs = raw.breadcrumbs
        )
    }

    /**
     * Collects each model's "universal" modelSize entry, dropping models without one. Exactly one
     * entry gives label01 with its height and the size name of the first model's product size
     * code, even when that first model is not the one holding the entry. Two or more entries give
     * label02 with the first two heights only. None gives null, and a missing height shows as "-".
     */
    private fun getModelSizeLabel(
        productModel: List<Model>?,
        sizeList: List<ProductSize>?,
    ): String? {
        return (productModel?.mapNotNull {
            it.modelSize?.get("universal")
        } ?: emptyList())
            .takeIf {
                it.size == 1
            }?.let {
                resourceProvider.format(
                    id = R.string.text_model_size_label01,
                    args = *arrayOf(
                        it[0].height?.stringOrNull() ?: "-",
                        getSizeName(productModel?.firstOrNull()?.products?.sizeCode, sizeList)
                    )
                )
            }
            ?: (productModel?.mapNotNull {
                it.modelSize?.get("universal")
            } ?: emptyList())
                .takeIf { it.size >= 2 }
                ?.let {
                    resourceProvider.format(
                        id = R.string.text_model_size_label02,
                        args = *arrayOf(
                            it[0].height?.stringOrNull() ?: "-",
                            it[1].height?.stringOrNull() ?: "-",
                        )
                    )
                }
    }

    /**
     * Needs at least two models that have products. It then fills label02 with the size names of
     * the first two, each resolved through getSizeName, so an unknown code shows "-". With zero or
     * one such model the result is null, so single-model images get no wearing label.
     */
    private fun getWearingSizeLabel(
        productModel: List<Model>?,
        sizeList: List<ProductSize>?,
    ): String? {
        return (productModel?.mapNotNull {
            it.products
        } ?: emptyList())
            .takeIf { it.size >= 2 }
            ?.let {
                resourceProvider.format(
                    id = R.string.text_wearing_size_code02,
                    args = *arrayOf(
                        getSizeName(it[0].sizeCode, sizeList),
                        getSizeName(it[1].sizeCode, sizeList),
                    )
                )
            }
    }

    /**
     * Copies flag fields one to one; only flagColor is transformed, into a color resource through
     * FlagType.colorResForKey.
     */
    private fun toFlagItem(raw: ProductFlag): ProductFlag2 {
        return ProductFlag2(
            id = raw.id,
            code = raw.code,
            name = raw.name,
            type = raw.type,
            colorRes = FlagType.colorResForKey(raw.flagColor),
            description = raw.description,
            representative = raw.representative,
            nameWording = raw.nameWording
        )
    }

    /**
     * Converts one cached SKU, choosing defaults field by field: currency "" when missing,
     * isSellable true, and viewMore and discountFlag false.
     */
    private fun toSkuItem(raw: ProductSkuCache): ProductSku {
        val currencyCode = raw.prices?.currency ?: ""
        // The SKU color always gets showFlag false and uses the color code as its id, unlike the
        // product color list, which uses l2Code.
        val productColor = raw.color?.let {
            ProductColor2(
                id = it.code ?: "",
                name = it.name,
                displayCode = it.displayCode,
                showFlag = false,
                filterCode = it.filterCode,
                hidden = it.hidden
            )
        }
        val l2Code = raw.l2Code
        val l2Id = raw.l2Id
        val tDisplayCode = raw.tDisplayCode
        // price and originPrice read the same source value, but only price has a default. A SKU
        // without prices gives price 0.0 and originPrice null, so only originPrice shows that the
        // price was missing.
        val price = raw.prices?.price ?: 0.0
        val originPrice = raw.prices?.price
        val productSize = raw.size?.let {
            ProductSize2(
                code = it.code,
                displayCode = it.displayCode,
                name = it.name,
                hidden = it.hidden
            )
        }
        val flags = raw.flags?.map { toFlagItem(it) } ?: emptyList()
        val pld = raw.pld?.let {
            ProductPld2(
                code = it.code,
                displayCode = it.displayCode,
                name = it.name,
                hidden = it.hidden
            )
        }
        val preSaleText = raw.preSaleText
        val defaultFlag = raw.defaultFlag
        val isBackOrder = raw.isBackOrder
        val viewMore = raw.viewMore ?: false
        // Limited purchase info stays null when absent; inside it only descriptionArgs gets a
        // default, an empty list.
        val limitedPurchase = raw.isLimitedPurchase?.let {
            val description = it.description
            val descriptionArgs = it.descriptionArgs ?: emptyList()
            LimitedPurchase2(
                quantity = it.quantity,
                description = description,
                descriptionKind = it.descriptionKind,
                descriptionArgs = descriptionArgs,
            )
        }
        // A SKU with no sellable flag counts as sellable.
        val isSellable = raw.isSellable ?: true
        val discountFlag = raw.prices?.discountFlag ?: false
        val isStoreOnly = raw.isStoreOnly
        val reasonPrice = raw.prices?.dualDisplayOriginalPrice?.displayedPrice()
        val reasonCurrencyCode = raw.prices?.dualDisplayOriginalPrice?.displayedCurrency()
        val error = raw.error
        return ProductSku(
            currencyCode = currencyCode,
            color = productColor,
            l2Code = l2Code,
            l2Id = l2Id,
            tDisplayCode = tDisplayCode,
            price = price,
            originPrice = originPrice,
            size = productSize,
            flags = flags,
            pld = pld,
            preSaleText = preSaleText,
            defaultFlag = defaultFlag,
            isBackOrder = isBackOrder,
            viewMore = viewMore,
            isLimitedPurchase = limitedPurchase,
            isSellable = isSellable,
            discountFlag = discountFlag,
            isStoreOnly = isStoreOnly,
            reasonPrice = reasonPrice,
            reasonCurrencyCode = reasonCurrencyCode,
            error = error
        )
    }
}
