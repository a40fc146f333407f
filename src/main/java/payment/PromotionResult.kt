/*
 * Gson model for a promotion, made of its id and image.
 */
package payment

import com.google.gson.annotations.SerializedName

data class PromotionResult(
    @SerializedName("id") var id: String = "",
    @SerializedName("image") var image: PromotionImage = PromotionImage()
)
