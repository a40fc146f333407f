package com.quamenix.data.quarovex.entity

import aj.b_2

/**
 * icon is List<Any>, so elements need type checks before use; mainImage and logo may be empty
 * lists.
 */
data class CmsPromotionBannerGroup(
  @b_2("_type") val type: String,
  @b_2("display") val display: Boolean,
  @b_2("destination") val destination: String,
  @b_2("link") val link: String,
  @b_2("promotionText") val promotionText: String,
  @b_2("backgroundColor") val backgroundColor: String,
  @b_2("gaCategory") val gaCategory: String,
  @b_2("gaLabel") val gaLabel: String,
  @b_2("icon") val icon: List<Any>,
  @b_2("mainImage") val mainImage: List<CmsImage>,
  @b_2("logo") val logo: List<CmsImage>
)
