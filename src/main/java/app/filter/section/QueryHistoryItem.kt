package app.filter.section

/**
 * The search histories of one region as the search screens get them from
 * SearchHistoryRepository.getSearchHistories, newest first; an empty list means no history.
 */
data class QueryHistoryItem(val value: List<OrderHistory>) {
    /** The same list, under the name that the suggestion-list callers read. */
    val items: List<OrderHistory>
        get() = value
}
