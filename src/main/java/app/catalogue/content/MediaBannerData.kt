/*
 * Layout data for a media banner: its video/image data, a destination, and optional texts, price,
 * colors and logos. Only layout has a default in the primary constructor, so callers must pass
 * every other field or use the secondary constructor instead.
 */
package app.catalogue.content

/**
 * Colors are Int values and stay null when unset; type, destination and logoImages may also be
 * null.
 */
data class MediaBannerData(
    val videoImageData: VideoImageData,
    val title: String?,
    val description: String?,
    val categoryText: String?,
    val type: DisplayType?,
    val layout: String? = null,
    val price: String?,
    val priceLabel: String?,
    val priceColor: Int?,
    val textColor: Int?,
    val buttonLabel: String?,
    val productName: String?,
    val modelName: String?,
    val modelNameColor: Int?,
    val copyrightText: String?,
    val copyrightTextColor: Int?,
    val logoImages: List<LogoImageData>?,
    val destination: Destination?,
) : CmsLayoutData() {
    /**
     * Builds a banner from its media and destination only; the other texts are left empty or null.
     */
    constructor(videoImageData: VideoImageData, destination: Destination?) : this(
        videoImageData,
        title = "",
        description = "",
        categoryText = "",
        type = null,
        price = null,
        priceLabel = "",
        priceColor = null,
        textColor = null,
        buttonLabel = "",
        productName = "",
        modelName = null,
        modelNameColor = null,
        copyrightText = null,
        copyrightTextColor = null,
        logoImages = null,
        destination = destination
    )
}
