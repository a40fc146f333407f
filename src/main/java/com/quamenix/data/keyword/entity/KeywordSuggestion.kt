package com.quamenix.data.keyword.entity

import aj.b_2

/**
 * Equality and hashing include score, compared as an exact Double.
 */
data class KeywordSuggestion(
  @b_2("text") val text: String,
  @b_2("score") val score: Double,
  @b_2("type") val type: String
)
