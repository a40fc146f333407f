package com.quamenix.data.cms.entity

import com.google.gson.annotations.SerializedName

/** The price text size a CMS image-plus-text item asks for. */
enum class PriceSizeType {
    @SerializedName("small")
    SMALL,

    @SerializedName("medium")
    MEDIUM,

    @SerializedName("large")
    LARGE
}
