package app.member

/**
 * Each key maps to its list of Content, whose fields may be null.
 */
data class MemberBannerBusinessModel(
        val type: Map<String, List<Content>>
) {
    override fun toString(): String = "MemberBannerBusinessModel(type=$type)"

    data class Content(
            val linkUrl: String?,
            val imageUrl: String?
    ) {
        override fun toString(): String = "Content(linkUrl=$linkUrl, imageUrl=$imageUrl)"
    }
}
