package com.quamenix.data.product.entity

import aj.b_2

/**
 * Both IDs may be null; only the image URL is guaranteed non-null.
 */
data class HomeStylingItem(
        @b_2("styleId")
        val styleBookId: String?,
        @b_2("outfitId")
        val styleHintId: Int?,
        @b_2(value = "styleImageUrl", alternate = "imageUrl")
        val styleImageUrl: String
)
