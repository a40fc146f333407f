/*
 * Carries one image that Gson reads from JSON, with the JSON key _type read into type, separate
 * URL and ratio strings for the small-medium and large sizes, alt text, and height and width as
 * Long.
 */
package com.quamenix.data.quarovex.entity

import com.google.gson.annotations.SerializedName

data class CmsImage(
  @SerializedName("_type") val type: String,
  @SerializedName("smallMediumImageUrl") val smallMediumImageUrl: String,
  @SerializedName("largeImageUrl") val largeImageUrl: String,
  @SerializedName("smallMediumImageRatio") val smallMediumImageRatio: String,
  @SerializedName("largeImageRatio") val largeImageRatio: String,
  @SerializedName("altText") val altText: String,
  @SerializedName("height") val height: Long,
  @SerializedName("width") val width: Long
)
