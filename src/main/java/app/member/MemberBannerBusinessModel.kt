package app.member

/**
 * Each key maps to its list of Content, whose fields may be null.
 */
data class MemberBannerBusinessModel(
        val type: Map<String, List<BannerContent>>
) {
    /** An empty model, for a mapper to fill through [banners]. */
    constructor() : this(LinkedHashMap())

    /**
     * The banner groups by membership key ("unlinked", "registered", "unregistered"): the map
     * behind [type], filled by MembershipBannerMapper on a model it created empty.
     */
    val banners: MutableMap<String, List<BannerContent>>
        get() = type as MutableMap<String, List<BannerContent>>

    override fun toString(): String = "MemberBannerBusinessModel(type=$type)"

    data class BannerContent(
            val linkUrl: String?,
            val imageUrl: String?
    ) {
        override fun toString(): String = "Content(linkUrl=$linkUrl, imageUrl=$imageUrl)"
    }
}
