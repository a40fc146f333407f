package com.quamenix.data.cms.entity

import com.google.gson.annotations.SerializedName

/**
 * One CMS page (api/native-app/v5/{locale}/cms?path=...): its category path (empty for the top
 * page), the blocks of its body and, for info pages such as the membership ticker, its children.
 */
data class CmsInfoResultSpa(
    @SerializedName("categoryPath")
    val categoryPath: String = "",

    @SerializedName("body")
    val body: List<CmsInfoBodySpa> = emptyList(),

    @SerializedName("children")
    val children: List<CmsInfoChildren>? = null
)
