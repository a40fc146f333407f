package app.filter.ui

import app.account.presenter.StreamsHolder
import app.filter.section.OrderHistory
import app.filter.section.ProductFacets
import app.account.presenter.ErrorInfo
import app.filter.section.KeywordSuggestionModel
import app.filter.section.QueryHistoryItem
import app.config.InstanceHolder
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.local.TrendingWordsResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.internal.operators.observable.ObservableObserveOn

/**
 * Extends StreamsHolder, so implementations expose the state properties below alongside the
 * imperative screen calls.
 */
interface ProductSearchView : StreamsHolder {
    fun clearSearch()
    fun showKeyword(keyword: String)
    fun showHistory(history: OrderHistory)

    /** Saves history to the search history, as showHistory does. */
    fun saveHistory(history: OrderHistory) = showHistory(history)
    fun onBack()

    val searchState: Single<KeywordSuggestionModel>
    val taxonomy: Observable<ProductFacets>
    val selectedId: Observable<Int>
    val scrollPosition: Single<Int>
    val loadingState: Observable<Boolean>
    val errorState: Observable<ErrorInfo>
    val navigator: Observable<QueryHistoryItem>

    fun setHistoryId(id: Long)
    fun selectTab(position: Int)

    /**
     * Asks for the typeahead suggestions of a typed query; the answer comes through suggestions.
     */
    fun requestSuggestions(query: String)

    /**
     * Each requested query with its keyword, category and feature suggestions.
     */
    fun suggestions(): Observable<Pair<String, KeywordSuggestionModel>>

    /** The search histories (see [navigator]), under the name the search contents screen reads. */
    fun searchHistoryState(): Observable<QueryHistoryItem> = navigator

    /** Fetches the trending words; each answer also goes to [contentUpdates]. */
    fun fetchTrendingWords(): Single<SPAResponseT<TrendingWordsResult>>

    /** Emits when a trending words fetch starts, so the screen can clear its list flags. */
    fun trendingWordsVisibility(): Observable<InstanceHolder>

    /** Each fetched trending words answer. */
    fun contentUpdates(): Observable<SPAResponseT<*>>
}
