package cms

import app.catalogue.content.Destination

/**
 * The categories of one gender as the CMS lays them out: each category with its sub-category
 * items, flattened from the accordions and transition buttons of the CMS page.
 */
data class CmsBlock(
    val items: List<Category>
) {

    /**
     * segment1 is the first path segment of the category's first item, null when it has none.
     */
    data class Category(
        val name: String,
        val segment1: String?,
        val items: List<Item>,
        val destination: Destination?
    ) {
        /** The sub-categories of the category. */
        val subCategories: List<Item> get() = items
    }

    data class Item(
        val name: String,
        val imageUrl: String?,
        val destination: Destination?,
        val heading: String?,
        val link: Link
    ) {
        /**
         * The item's URL path, which tells sub-categories apart; an item without a path is known
         * by its heading and name.
         */
        val id: String
            get() = link.path.ifEmpty { "${heading.orEmpty()}/$name" }
    }

    /**
     * The first four segments of an item's URL path, each null when the path is shorter.
     */
    data class Link(
        val segment1: String?,
        val segment2: String?,
        val segment3: String?,
        val segment4: String?
    ) {
        val path: String
            get() = listOfNotNull(segment1, segment2, segment3, segment4).joinToString("/")
    }
}
