/*
 * Pairs a style's id, image URL and integer model height with a nested UserInfo profile.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class UserStyleItem(
    @SerializedName("styleId") val styleId: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("modelHeight") val modelHeight: Int,
    @SerializedName("userInfo") val userInfo: UserInfo
)
