/*
 * Sets the search screen's suggestion count to the item count of each query history item.
 */
package app.filter.ui

import app.filter.section.QueryHistoryItem

internal class SuggestionCountUpdater(private val viewModel: SearchViewModel2) : (QueryHistoryItem) -> Unit {
  override fun invoke(suggestion: QueryHistoryItem) {
    viewModel.suggestionCount.set(suggestion.items.size)
  }
}
