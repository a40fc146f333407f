/*
 * Implements the repository over a SearchHistoryLocalDataSource. Each write except updateRegion is
 * wrapped in a CompletableFromAction, so the local call runs only on subscription. Reads map each
 * emitted list through the injected Converter into T.
 */
package app.history

import app.data.Converter
import app.rx.FunctionAdapter
import com.quamenix.data.history.entity.SearchHistory
import com.quamenix.data.history.entity.SearchType
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

class SearchHistoryRepositoryImpl<T : Any>(
    val local: SearchHistoryLocalDataSource,
    val mapper: Converter<T, List<SearchHistory>>
) : SearchHistoryRepository<T> {

    /**
     * Records a plain keyword search with no timestamp argument, so the entry keeps
     * SearchHistory's default for it, unlike insertSearch.
     */
    override fun saveSearchQuery(query: String, region: String?): CompletableFromAction =
        CompletableFromAction({ local.putSearch(SearchHistory(type = SearchType.KEYWORD, keyword = query, region = region)) })

    /**
     * The mapper converts each list the local store emits into T.
     */
    override fun getSearchHistories(region: String?): ObservableMap<List<SearchHistory>, T> =
        ObservableMap(local.observeSearchHistories(region), FunctionAdapter({ list: List<SearchHistory> -> mapper.convert(list) }, 9))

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
    ): CompletableFromAction {
        // Taken when insertSearch is called, not when the returned CompletableFromAction runs.
        val timestamp = System.currentTimeMillis()
        // getByValue turns the integer type into the SearchType that putSearch uses to choose its
        // match rule.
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
        return CompletableFromAction({ local.putSearch(history) })
    }

    /**
     * Copies the list into an ArrayList for replaceAll, which then swaps out the whole stored
     * history.
     */
    override fun saveSearches(queryList: List<SearchHistory>): CompletableFromAction = CompletableFromAction({ local.replaceAll(ArrayList(queryList)) })

    override fun deleteSearch(id: Long): CompletableFromAction = CompletableFromAction({ local.deleteSearch(id) })

    /**
     * Runs at once; nothing waits for a subscriber.
     */
    override fun updateRegion(region: String?) = local.updateRegion(region)

    /**
     * Every entry is removed only once the Completable is subscribed.
     */
    override fun clearAll(): CompletableFromAction = CompletableFromAction({
        local.clearAll()
    })
}
