package com.quamenix.data.product.entity

/**
 * A product search's result with the colour codes that the search filtered on (null when it did
 * not), which pick each product's shown colour.
 */
data class ProductSearchResult(
    val searchColorCondition: List<String>?,
    val result: ProductResultSpa
)
