package app.product.model

import androidx.annotation.ColorInt
import com.quamenix.data.product.entity.ProductIds

/**
 * Each section defaults to an empty list, so a banner can omit any of them.
 */
data class PdpBannerBusinessModel(
    val header: List<CmsBlock> = emptyList(),
    val content: List<CmsBlock> = emptyList(),
    val footer: List<CmsBlock> = emptyList()
) {

    /**
     * The constructor parameters are not stored as properties, hence the suppression. Each
     * subclass redeclares them as vals. Because the class is sealed, a `when` over CmsBlock must
     * cover all five subclasses declared in this class.
     */
    @Suppress("unused")
    sealed class CmsBlock(
        link: String,
        imageUrl: String,
        gaCategory: String,
        gaLabel: String
    )

    /**
     * imageUrl defaults to empty here, while CmsImagePlusText and CmsLink require it.
     */
    data class CmsTicker(
        // param base
        val link: String,
        val imageUrl: String = "",
        val gaCategory: String,
        val gaLabel: String,
        // param specialize
        val message: String,
        @ColorInt
        val tickerColor: Int,
        @ColorInt
        val tickerTextColor: Int,
        val variant: LinkType,
        val closable: Boolean
    ) : CmsBlock(link, imageUrl, gaCategory, gaLabel)

    data class CmsImagePlusText(
        // param base
        val link: String,
        val gaCategory: String,
        val gaLabel: String,
        val imageUrl: String,
        // param specialize
        val title: String,
        val description: String,
        val head: String,
        @ColorInt
        val headColor: Int
    ) : CmsBlock(link, imageUrl, gaCategory, gaLabel)

    data class CmsLink(
        // param base
        val link: String,
        val imageUrl: String,
        val gaCategory: String,
        val gaLabel: String
    ) : CmsBlock(link, imageUrl, gaCategory, gaLabel)

    /**
     * link and imageUrl have defaults, so only the GA fields and the nullable text fields need to
     * be supplied.
     */
    data class CmsProductHeading(
        // param base
        val link: String = "",
        val imageUrl: String = "skip",
        val gaCategory: String,
        val gaLabel: String,
        // param specialize
        val title: String?,
        val subTitle: String?,
        val color: String?,
        val htmlTag: String?,
        val align: String?
    ) : CmsBlock(link, imageUrl, gaCategory, gaLabel)

    data class CmsProductCollection(
        // param base
        val link: String = "",
        val imageUrl: String = "skip",
        val gaCategory: String,
        val gaLabel: String = "",
        // param specialize
        val type: String?,
        val productIds: ProductIds?
    ) : CmsBlock(link, imageUrl, gaCategory, gaLabel)

    /**
     * This is hand-written like the one above, so new properties must be added here to appear.
     */
    override fun toString(): String {
        return "PDPBannerBusinessModel(header=$header, content=$content, footer=$footer)"
    }
}
