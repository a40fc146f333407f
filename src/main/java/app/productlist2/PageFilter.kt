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
) {
    /** The additional subcategory, under the name the product list view models use. */
    var taxonomy: ProductAggregations2.Taxonomy?
        get() = additionalSubcategory
        set(value) { additionalSubcategory = value }

    /** The sort order, under the name the product list view models use. */
    var sortValue: Int?
        get() = sortOrder
        set(value) { sortOrder = value }
}
