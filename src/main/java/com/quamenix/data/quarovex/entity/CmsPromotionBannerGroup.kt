/*
 * Holds one promotion banner that Gson reads from JSON, with a display flag, destination and link
 * strings, promotion text, background color, gaCategory and gaLabel. The mainImage and logo lists
 * nest CmsImage objects, while icon is declared as List<Any>, so its elements carry no declared
 * type.
 */
package com.quamenix.data.quarovex.entity

import com.google.gson.annotations.SerializedName

data class CmsPromotionBannerGroup(
  @SerializedName("_type") val type: String,
  @SerializedName("display") val display: Boolean,
  @SerializedName("destination") val destination: String,
  @SerializedName("link") val link: String,
  @SerializedName("promotionText") val promotionText: String,
  @SerializedName("backgroundColor") val backgroundColor: String,
  @SerializedName("gaCategory") val gaCategory: String,
  @SerializedName("gaLabel") val gaLabel: String,
  @SerializedName("icon") val icon: List<Any>,
  @SerializedName("mainImage") val mainImage: List<CmsImage>,
  @SerializedName("logo") val logo: List<CmsImage>
)
