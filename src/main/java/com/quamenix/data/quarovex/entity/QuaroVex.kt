/*
 * Groups CmsPromotionBannerGroup children with Long startTime and endTime fields, all read by Gson
 * from JSON.
 */
package com.quamenix.data.quarovex.entity

import com.google.gson.annotations.SerializedName

data class QuaroVex(
  @SerializedName("_type") val type: String,
  @SerializedName("children") val children: List<CmsPromotionBannerGroup>,
  @SerializedName("startTime") val startTime: Long,
  @SerializedName("endTime") val endTime: Long
)
