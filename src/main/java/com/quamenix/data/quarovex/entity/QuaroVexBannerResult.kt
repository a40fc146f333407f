package com.quamenix.data.quarovex.entity

import com.google.gson.annotations.SerializedName

/**
 * An empty quaroVex list yields no CmsPromotionBannerGroup entries at all.
 */
data class QuaroVexBannerResult(
  @SerializedName("quaroVex") val quaroVex: List<QuaroVex>
)
