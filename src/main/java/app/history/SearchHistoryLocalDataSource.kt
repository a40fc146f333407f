/*
 * Local store for search history that the repository delegates to: a put that returns an id, a
 * per-region observable list, and removal by id, by region or of everything.
 */
package app.history

import com.quamenix.data.history.entity.SearchHistory
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate

interface SearchHistoryLocalDataSource {

    fun putSearch(history: SearchHistory): Long

    fun observeSearchHistories(region: String?): ObservableCreate<List<SearchHistory>>

    fun deleteSearch(id: Long)

    fun clearAll()

    fun updateRegion(region: String?)

    fun removeByRegion(region: String?)

    fun replaceAll(historyList: ArrayList<SearchHistory>)
}
