package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * One recommended product (recommendation schemes, purchase history, recently viewed): prices,
 * rating, the representative SKU, ids and the images, colours, sizes and plds shown in lists.
 */
data class RecommendResult(
    @SerializedName("prices") val prices: SalesPriceSummarySpa?,
    @SerializedName("rating") val rating: ProductRating?,
    @SerializedName("representative") val representative: ProductRepresentative?,
    @SerializedName("productId") val productId: String?,
    @SerializedName("promotionText") val promotionText: String?,
    @SerializedName("priceGroup") val priceGroup: String?,
    @SerializedName("l1Ids") val l1Ids: List<String>?,
    @SerializedName("name") val name: String?,
    @SerializedName("genderName") val genderName: String?,
    @SerializedName("images") val images: ProductListImageSpa?,
    @SerializedName("colors") val colors: List<ProductColorSpa>?,
    @SerializedName("sizes") val sizes: List<ProductSizeSpa>?,
    @SerializedName("plds") val plds: List<ProductPldSpa>?
)
