package com.quamenix.data.cms.entity

import com.google.gson.annotations.SerializedName

/**
 * The membership banners of the CMS (cms/membership-banners), one block per membership state:
 * not linked, registered and not registered. A block is null when the CMS sent none.
 */
data class CmsMembershipBannerSpa(
    @SerializedName("unlinked")
    val unlinked: CmsMembershipBannerBlock?,

    @SerializedName("registered")
    val registered: CmsMembershipBannerBlock?,

    @SerializedName("unregistered")
    val unregistered: CmsMembershipBannerBlock?
)

/** One membership state's banners: the CMS entries of its body. */
data class CmsMembershipBannerBlock(
    @SerializedName("body")
    val body: List<CmsMembershipBannerContent>?
)

/** One CMS entry of a banner body: its CMS type ("CmsLink" for a banner), its link and its children. */
data class CmsMembershipBannerContent(
    @SerializedName("_type")
    val type: String?,

    @SerializedName("url")
    val url: String?,

    @SerializedName("children")
    val children: List<CmsMembershipBannerImage> = emptyList()
)

/** A child of a banner entry; "CmsImage" children carry the banner image. */
data class CmsMembershipBannerImage(
    @SerializedName("_type")
    val _type: String?,

    @SerializedName("smallMediumImageUrl")
    val smallMediumImageUrl: String?
)
