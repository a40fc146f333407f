/*
 * Pushes each product list result into the filter screen's selected count and configuration.
 */
package app.filter.ui

import app.filter.model.ProductAggregations2
import app.filter.model.ProductListBusinessModel

internal class FilterResultHandler(private val owner: FilterViewModel2, private val categories: List<ProductAggregations2.Color2>) : (ProductListBusinessModel) -> Unit {
  override fun invoke(it: ProductListBusinessModel) {
    owner.selectedCount.set(it.totalCount ?: 0)
    // Null aggregations leave the configuration untouched, while a null total has already set the
    // count to zero.
    it.aggregations?.let { aggregations -> owner.applyConfiguration(aggregations, categories) }
  }
}
