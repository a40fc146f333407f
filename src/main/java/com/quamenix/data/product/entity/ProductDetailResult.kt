package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * The product detail of the SPA detail call (`products/{productId}/price-groups/{priceGroup}`):
 * texts, images, the representative SKU and every L2 (colour and size) with its prices and
 * alteration options, purchase limits, tags and the next-model products. ProductMapper turns it
 * into a ProductCache.
 */
data class ProductDetailResult(
    @SerializedName("productId") val productId: String? = null,
    @SerializedName("productType") val productType: String? = null,
    @SerializedName("priceGroup") val priceGroup: String? = null,
    @SerializedName("l1Ids") val l1Ids: List<String>? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("genderName") val genderName: String? = null,
    @SerializedName("shortDescription") val shortDescription: String? = null,
    @SerializedName("longDescription") val longDescription: String? = null,
    @SerializedName("careInstruction") val careInstruction: String? = null,
    @SerializedName("composition") val composition: String? = null,
    @SerializedName("sizeInformation") val sizeInformation: String? = null,
    @SerializedName("washingInformation") val washingInformation: String? = null,
    @SerializedName("designDetail") val designDetail: String? = null,
    @SerializedName("freeInformation") val freeInformation: String? = null,
    @SerializedName("sizeChartUrl") val sizeChartUrl: String? = null,
    @SerializedName("promoId") val promoId: String? = null,
    @SerializedName("promoConditionText") val promoConditionText: String? = null,
    @SerializedName("promotionText") val promotionText: String? = null,
    @SerializedName("writeReviewAvailable") val writeReviewAvailable: Boolean? = null,
    @SerializedName("isFlowerProduct") val isFlowerProduct: Boolean? = null,
    @SerializedName("rating") val rating: ProductRating? = null,
    @SerializedName("images") val images: ProductListImageSpa? = null,
    @SerializedName("representative") val representative: ProductRepresentative? = null,
    @SerializedName("colors") val colors: List<ProductColorSpa>? = null,
    @SerializedName("sizes") val sizes: List<ProductSizeSpa>? = null,
    @SerializedName("plds") val plds: List<ProductPldSpa>? = null,
    @SerializedName("l2s") val l2s: List<L2>? = null,
    @SerializedName("purchaseLimit") val purchaseLimit: PurchaseLimit? = null,
    @SerializedName("tags") val tags: List<Tag>? = null,
    @SerializedName("nextModelProducts") val nextModelProducts: List<NextModelProduct>? = null,
    @SerializedName("breadcrumbs") val breadcrumbs: Breadcrumbs? = null,
    @SerializedName("productSync") val productSync: ProductSync? = null
) {
    /** How many items of the product and of one colour a member may buy; null means no limit. */
    data class PurchaseLimit(
        @SerializedName("productLimit") val productLimit: Int? = null,
        @SerializedName("colorLimit") val colorLimit: Int? = null
    )

    /** A tag of the product (its group and the tag, with their display names). */
    data class Tag(
        @SerializedName("group") val group: String,
        @SerializedName("tag") val tag: String,
        @SerializedName("groupName") val groupName: String,
        @SerializedName("tagName") val tagName: String,
        @SerializedName("display") val display: Boolean? = null
    )
}
