/*
 * Gson fills storeList from the storeInfomationPromotionBannerEnabledStoreId key; otherwise it is
 * an empty list.
 */
package app.product.model

import com.google.gson.annotations.SerializedName

data class BannerEnabledStores(
    @field:SerializedName("storeInfomationPromotionBannerEnabledStoreId")
    val storeList: List<String> = emptyList()
)
