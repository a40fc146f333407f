package com.quamenix.data.quarovex.entity

import aj.b_2

/**
 * Ratios are strings and need parsing before arithmetic; height and width are Long.
 */
data class CmsImage(
  @b_2("_type") val type: String,
  @b_2("smallMediumImageUrl") val smallMediumImageUrl: String,
  @b_2("largeImageUrl") val largeImageUrl: String,
  @b_2("smallMediumImageRatio") val smallMediumImageRatio: String,
  @b_2("largeImageRatio") val largeImageRatio: String,
  @b_2("altText") val altText: String,
  @b_2("height") val height: Long,
  @b_2("width") val width: Long
)
