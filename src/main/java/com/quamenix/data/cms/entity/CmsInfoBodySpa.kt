package com.quamenix.data.cms.entity

import com.google.gson.annotations.SerializedName

/**
 * One block of a CMS page body. Its CMS type (_type) says which fields are filled: a contents card
 * has content, a category menu its category and links containers, a vertical scroll its items and
 * floating tickers, a spacer its spaces.
 */
data class CmsInfoBodySpa(
    @SerializedName("_type")
    val _type: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("content")
    val content: List<CmsInfoContentSpa>? = null,

    @SerializedName("categoryContainer")
    val categoryContainer: List<CmsInfoContentSpa>? = null,

    @SerializedName("linksContainer")
    val linksContainer: List<CmsInfoContentSpa>? = null,

    @SerializedName("items")
    val items: List<CmsInfoContentSpa>? = null,

    @SerializedName("floatingTickers")
    val floatingTickers: List<CmsFloatingTicker>? = null,

    @SerializedName("spaces")
    val spaces: CmsSpaces? = null
)

/** A ticker floating over the top page: its message, its link and whether it can be closed. */
data class CmsFloatingTicker(
    @SerializedName("enableClose")
    val enableClose: Boolean?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("linkUrl")
    val linkUrl: String?,

    @SerializedName("gaCategory")
    val gaCategory: String?,

    @SerializedName("gaLabel")
    val gaLabel: String?
)

/** The height of a CMS spacer, per screen size. */
data class CmsSpaces(
    @SerializedName("smallMedium")
    val smallMedium: String?,

    @SerializedName("large")
    val large: String?
)
