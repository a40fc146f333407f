package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * The answer of the recommendations call (`products/recommendations`): one item list for each
 * scheme that was asked for.
 */
data class ProductRecommendationResult(
    @SerializedName("schemes") val schemes: Schemes? = null
) {
    /** The lists of the recommendation schemes; a scheme that was not asked for is null. */
    data class Schemes(
        @SerializedName("membership") val membership: ProductItemResult? = null,
        @SerializedName("topSeller") val topSeller: ProductItemResult? = null,
        @SerializedName("genderRecommendation") val genderRecommendation: ProductItemResult? = null,
        @SerializedName("genderRanking") val genderRanking: ProductItemResult? = null,
        @SerializedName("genderHistory") val genderHistory: ProductItemResult? = null,
        @SerializedName("pdpSimilar") val pdpSimilar: ProductItemResult? = null,
        @SerializedName("pdpHistory") val pdpHistory: ProductItemResult? = null,
        @SerializedName("pdpFrequentlyBought") val pdpFrequentlyBought: ProductItemResult? = null,
        @SerializedName("cartFrequentlyBought") val cartFrequentlyBought: ProductItemResult? = null,
        @SerializedName("storeRecommendation") val storeRecommendation: ProductItemResult? = null
    )

    /** The products of one scheme, under the scheme's title. */
    data class ProductItemResult(
        @SerializedName("title") val title: String?,
        @SerializedName("items") val items: List<RecommendResult>?
    )
}
