/*
 * Enumerates the kinds of entry a search suggestion can be.
 */
package app.productfilter

enum class SearchSuggestType {
    Keyword, HistoryKeyword, HistoryCategory, Category, SuggestCategory, Other
}
