/*
 * Turns a ranking response into a product list model, keeping only items that have a base price, a
 * category and a product id. The aggregation filter comes from the delegated toFilter, and a null
 * result yields an empty list with a null count.
 */
package app.productfilter

import app.data.Converter
import app.filter.model.Item
import app.filter.model.ProductListBusinessModel
import app.filter.model.Size
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.StoreProductsRankingResult

/**
 * toFilter comes by delegation to ProductAggregationsFilterMapper.
 */
class ProductRankingMapper : Converter<ProductListBusinessModel, SPAResponseT<StoreProductsRankingResult>>,
    FilterMapper by ProductAggregationsFilterMapper {

    override fun convert(data: SPAResponseT<StoreProductsRankingResult>): ProductListBusinessModel =
        with(data.result) {
            val items = this?.items
            // Counts the raw items before filtering, so the count can exceed the list size: 10
            // returned items with 3 lacking a base price give totalCount 10 and 7 items.
            val totalCount = items?.size
            val aggregations = toFilter(this?.aggregations)
            ProductListBusinessModel(
                unfilteredItems = items.orEmpty()
                    .filter {
                        it.prices.base != null && it.l1Id.isNotEmpty() && it.productId.isNotEmpty()
                    }
                    .map {
                        // The image is the main image keyed by the representative colour's display
                        // code, else the first main image, else an empty string. A missing price
                        // becomes 0f, and colours keep only shown entries that have a matching
                        // chip image.
                        Item(
                            displayCode = it.representative.color.displayCode,
                            colorCode = it.representative.color.code,
                            url = if (it.images.main.containsKey(it.representative.color.displayCode)) {
                                it.images.main[it.representative.color.displayCode]?.image.orEmpty()
                            } else {
                                it.images.main.values.firstOrNull()?.image.orEmpty()
                            },
                            name = it.name,
                            _isDiscounted = it.prices.promo != null,
                            currencyCode = it.prices.currency?.code,
                            price = it.prices.price?.toFloat() ?: 0f,
                            productId = it.productId,
                            parentCategoryId = it.l1Id,
                            categoryId = it.representative.l2Id,
                            colors = it.colors.filter { it.display.showFlag }.mapNotNull { color -> it.images.chip[color.displayCode] },
                            fitName = it.genderName,
                            flags = ProductSearchResultMapper.FlagMapper.toFlags(it.representative, null),
                            sizes = it.sizes.filter {
                                // Sizes need a non-empty code, a non-empty name and a shown flag;
                                // any other size is dropped without dropping the item.
                                it.code.isNotEmpty() && it.name.isNotEmpty() && it.display.showFlag
                            }.map {
                                Size(it.code, it.name)
                            },
                            rate = it.rating.average.toFloat(),
                            ratingCount = it.rating.count,
                            priceGroup = it.priceGroup,
                            isStoreStockOnly = it.storeStockOnly
                        )
                    },
                totalCount = totalCount,
                aggregations = aggregations
            )
        }

}
