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
    /** The text that was searched, under the name the history rows compare by. */
    val searchQuery: String get() = keyword

    /**
     * The entry under the Flutter side's names (the container's search history list): the keyword
     * as title, and the gender, class and category taxonomies as the first to third levels.
     */
    val title: String get() = keyword
    val firstCategory: TaxonomyItem? get() = genderTaxonomy
    val secondCategory: TaxonomyItem? get() = classTaxonomy
    val thirdCategory: TaxonomyItem? get() = categoryTaxonomy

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

    /** One level of a category entry, by name, as the category screens build it. */
    data class Filter(val name: String)

    /**
     * The category screens' form of an entry: the query, the gender, category and sub-category
     * levels by name, and the taxonomy depth.
     */
    constructor(
        type: HistoryType,
        query: String,
        genderFilter: Filter?,
        categoryFilter: Filter?,
        subcategoryFilter: Filter?,
        level: Int
    ) : this(
        type = type,
        keyword = query,
        genderTaxonomy = genderFilter?.let { TaxonomyItem(name = it.name) },
        classTaxonomy = categoryFilter?.let { TaxonomyItem(name = it.name) },
        categoryTaxonomy = subcategoryFilter?.let { TaxonomyItem(name = it.name) },
        depth = level
    )

    /** A keyword or feature entry: its title and the page it opens. */
    constructor(type: HistoryType, keyword: String, url: String) : this(id = 0, type = type, keyword = keyword, url = url)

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
     * The search contents screen's form of an entry: the gender, category and sub-category levels,
     * and the deepest level's ordinal as suggestType (kept as depth).
     */
    constructor(
        type: HistoryType,
        keyword: String = "",
        timestamp: Long = 0L,
        gender: HistoryAttribute?,
        category: HistoryAttribute? = null,
        subcategory: HistoryAttribute? = null,
        suggestType: Int = 0
    ) : this(
        type = type,
        keyword = keyword,
        timestamp = timestamp,
        genderTaxonomy = gender?.toTaxonomyItem(),
        classTaxonomy = category?.toTaxonomyItem(),
        categoryTaxonomy = subcategory?.toTaxonomyItem(),
        depth = suggestType
    )

    companion object {
        /** One level of an entry (id, name and key), as the search contents screen builds it. */
        @JvmStatic
        fun Category(id: Int?, name: String, key: String?): HistoryAttribute = HistoryAttribute(id, name, key)
    }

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
