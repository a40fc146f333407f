package com.quamenix.data.quarovex.entity

import aj.b_2

/**
 * startTime and endTime are Long; nothing here checks that start precedes end.
 */
data class QuaroVex(
  @b_2("_type") val type: String,
  @b_2("children") val children: List<CmsPromotionBannerGroup>,
  @b_2("startTime") val startTime: Long,
  @b_2("endTime") val endTime: Long
)
