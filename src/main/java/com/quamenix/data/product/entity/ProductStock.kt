package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/** The online stock of one L2, as the stock call (`.../stock`) keys them by l2Id. */
data class ProductStock(
    @SerializedName("backInStock") val backInStock: Boolean? = null
)
