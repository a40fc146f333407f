package com.quamenix.data.cms.entity

import com.google.gson.annotations.SerializedName

/**
 * The product ids a CMS link leads to. Each entry has the form "<id>-<priceGroup>", for example
 * "aa-bb-cc" for id "aa-bb" and price group "cc"; default is the list every user gets.
 */
data class CmsProductId(
    @SerializedName("default")
    val default: List<String>?
)
