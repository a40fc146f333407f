package app.filter.section

import java.util.Locale

data class SearchHistory(
    val id: Long = 0,
    val type: HistoryType,
    val keyword: String = "",
    val url: String = "",
    val timestamp: Long = 0L,
    val genderTaxonomy: TaxonomyItem? = null,
    val classTaxonomy: TaxonomyItem? = null,
    val categoryTaxonomy: TaxonomyItem? = null,
    val depth: Int = 0
) {
    /**
     * The title is the class name for both category types, otherwise the keyword; a missing value
     * gives "", never null.
     */
    val name: String = when (type) {
        HistoryType.CATEGORY, HistoryType.NEWCATEGORY -> classTaxonomy?.name
        else -> keyword
    }.orEmpty()

    val subName: String = when (type) {
        // Falls back to the class name when no category is set.
        HistoryType.CATEGORY -> categoryTaxonomy?.name ?: classTaxonomy?.name
        HistoryType.NEWCATEGORY -> classTaxonomy?.name ?: keyword
        else -> keyword
    }.orEmpty()

    /**
     * For CATEGORY with gender "men" and class "Shirts" this gives "MEN / Shirts". NEWCATEGORY
     * never returns null and gives "" when both parts are missing. Other types give null.
     */
    val description: String? = when (type) {
        HistoryType.CATEGORY -> {
            if (genderTaxonomy != null && classTaxonomy != null) {
                listOfNotNull(genderTaxonomy.name.toUpperCase(Locale.ROOT), classTaxonomy.name)
                    .joinToString(" / ")
            } else {
                genderTaxonomy?.name?.toUpperCase(Locale.ROOT)
            }
        }
        HistoryType.NEWCATEGORY -> listOfNotNull(
            genderTaxonomy?.name?.toUpperCase(Locale.ROOT),
            categoryTaxonomy?.name
        ).joinToString(" / ")
        else -> {
            null
        }
    }

    /**
     * An entry as app.filter.ui.ProductSearchMapper builds it from a stored search history: the
     * search's title, its taxonomy levels as HistoryAttribute and its depth as index.
     */
    constructor(
        id: Long,
        type: HistoryType,
        title: String,
        url: String,
        timestamp: Long,
        gender: HistoryAttribute?,
        clas: HistoryAttribute?,
        category: HistoryAttribute?,
        index: Int
    ) : this(
        id = id,
        type = type,
        keyword = title,
        url = url,
        timestamp = timestamp,
        genderTaxonomy = gender?.toTaxonomyItem(),
        classTaxonomy = clas?.toTaxonomyItem(),
        categoryTaxonomy = category?.toTaxonomyItem(),
        depth = index
    )

    data class TaxonomyItem(
        val id: Int? = null,
        val name: String,
        val key: String? = null
    )

    /**
     * The search screens' form of an entry: the gender, class and category levels as
     * HistoryAttribute and the taxonomy depth (the ordinal of the deepest level) as categoryType.
     */
    constructor(
        type: HistoryType,
        genderItem: HistoryAttribute?,
        classItem: HistoryAttribute?,
        categoryItem: HistoryAttribute?,
        categoryType: Int
    ) : this(
        type = type,
        genderTaxonomy = genderItem?.toTaxonomyItem(),
        classTaxonomy = classItem?.toTaxonomyItem(),
        categoryTaxonomy = categoryItem?.toTaxonomyItem(),
        depth = categoryType
    )

    /**
     * One taxonomy level of an entry (id, name and key) as the search screens build it.
     */
    data class HistoryAttribute(
        val id: Int?,
        val name: String,
        val key: String? = null
    ) {
        fun toTaxonomyItem(): TaxonomyItem = TaxonomyItem(id, name, key)
    }
}
