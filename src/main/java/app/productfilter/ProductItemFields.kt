package app.productfilter

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract
import app.product.model.ProductFlag2

/**
 * The product search answers may leave ids, codes and names out; a missing one counts as empty.
 */
@OptIn(ExperimentalContracts::class)
internal fun String?.isNotEmpty(): Boolean {
    contract { returns(true) implies (this@isNotEmpty != null) }
    return this != null && this.length > 0
}

/** A size of a listed product; a missing code or name becomes empty. */
internal fun Size(code: String?, name: String?): app.filter.model.Size =
    app.filter.model.Size(code.orEmpty(), name.orEmpty())

/**
 * A listed product of a store ranking, under the names ProductRankingMapper passes. Missing ids
 * and colour codes become empty; the item starts as no favourite.
 */
internal fun Item(
    displayCode: String?,
    colorCode: String?,
    url: String?,
    name: String?,
    _isDiscounted: Boolean,
    currencyCode: String?,
    price: Float,
    productId: String?,
    parentCategoryId: String?,
    categoryId: String?,
    colors: List<String>,
    fitName: String?,
    flags: List<ProductFlag2>?,
    sizes: List<app.filter.model.Size>?,
    rate: Float?,
    ratingCount: Int?,
    priceGroup: String?,
    isStoreStockOnly: Boolean?
): app.filter.model.Item = app.filter.model.Item(
    name = name,
    price = price,
    discounted = _isDiscounted,
    currency = currencyCode,
    imageUrl = url,
    productId = productId.orEmpty(),
    l1id = parentCategoryId.orEmpty(),
    repL2Id = categoryId,
    colorChip = colors,
    gender = fitName,
    repColorDisplayCode = displayCode.orEmpty(),
    repColorCode = colorCode.orEmpty(),
    flags = flags,
    sizes = sizes,
    rateAverage = rate,
    rateCount = ratingCount,
    priceGroupSequence = priceGroup,
    storeStockOnly = isStoreStockOnly
)

/**
 * A listed product of a product search, under the names ProductSearchResultMapper passes. Missing
 * ids and colour codes become empty; the item starts as no favourite.
 */
internal fun Item(
    name: String?,
    price: Float,
    isPriceCampaign: Boolean,
    currencyCode: String?,
    imageUrl: String?,
    productCode: String?,
    l1Id: String?,
    l2Id: String?,
    swatchImagesUrl: List<String>,
    genderName: String?,
    displayCode: String?,
    colorCode: String?,
    flags: List<ProductFlag2>?,
    variations: List<app.filter.model.Size>?,
    reviewScore: Float?,
    reviewCount: Int?,
    priceGroup: String?,
    storeStockOnly: Boolean?
): app.filter.model.Item = app.filter.model.Item(
    name = name,
    price = price,
    discounted = isPriceCampaign,
    currency = currencyCode,
    imageUrl = imageUrl,
    productId = productCode.orEmpty(),
    l1id = l1Id.orEmpty(),
    repL2Id = l2Id,
    colorChip = swatchImagesUrl,
    gender = genderName,
    repColorDisplayCode = displayCode.orEmpty(),
    repColorCode = colorCode.orEmpty(),
    flags = flags,
    sizes = variations,
    rateAverage = reviewScore,
    rateCount = reviewCount,
    priceGroupSequence = priceGroup,
    storeStockOnly = storeStockOnly
)
