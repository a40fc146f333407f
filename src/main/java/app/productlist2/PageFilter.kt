package app.productlist2

import app.filter.model.ProductAggregations2

/**
 * Every field defaults to null and stays mutable after construction.
 */
data class PageFilter(
    var sizes: List<ProductAggregations2.Size>? = null,
    var colors: List<ProductAggregations2.Color2>? = null,
    var prices: List<ProductAggregations2.Price2>? = null,
    var flags: List<ProductAggregations2.Flag>? = null,
    var additionalSubcategory: ProductAggregations2.Taxonomy? = null,
    var sortOrder: Int? = null
)
