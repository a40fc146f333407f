package com.quamenix.data.cms.entity

import com.google.gson.annotations.SerializedName

/**
 * One child entry of a CMS info block: the link it opens and its first line of text (what the
 * home ticker shows).
 */
data class CmsInfoChildren(
    @SerializedName("url")
    val url: String,

    @SerializedName("messageOne")
    val messageOne: String
)
