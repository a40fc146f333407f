package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/** The similar products of a product (`.../similar-products`). */
data class SimilarProductsResult(
    @SerializedName("items") val items: List<Item>? = null
) {
    /** One similar product, as the product cache keeps it (SimilarProductItemCache). */
    data class Item(
        @SerializedName("colors") val colors: List<SimilarProductColor>? = null,
        @SerializedName("genderCategory") val genderCategory: String? = null,
        @SerializedName("images") val images: ProductListImageSpa,
        @SerializedName("l1Id") val l1Id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("plds") val plds: List<ProductPld>? = null,
        @SerializedName("prices") val prices: ProductPriceSpa? = null,
        @SerializedName("productId") val productId: String? = null,
        @SerializedName("productType") val productType: String? = null,
        @SerializedName("priceGroup") val priceGroup: String? = null,
        @SerializedName("rating") val rating: ProductRating? = null,
        @SerializedName("representative") val representative: ProductRepresentative? = null,
        @SerializedName("promotionText") val promotionText: String? = null,
        @SerializedName("sizes") val sizes: List<ProductSizeSpa>? = null,
        @SerializedName("storeStockOnly") val storeStockOnly: Boolean? = null,
        @SerializedName("tags") val tags: List<SimilarProductTag>? = null
    )
}
