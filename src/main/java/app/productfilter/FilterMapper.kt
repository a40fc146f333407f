/*
 * Contract for turning product aggregations, which may be null, into the ProductAggregations2
 * filter model.
 */
package app.productfilter

import app.filter.model.ProductAggregations2
import com.quamenix.data.product.entity.ProductAggregations

interface FilterMapper {
    fun toFilter(aggregations: ProductAggregations?): ProductAggregations2
}
