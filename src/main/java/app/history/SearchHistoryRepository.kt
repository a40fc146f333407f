package app.history

import com.quamenix.data.history.entity.SearchHistory
import ls.c_2
import ps.g0_2

interface SearchHistoryRepository<T> {

    fun insertSearch(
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
    ): c_2

    fun saveSearches(
        queryList: List<SearchHistory>
    ): c_2

    /**
     * Unlike the other writes this is not wrapped in c_2, so it takes effect as soon as it is
     * called.
     */
    fun updateRegion(region: String?)

    /**
     * Histories for one region, mapped into T.
     */
    fun getSearchHistories(region: String?): g0_2<List<SearchHistory>, T>

    fun deleteSearch(id: Long): c_2

    fun saveSearchQuery(query: String, region: String?): c_2

    fun clearAll(): c_2

}
