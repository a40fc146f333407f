package app.flutter2

import app.filter.section.HistoryType
import app.filter.section.SearchHistory

/**
 * A search-history entry as the Dart side creates it (CREATE_SEARCH_HISTORY): a title, a subtitle
 * (the search's url) and three levels of attributes, each an id and a name. The container turns it
 * into the app's SearchHistory to store it.
 */
data class FlutterSearchHistory(
    val timestamp: Long,
    val type: HistoryType,
    val title: String,
    val subtitle: String,
    val keyword: HistoryAttribute,
    val category: HistoryAttribute,
    val feature: HistoryAttribute,
) {

    /** One level of the entry: its id (null when the Dart side sent none) and its name. */
    data class HistoryAttribute(val count: Int?, val name: String)

    /**
     * The stored form: the title is the keyword and the subtitle the url; the three levels are
     * the gender, class and category taxonomies, a level without a name being left out.
     */
    fun toSearchHistory(): SearchHistory = SearchHistory(
        type = type,
        keyword = title,
        url = subtitle,
        timestamp = timestamp,
        genderTaxonomy = keyword.toTaxonomyItem(),
        classTaxonomy = category.toTaxonomyItem(),
        categoryTaxonomy = feature.toTaxonomyItem(),
    )

    private fun HistoryAttribute.toTaxonomyItem(): SearchHistory.TaxonomyItem? =
        if (name.isEmpty()) null else SearchHistory.TaxonomyItem(id = count, name = name)
}
