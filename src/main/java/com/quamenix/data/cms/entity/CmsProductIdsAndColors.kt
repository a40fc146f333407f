package com.quamenix.data.cms.entity

import com.google.gson.annotations.SerializedName

/** The products of a CMS styling block, each entry a product id with its colour; default is the list every user gets. */
data class CmsProductIdsAndColors(
    @SerializedName("default")
    val default: List<String>?
)
