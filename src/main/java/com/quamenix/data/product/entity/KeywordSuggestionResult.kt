/*
 * Gson model of a suggestion response holding three separate lists of keywords, features and
 * categories, each read from the JSON key of the same name.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class KeywordSuggestionResult(

    @SerializedName("keywords")
    val keywords: List<KeywordsResult>,

    @SerializedName("features")
    val features: List<FeaturesResult>,

    @SerializedName("categories")
    val categories: List<CategoryResult>
)
