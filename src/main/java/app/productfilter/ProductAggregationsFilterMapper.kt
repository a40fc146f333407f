/*
 * Converts raw product aggregations into ProductAggregations2 filter options. It keeps only
 * entries with usable codes and shown display flags, and substitutes empty strings or zero for
 * missing names and ids. A null input gives empty lists everywhere except prices.
 */
package app.productfilter

import app.filter.model.ProductAggregations2
import com.quamenix.data.product.entity.ProductAggregations
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty

object ProductAggregationsFilterMapper : FilterMapper {

    /**
     * Sizes with the same name merge into one Size holding the set of their codes, so codes "a"
     * and "b" both named "M" become {"a","b"}. Prices get positions from 1, and a "to" of 0
     * becomes an open-ended Float.MAX_VALUE bound. A null "to" becomes 0.0f. For example, bounds
     * 1000 and 0 give (1000,1,false) and (MAX,2,true). A (0.0,0,false) entry is always appended,
     * after the single open-ended default used when there are no prices.
     */
    override fun toFilter(aggregations: ProductAggregations?) = ProductAggregations2(
        null, null,
        aggregations?.sizes.orEmpty()
            .filter { it.code.isNotNullOrEmpty() && it.display?.showFlag ?: false }
            .groupBy { it.name }
            .map { sizes -> sizes.key.orEmpty() to sizes.value.map { checkNotNull(it.code) }.toSet() }
            .map {
                // The pair holds the name first and the codes second, so the arguments are swapped
                // here to pass codes, then name.
                ProductAggregations2.Size(it.second, it.first)
            },
        aggregations?.colors.orEmpty()
            .filter { it.filterCode.isNotNullOrEmpty() && it.display.showFlag }
            .map { ProductAggregations2.Color2(it.filterCode.orEmpty(), "", it.hexBackgroundColor.orEmpty(), it.name.orEmpty(), it.code.orEmpty()) },
        aggregations?.prices.orEmpty()
            .mapIndexed { index, price -> ProductAggregations2.Price2(if (price.to?.toDouble() == 0.0) Float.MAX_VALUE else price.to?.toFloat() ?: 0.0f, index + 1, price.to?.toDouble() == 0.0) }
            // Without any prices, a single open-ended range is offered.
            .let { if (it.isEmpty()) listOf(ProductAggregations2.Price2(Float.MAX_VALUE, 1, true)) + it else it }
            .plus(ProductAggregations2.Price2(0.0f, 0, false)),
        aggregations?.flags.orEmpty()
            .filter { it.code.isNotNullOrEmpty() }
            .map { ProductAggregations2.Flag(checkNotNull(it.code), it.name.orEmpty()) },
        aggregations?.tree?.genders.orEmpty().map { ProductAggregations2.Taxonomy(it.id?.toInt() ?: 0, it.name.orEmpty()) },
        aggregations?.tree?.classes.orEmpty().map { ProductAggregations2.Taxonomy(it.id?.toInt() ?: 0, it.name.orEmpty()) },
        aggregations?.tree?.categories.orEmpty().map { ProductAggregations2.Taxonomy(it.id?.toInt() ?: 0, it.name.orEmpty()) },
        aggregations?.tree?.subcategories.orEmpty().map { ProductAggregations2.Taxonomy(it.id?.toInt() ?: 0, it.name.orEmpty()) }
    )
}
