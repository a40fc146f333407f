/*
 * Wraps a list of search history entries as one value.
 */
package app.filter.section

data class SearchHistoryBusinessModel(val searchHistories: List<SearchHistory>)
