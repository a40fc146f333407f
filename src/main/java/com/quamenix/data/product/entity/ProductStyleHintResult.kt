package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/** The style hints of a product: styles that users posted wearing it. */
data class ProductStyleHintResult(
    @SerializedName("userStyles") val userStyles: List<UserStyle> = emptyList()
) {
    /** One user's style: its id and image, the user and the height of the model wearing it. */
    data class UserStyle(
        @SerializedName("styleId") val styleId: String,
        @SerializedName("imageUrl") val imageUrl: String,
        @SerializedName("userInfo") val userInfo: UserInfo,
        @SerializedName("modelHeight") val modelHeight: Int
    )
}
