/*
 * Maps each query history item to its items list, typed as Any.
 */
package app.filter.ui

import app.filter.section.QueryHistoryItem

internal object SuggestionListSelector : (QueryHistoryItem) -> Any {
  override fun invoke(suggestion: QueryHistoryItem): List<*> = suggestion.items
}
