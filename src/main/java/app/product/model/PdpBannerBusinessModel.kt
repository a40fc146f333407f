/*
 * Groups banner blocks into header, content and footer lists, each empty by default. Each block
 * kind extends the sealed CmsBlock with a link, an image URL, and a GA category and label. The
 * heading and collection kinds default link to empty and imageUrl to "skip".
 */
package app.product.model

import androidx.annotation.ColorInt
import com.quamenix.data.product.entity.ProductIds

/**
 * Equality compares the three lists element by element, and blocks, being data classes, compare
 * field by field.
 */
data class PdpBannerBusinessModel(
    val header: List<CmsBlock> = emptyList(),
    val content: List<CmsBlock> = emptyList(),
    val footer: List<CmsBlock> = emptyList()
) {

    /**
     * Base parameters are not stored as properties, so reading link or gaLabel from a CmsBlock
     * needs a cast or a when over the subclasses.
     */
    @Suppress("unused")
    sealed class CmsBlock(
        link: String,
        imageUrl: String,
        gaCategory: String,
        gaLabel: String
    )

    /**
     * The secondary constructor passes badgeColor before color, so badgeColor 0xFF000000 and color
     * 0xFFFFFFFF give tickerColor 0xFF000000 and tickerTextColor 0xFFFFFFFF; imageUrl stays empty
     * on that path.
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
    ) : CmsBlock(link, imageUrl, gaCategory, gaLabel) {
        /**
         * ProductDetailMapper's form: text is the message, color its text colour, badgeColor the
         * ticker's background, enableClose whether it shows a close button.
         */
        constructor(
            link: String,
            gaCategory: String,
            gaLabel: String,
            text: String,
            @ColorInt color: Int,
            @ColorInt badgeColor: Int,
            variant: LinkType,
            enableClose: Boolean
        ) : this(link, "", gaCategory, gaLabel, text, badgeColor, color, variant, enableClose)
    }

    /**
     * Unlike the other kinds, imageUrl follows the GA fields here, and no value has a default.
     */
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
     * On the secondary path, null GA values become empty strings, while the other five fields pass
     * through with nulls included.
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
    ) : CmsBlock(link, imageUrl, gaCategory, gaLabel) {
        /** ProductDetailMapper's form: the heading's content is the title, subContent the sub title. */
        constructor(
            gaCategory: String?,
            gaLabel: String?,
            content: String?,
            subContent: String?,
            color: String?,
            htmlTag: String?,
            align: String?
        ) : this("", "skip", gaCategory.orEmpty(), gaLabel.orEmpty(), content, subContent, color, htmlTag, align)
    }

    /**
     * The secondary constructor turns a null gaCategory into an empty string and fixes gaLabel as
     * empty; type and productIds may stay null.
     */
    data class CmsProductCollection(
        // param base
        val link: String = "",
        val imageUrl: String = "skip",
        val gaCategory: String,
        val gaLabel: String = "",
        // param specialize
        val type: String?,
        val productIds: ProductIds?
    ) : CmsBlock(link, imageUrl, gaCategory, gaLabel) {
        /** ProductDetailMapper's form: the GA category, the collection type and its product ids. */
        constructor(gaCategory: String?, type: String?, productIds: ProductIds?) :
            this("", "skip", gaCategory.orEmpty(), "", type, productIds)
    }

    /**
     * Prints PDPBannerBusinessModel as the name, then the three lists, with each block in its
     * data-class form.
     */
    override fun toString(): String {
        return "PDPBannerBusinessModel(header=$header, content=$content, footer=$footer)"
    }
}
