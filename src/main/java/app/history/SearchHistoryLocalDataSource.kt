package app.history

import com.quamenix.data.history.entity.SearchHistory
import ps.h_2

interface SearchHistoryLocalDataSource {

    /**
     * Returns the stored id, which may be the id of an earlier entry that this one replaces.
     */
    fun putSearch(history: SearchHistory): Long

    fun observeSearchHistories(region: String?): h_2<List<SearchHistory>>

    fun deleteSearch(id: Long)

    fun clearAll()

    fun updateRegion(region: String?)

    fun removeByRegion(region: String?)

    fun replaceAll(historyList: ArrayList<SearchHistory>)
}
