/*
 * Holds a user's profile as Gson reads it: image, name, integer height and size as text.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("image") val image: String,
    @SerializedName("name") val name: String,
    @SerializedName("height") val height: Int,
    @SerializedName("size") val size: String
)
