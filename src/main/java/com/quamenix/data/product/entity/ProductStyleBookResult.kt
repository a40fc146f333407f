package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/** The style book of a product: the default styles (coordinates) that show it. */
data class ProductStyleBookResult(
    @SerializedName("defaultStyles") val defaultStyles: List<DefaultStyle> = emptyList()
) {
    /** One style: its id and its image, whose url may be protocol-relative. */
    data class DefaultStyle(
        @SerializedName("styleId") val styleId: String,
        @SerializedName("imageUrl") val imageUrl: String
    )
}
