package com.quamenix.data.cms.entity

/**
 * What a CMS styling block carries: style ids, product ids with colours, or a hash tag. The
 * constant's name is also part of the styling cache keys (for example "HASH_TAG:true:<tags>").
 */
enum class CmsDataType {
    STYLE_IDS,
    PRODUCT_IDS_PLUS_COLOR,
    HASH_TAG
}
