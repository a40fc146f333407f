/*
 * Repository contract for search history. Writes come back as CompletableFromAction, so nothing is
 * stored or removed until a subscriber runs them. Reads give the stored list for a region,
 * converted to T. insertSearch builds a full entry from its parts, while saveSearchQuery records a
 * bare keyword.
 */
package app.history

import com.quamenix.data.history.entity.SearchHistory
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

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
    ): CompletableFromAction

    fun saveSearches(
        queryList: List<SearchHistory>
    ): CompletableFromAction

    /**
     * Unlike the other writes this is not wrapped in CompletableFromAction, so it takes effect as soon as it is
     * called.
     */
    fun updateRegion(region: String?)

    fun getSearchHistories(region: String?): ObservableMap<List<SearchHistory>, T>

    fun deleteSearch(id: Long): CompletableFromAction

    fun saveSearchQuery(query: String, region: String?): CompletableFromAction

    fun clearAll(): CompletableFromAction

}
