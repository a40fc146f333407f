/*
 * Flattens a CMS business-model map into one CmsBlock of categories. convert walks every item of
 * every entry and turns each link of a qualifying banner into categories. A NewCategoryData link
 * gives one category per accordion, built by mapAccordion. A TransitionButton gives a single
 * category with an empty label if none is set, no items and its first destination. Any other
 * layout, or a null list at any step, adds nothing.
 */
package catalogue.gender

import cms.CmsBlock
import app.catalogue.content.AccordionData
import app.catalogue.content.CmsBusinessModelMap
import app.catalogue.content.MediaBannerLinkTextData
import app.catalogue.content.MediaBannerListData
import app.catalogue.content.NewCategoryData
import app.catalogue.content.TransitionButton
import app.data.Converter

class CategoryMapper : Converter<CmsBlock, CmsBusinessModelMap> {
    override fun convert(entity: CmsBusinessModelMap): CmsBlock {
        return entity.items.values.flatMap { it.items }
            .flatMap {
                // Only items laid out as MediaBannerListData count, and only the first horizontal
                // entry is read, and only when it is a MediaBannerLinkTextData; later entries are
                // skipped.
                val mediaBanner = it.layoutData as? MediaBannerListData
                (mediaBanner?.horizontalList?.firstOrNull() as? MediaBannerLinkTextData)?.linkTextListData
                    ?.flatMap { linkItem ->
                        when (val linkData = linkItem.layoutData) {
                            is NewCategoryData ->
                                linkData.accordionData?.map { mapAccordion(it) }
                            is TransitionButton ->
                                listOf(
                                    CmsBlock.Category(
                                        linkData.label ?: "",
                                        null,
                                        emptyList(),
                                        linkItem.destinations.firstOrNull()
                                    )
                                )
                            else ->
                                emptyList()
                        } ?: emptyList()
                    } ?: emptyList()
            }
            .let(
                ::CmsBlock
            )
    }

    /**
     * Each accordion item's urlPath is split on "/" with empty pieces dropped, and up to four
     * pieces fill the Link, the rest null; for example "/women/shoes/boots/" gives women, shoes,
     * boots and null. The category's second field is segment1 of the first item's link, so it is
     * null when there are no items or no path.
     */
    private fun mapAccordion(accordion: AccordionData): CmsBlock.Category {
        return accordion
            .items
            .map { item ->
                val link = item.urlPath?.split("/")?.filter(String::isNotEmpty)
                CmsBlock.Item(
                    item.label ?: "",
                    item.imageUrl,
                    item.destination,
                    accordion.headingText,
                    CmsBlock.Link(
                        link?.getOrNull(0),
                        link?.getOrNull(1),
                        link?.getOrNull(2),
                        link?.getOrNull(3)
                    )
                )
            }.let { categories ->
                CmsBlock.Category(
                    accordion.headingText ?: "",
                    categories.firstOrNull()?.link?.segment1,
                    categories,
                    accordion.destination
                )
            }
    }
}
