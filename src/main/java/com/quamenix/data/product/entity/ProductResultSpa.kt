package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName
import com.quamenix.data.store.entity.StoreList

/**
 * The answer of the product search call (`products`): the products found and, when the query was
 * relaxed, the products of each relaxed query.
 */
data class ProductResultSpa(
    @SerializedName("items") val items: List<ProductItem>? = null,
    @SerializedName("relaxedQueryItems") val relaxedQueryItems: List<RelaxedQueryItem> = emptyList(),
    @SerializedName("pagination") val pagination: StoreList.Pagination? = null,
    @SerializedName("aggregations") val aggregations: ProductAggregations? = null,
    @SerializedName("relaxedQueries") val relaxedQueries: List<String> = emptyList()
) {
    /** The products found for one relaxed query. */
    data class RelaxedQueryItem(
        @SerializedName("items") val items: List<ProductItem>? = null,
        @SerializedName("query") val query: String? = null
    )
}
