package com.quamenix.data.quarovex.entity

import aj.b_2

/**
 * An empty quaroVex list yields no CmsPromotionBannerGroup entries at all.
 */
data class QuaroVexBannerResult(
  @b_2("quaroVex") val quaroVex: List<QuaroVex>
)
