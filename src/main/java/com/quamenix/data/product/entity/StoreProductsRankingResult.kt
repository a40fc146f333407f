package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/** The best-selling products of a store, in ranking order. */
data class StoreProductsRankingResult(
    @SerializedName("items") val items: List<ProductItem>? = null,
    @SerializedName("aggregations") val aggregations: ProductAggregations? = null
)
