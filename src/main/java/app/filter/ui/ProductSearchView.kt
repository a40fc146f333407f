package app.filter.ui

import app.account.presenter.StreamsHolder
import app.filter.section.OrderHistory
import app.filter.section.ProductFacets
import app.account.presenter.ErrorInfo
import app.filter.section.KeywordSuggestionModel
import app.filter.section.QueryHistoryItem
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
}
