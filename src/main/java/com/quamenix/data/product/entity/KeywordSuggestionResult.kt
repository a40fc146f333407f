package com.quamenix.data.product.entity

import aj.b_2

/**
 * All three lists are non-nullable; any of them may still be empty.
 */
data class KeywordSuggestionResult(

    @b_2("keywords")
    val keywords: List<KeywordsResult>,

    @b_2("features")
    val features: List<FeaturesResult>,

    @b_2("categories")
    val categories: List<CategoryResult>
)
