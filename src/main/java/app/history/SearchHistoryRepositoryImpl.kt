package app.history

import app.data.Converter
import app.rx.FunctionAdapter
import com.quamenix.data.history.entity.SearchHistory
import com.quamenix.data.history.entity.SearchType
import ls.c_2
import ps.g0_2

class SearchHistoryRepositoryImpl<T>(
    val local: SearchHistoryLocalDataSource,
    val mapper: Converter<T, List<SearchHistory>>
) : SearchHistoryRepository<T> {

    override fun saveSearchQuery(query: String, region: String?): c_2 =
        c_2({ local.putSearch(SearchHistory(type = SearchType.KEYWORD, keyword = query, region = region)) }, 2)

    override fun getSearchHistories(region: String?): g0_2<List<SearchHistory>, T> =
        g0_2(local.observeSearchHistories(region), FunctionAdapter({ list: List<SearchHistory> -> mapper.transform(list) }, 9))

    override fun insertSearch(
        type: Int,
        keyword: String,
        url: String,
        classId: Int?,
        className: String?,
        categoryId: Int?,
        categoryName: String?,
        genderId: Int?,
        genderName: String?,
        position: Int,
        sourceScreen: String?,
        sourceName: String?,
        region: String?
    ): c_2 {
        // Taken when insertSearch is called, not when the returned c_2 runs.
        val timestamp = System.currentTimeMillis()
        val history = SearchHistory(
            type = SearchType.getByValue(type),
            keyword = keyword,
            url = url,
            timestamp = timestamp,
            classId = classId,
            className = className,
            categoryId = categoryId,
            categoryName = categoryName,
            genderId = genderId,
            genderName = genderName,
            position = position,
            sourceScreen = sourceScreen,
            sourceName = sourceName,
            region = region
        )
        // putSearch reuses the id of an earlier matching entry, so a repeated search overwrites it
        // instead of adding a duplicate.
        return c_2({ local.putSearch(history) }, 2)
    }

    /**
     * Copied into an ArrayList because replaceAll takes that type; the store is emptied before the
     * list is written.
     */
    override fun saveSearches(queryList: List<SearchHistory>): c_2 = c_2({ local.replaceAll(ArrayList(queryList)) }, 2)

    override fun deleteSearch(id: Long): c_2 = c_2({ local.deleteSearch(id) }, 2)

    override fun updateRegion(region: String?) = local.updateRegion(region)

    override fun clearAll(): c_2 = c_2({
        local.clearAll()
    }, 2)
}
