package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * The product ids of a CMS product collection; each entry of default is "<id>-<priceGroup>"
 * (the same form CmsMapper parses for CmsProductId).
 */
data class ProductIds(
    @SerializedName("default") val default: List<String>?
)
