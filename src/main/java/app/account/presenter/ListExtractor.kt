/*
 * Maps a query history item to the list of order histories it holds.
 */
package app.account.presenter

import app.filter.section.OrderHistory
import app.filter.section.QueryHistoryItem

object ListExtractor : (QueryHistoryItem) -> List<OrderHistory> {
    override fun invoke(value: QueryHistoryItem): List<OrderHistory> {
        return value.value
    }
}
