/*
 * Turns a product-detail response into a banner model made of header, content and footer lists of
 * CMS blocks. convert reads the nested result and sync object, drops items marked NONE in each
 * section, and passes each remaining item to mapCmsItem. mapCmsItem picks a mapper by layout type
 * plus a safe cast. Each mapper returns a one-element list, so flatMap keeps blocks in source
 * order, and unsupported or mismatched items add nothing.
 */
package app.home

import app.data.Converter
import app.product.model.BadgeStyle
import app.product.model.ColorVariant
import app.product.model.LinkType
import app.product.model.PdpBannerBusinessModel
import app.product.model.StatusLevel
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.CmsHeadingItem
import com.quamenix.data.product.entity.CmsImagePlusTextItem
import com.quamenix.data.product.entity.CmsItem
import com.quamenix.data.product.entity.CmsLinkItem
import com.quamenix.data.product.entity.CmsProductCollectionItem
import com.quamenix.data.product.entity.CmsTickerItem
import com.quamenix.data.product.entity.LayoutType
import com.quamenix.data.product.entity.ProductDetailResult

class ProductDetailMapper : Converter<PdpBannerBusinessModel, SPAResponseT<ProductDetailResult>> {
    /**
     * A missing result or a missing sync object returns PdpBannerBusinessModel() with its defaults
     * rather than failing.
     */
    override fun convert(entity: SPAResponseT<ProductDetailResult>): PdpBannerBusinessModel {
        val resultContent = entity.result
            ?: return PdpBannerBusinessModel()

        val productSync = resultContent.productSync
            ?: return PdpBannerBusinessModel()

        // The three sections are mapped the same way and independently. NONE items would also fall
        // to mapCmsItem's else branch, but filtering first means they are never passed in.
        // Example: a header of heading, NONE, ticker gives two blocks in that order.
        val header = productSync.header
            .filter { it.layoutType != LayoutType.NONE }
            .flatMap { mapCmsItem(it) }
        val content = productSync.content
            .filter { it.layoutType != LayoutType.NONE }
            .flatMap { mapCmsItem(it) }
        val footer = productSync.footer
            .filter { it.layoutType != LayoutType.NONE }
            .flatMap { mapCmsItem(it) }

        return PdpBannerBusinessModel(header, content, footer)
    }

    companion object {
        /**
         * Switches on layoutType, then casts to the matching subclass. If the tag and the runtime
         * class disagree, the cast gives null and the item maps to an empty list instead of
         * throwing. Public, so single items can be mapped outside convert.
         */
        fun mapCmsItem(item: CmsItem): List<PdpBannerBusinessModel.CmsBlock> {
            return when (item.layoutType) {
                LayoutType.CMS_IMAGE_PLUS_TEXT -> {
                    (item as? CmsImagePlusTextItem)?.let { mapImagePlusText(it) } ?: emptyList()
                }

                LayoutType.CMS_TICKER -> {
                    (item as? CmsTickerItem)?.let { mapTicker(it) } ?: emptyList()
                }

                LayoutType.CMS_LINK -> {
                    (item as? CmsLinkItem)?.let { mapLink(it) } ?: emptyList()
                }

                LayoutType.CMS_HEADING -> {
                    (item as? CmsHeadingItem)?.let {
                        mapHeading(it)
                    } ?: emptyList()
                }

                LayoutType.CMS_PRODUCT_COLLECTION ->
                    (item as? CmsProductCollectionItem)?.let { mapCollection(it) } ?: emptyList()

                else -> {
                    // Any layout type without its own branch, NONE included, produces no block.
                    emptyList()
                }
            }
        }

        private fun mapImagePlusText(item: CmsImagePlusTextItem): List<PdpBannerBusinessModel.CmsBlock> {
            // A null, empty or unknown key falls back to the NORMAL colour resource, the same as
            // an exact NORMAL match.
            val headColor = when (item.headColor.orEmpty()) {
                StatusLevel.NORMAL.key -> StatusLevel.NORMAL.colorRes
                StatusLevel.WEAK.key -> StatusLevel.WEAK.colorRes
                StatusLevel.CAUTION.key -> StatusLevel.CAUTION.colorRes
                else -> StatusLevel.NORMAL.colorRes
            }
            return listOf(
                PdpBannerBusinessModel.CmsImagePlusText(
                    link = item.link.orEmpty(),
                    gaCategory = item.gaCategory.orEmpty(),
                    gaLabel = item.gaLabel.orEmpty(),
                    imageUrl = item.children.firstOrNull().let {
                        // Only the first child is read. Its non-empty imageUrl wins, else its
                        // largeImageUrl, else the result is empty. A missing child also gives an
                        // empty string, since each access is null-safe.
                        if (!it?.imageUrl.isNullOrEmpty()) {
                            withHttps(it?.imageUrl ?: "")
                        } else if (!it?.largeImageUrl.isNullOrEmpty()) {
                            withHttps(it?.largeImageUrl ?: "")
                        } else {
                            ""
                        }
                    },
                    title = item.title.orEmpty(),
                    description = item.description.orEmpty(),
                    head = item.head.orEmpty(),
                    headColor = headColor
                )
            )
        }

        private fun mapTicker(item: CmsTickerItem): List<PdpBannerBusinessModel.CmsBlock> {
            // Both colour and badge colour come from the same typeOne key, each checked against
            // its own enum. Each defaults to its PRIMARY resource when none of the three keys
            // match.
            val color = when (item.typeOne.orEmpty()) {
                ColorVariant.PRIMARY.key -> ColorVariant.PRIMARY.colorRes
                ColorVariant.SECONDARY.key -> ColorVariant.SECONDARY.colorRes
                ColorVariant.ATTENTION.key -> ColorVariant.ATTENTION.colorRes
                else -> ColorVariant.PRIMARY.colorRes
            }
            val badgeColor = when (item.typeOne.orEmpty()) {
                BadgeStyle.PRIMARY.key -> BadgeStyle.PRIMARY.colorRes
                BadgeStyle.SECONDARY.key -> BadgeStyle.SECONDARY.colorRes
                BadgeStyle.ATTENTION.key -> BadgeStyle.ATTENTION.colorRes
                else -> BadgeStyle.PRIMARY.colorRes
            }

            // A null or unmatched variant falls back to LinkType.STATIC, and a null close toggle
            // disables closing. The message text is passed through without a fallback.
            return listOf(
                PdpBannerBusinessModel.CmsTicker(
                    link = item.url.orEmpty(),
                    gaCategory = item.gaCategory.orEmpty(),
                    gaLabel = item.gaLabel.orEmpty(),
                    text = item.messageOne,
                    color = color,
                    badgeColor = badgeColor,
                    variant = LinkType.values().firstOrNull { it.value == item.variant }
                        ?: LinkType.STATIC,
                    enableClose = item.toggleCloseButton ?: false
                )
            )
        }

        /**
         * The image comes from the first child only. With no child or no imageUrl, withHttps gets
         * an empty string and returns it unchanged.
         */
        private fun mapLink(item: CmsLinkItem): List<PdpBannerBusinessModel.CmsBlock> {
            return listOf(
                PdpBannerBusinessModel.CmsLink(
                    link = item.url.orEmpty(),
                    imageUrl = withHttps(item.children.firstOrNull()?.imageUrl.orEmpty()),
                    gaCategory = item.gaCategory.orEmpty(),
                    gaLabel = item.gaLabel.orEmpty()
                )
            )
        }

        /**
         * Fields go through with no orEmpty or other fallback, unlike the image, ticker and link
         * mappers.
         */
        private fun mapHeading(item: CmsHeadingItem): List<PdpBannerBusinessModel.CmsBlock> {
            return listOf(
                PdpBannerBusinessModel.CmsProductHeading(
                    gaCategory = item.gaCategory,
                    gaLabel = item.gaLabel,
                    content = item.content,
                    subContent = item.subContent,
                    color = item.color,
                    htmlTag = item.htmlTag,
                    align = item.align
                )
            )
        }

        /**
         * Arguments are positional, so their order must follow the model's constructor: category,
         * type, then product ids.
         */
        private fun mapCollection(item: CmsProductCollectionItem): List<PdpBannerBusinessModel.CmsBlock> {
            return listOf(
                PdpBannerBusinessModel.CmsProductCollection(
                    item.gaCategory,
                    item.type,
                    item.productIds
                )
            )
        }

        // Prefixes protocol-relative image URLs with "https:"; empty URLs stay empty.
        private fun withHttps(src: String): String {
            return if (!src.startsWith("https:") && !src.startsWith("http:") && src.isNotEmpty()) "https:$src" else src
        }
    }
}
