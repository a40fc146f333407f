package app.product.model

import aj.b_2

/**
 * Constructing without arguments gives an empty store list.
 */
data class BannerEnabledStores(
    @field:b_2("storeInfomationPromotionBannerEnabledStoreId")
    val storeList: List<String> = emptyList()
)
