/*
 * Gson model of one styling entry. The image URL is filled from either the styleImageUrl or the
 * imageUrl JSON key, and both identifiers may be absent.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class HomeStylingItem(
        @SerializedName("styleId")
        val styleBookId: String?,
        @SerializedName("outfitId")
        val styleHintId: Int?,
        @SerializedName(value = "styleImageUrl", alternate = ["imageUrl"])
        val styleImageUrl: String
)
