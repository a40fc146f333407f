package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/** The member's purchased products (`recommendations/mine/purchases?uid=`). */
data class PurchaseHistoryResult(
    @SerializedName("items") val items: List<PurchaseHistory>? = null
) {
    /** One purchased product, with what the lists show of it. */
    data class PurchaseHistory(
        @SerializedName("prices") val prices: SalesPriceSummarySpa? = null,
        @SerializedName("rating") val rating: ProductRating? = null,
        @SerializedName("representative") val representative: ProductRepresentative? = null,
        @SerializedName("productId") val productId: String? = null,
        @SerializedName("priceGroup") val priceGroup: String? = null,
        @SerializedName("l1Id") val l1Id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("genderName") val genderName: String? = null,
        @SerializedName("images") val images: ProductListImageSpa? = null,
        @SerializedName("colors") val colors: List<ProductColorSpa>? = null,
        @SerializedName("sizes") val sizes: List<ProductSizeSpa>? = null,
        @SerializedName("plds") val plds: List<ProductPldSpa>? = null
    )
}
