package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * A product list answer as the store product list mapper (ProductRepositoryImpl's
 * storeListProductMapper) reads it: the products listed.
 */
data class ProductResult(
    @SerializedName("items") val items: List<ProductItem>? = null
)
