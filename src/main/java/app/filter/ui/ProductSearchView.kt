package app.filter.ui

import app.account.presenter.StreamsHolder
import app.filter.section.OrderHistory
import app.filter.section.ProductFacets
import es.l_2
import es.r_2
import ps.b0_2
import ps.i0_2
import qs.q_2

/**
 * Extends StreamsHolder, so implementations expose the state properties below alongside the
 * imperative screen calls.
 */
interface ProductSearchView : StreamsHolder {
    fun clearSearch()
    fun showKeyword(keyword: String)
    fun showHistory(history: OrderHistory)
    fun onBack()

    val searchState: q_2
    val taxonomy: l_2<ProductFacets>
    val selectedId: l_2<Int>
    val scrollPosition: r_2<Int>
    val loadingState: b0_2
    val errorState: b0_2
    val navigator: i0_2

    fun setHistoryId(id: Long)
    fun selectTab(position: Int)
}
