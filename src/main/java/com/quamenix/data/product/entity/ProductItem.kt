package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * One product of a product search answer (ProductResultSpa), with what the lists show of it.
 * ProductMapper.fromProductItem turns it into a ProductCache that holds only its representative
 * SKU.
 */
data class ProductItem(
    @SerializedName("productId") val productId: String?,
    @SerializedName("priceGroup") val priceGroup: String?,
    @SerializedName("l1Id") val l1Id: String,
    @SerializedName("name") val name: String?,
    @SerializedName("genderName") val genderName: String?,
    @SerializedName("promotionText") val promotionText: String?,
    @SerializedName("prices") val prices: ProductPriceSpa,
    @SerializedName("rating") val rating: Rating,
    @SerializedName("representative") val representative: ProductRepresentative,
    @SerializedName("images") val images: ProductListImageSpa,
    @SerializedName("colors") val colors: List<ProductColorSpa>,
    @SerializedName("sizes") val sizes: List<ProductSizeSpa>,
    @SerializedName("plds") val plds: List<ProductPldSpa>
) {
    /** Whether the product is sold only in stores (null when the answer does not say). */
    @SerializedName("storeStockOnly") val storeStockOnly: Boolean? = null

    /** The review rating of a listed product: the average stars and the number of reviews. */
    data class Rating(
        @SerializedName("average") val average: Double = 0.0,
        @SerializedName("count") val count: Int? = null
    )
}
