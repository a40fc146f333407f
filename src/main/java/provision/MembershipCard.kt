package provision

/**
 * One membership banner as the membership screen shows it: where a tap leads and the image shown.
 * Either may be null when the CMS gave none.
 */
data class MembershipCard(
    val linkUrl: String?,
    val imageUrl: String?
)
