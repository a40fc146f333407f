/*
 * Converts recommendation results into filter-list items. Results without a base price value, a
 * first-level id or a product id are dropped first. Each remaining result is then mapped in order,
 * taking its colour, main image and flags from the representative entry. A top-level function of
 * the same name exposes this mapping with the list as an argument.
 */
package app.home

import app.catalogue.content.FlagType
import app.filter.model.Item
import app.product.model.ProductFlag2
import com.quamenix.data.product.entity.ProductFlags
import com.quamenix.data.product.entity.RecommendResult

fun List<RecommendResult>.mapRecommendResults(): ArrayList<Item> {
    // Because l1Ids is checked non-empty here, the later get(0) can't fail.
    val filteredResults = this.filter {
        it.prices?.base?.value != null &&
                !it.l1Ids.isNullOrEmpty() &&
                !it.productId.isNullOrEmpty()
    }
    val list = ArrayList<Item>(filteredResults.size)
    filteredResults.forEach { result ->
        val displayCode = result.representative?.color?.displayCode
        // Product flags come before price flags in the combined list. A missing representative or
        // flag group just adds none.
        val productFlags = result.representative?.flags?.productFlags.orEmpty()
        val priceFlags = result.representative?.flags?.priceFlags.orEmpty()
        val flagContentList = ArrayList<ProductFlags.FlagContents>().apply {
            addAll(productFlags)
            addAll(priceFlags)
        }
        // Yields one chip entry per colour whose display flag is true, with an empty string when
        // no chip image exists for it. So the list length equals the number of shown colours.
        // Example: three colours, two shown, only one with a chip image, gives that image followed
        // by an empty string.
        val chip = result.colors
            .orEmpty()
            .filter { spadisplayAdapter -> spadisplayAdapter.display.showFlag == true }
            .map {
                result.images?.chip?.get(it.displayCode) ?: ""
            }
        // The main image is looked up by the representative's display code and is null when either
        // the code or the image is missing.
        val colorResult = result.images?.main?.get(displayCode)?.image
        list.add(
            app.filter.model.Item(
                name = result.name,
                price = result.prices?.price?.toFloat() ?: 0F,
                hasPrice = result.prices?.promo != null,
                currencyUnit = result.prices?.currency?.code,
                image = colorResult,
                productId = result.productId ?: "",
                l1Id = result.l1Ids?.get(0) ?: "",
                l2Id = result.representative?.l2Id,
                resource = chip,
                genderName = result.genderName,
                colorDisplayCode = displayCode ?: "",
                colorCode = result.colors?.firstOrNull { it.displayCode == displayCode }?.code ?: "",
                flags = flagContentList.map {
                    ProductFlag2(
                        id = it.id,
                        code = it.code,
                        name = it.name,
                        type = it.type,
                        colorRes = FlagType.colorResForKey(key = it.flagColor),
                        description = it.detail,
                        true,
                        nameWording = it.nameWording
                    )
                },
                size = result.sizes.orEmpty()
                    .filter { it.display.showFlag == true }
                    .map { sizeParam ->
                        app.filter.model.Size(code = sizeParam.code ?: "", name = sizeParam.name ?: "")
                    },
                star = result.rating?.average?.toFloat(),
                reviewCounting = result.rating?.count,
                priceGroup = result.priceGroup,
                null
            )
        )
    }

    return list
}

/** The same mapping, called with the results as argument (ResponseConverter's recommendation kinds). */
@JvmName("mapRecommendResultsOf")
fun mapRecommendResults(results: List<RecommendResult>): ArrayList<Item> = results.mapRecommendResults()
