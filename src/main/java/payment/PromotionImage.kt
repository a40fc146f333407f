/*
 * Gson model for a promotion image URL with its width and height.
 */
package payment

import com.google.gson.annotations.SerializedName

data class PromotionImage(
    @SerializedName("url") var url: String = "",
    @SerializedName("width") var width: Int = 0,
    @SerializedName("height") var height: Int = 0
)
