/*
 * Holds one keyword suggestion that Gson fills from the JSON keys text, score and type.
 */
package com.quamenix.data.keyword.entity

import com.google.gson.annotations.SerializedName

data class KeywordSuggestion(
  @SerializedName("text") val text: String,
  @SerializedName("score") val score: Double,
  @SerializedName("type") val type: String
)
