package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import app.config.InstanceHolder
import app.filter.ui.SearchViewModel2
import app.home2.HomeNavViewModel
import app.productlist2.SearchViewModel
import com.dorritor.kr.catalogue.R
import com.google.android.material.tabs.TabLayout

/**
 * Binding of layout search_contents: the search screen's contents. The history panel (search bar,
 * history and trending words) and the suggestion tabs show until a search starts; the product
 * list panel (result header, filter sections, product list) then slides in over them.
 */
class SearchContentsBinding(root: View, bindingComponent: DataBindingComponent?) : PlainBinding(root, bindingComponent) {

    val swipeRefresh: SwipeRefreshLayout = root.findViewById(R.id.swipe_refresh)
    val history = SearchContentsHistoryBinding(root.findViewById(R.id.history), bindingComponent)
    val tabLayout: TabLayout = root.findViewById(R.id.tab_layout)
    val viewPager: ViewPager = root.findViewById(R.id.view_pager)
    val suggestionList: RecyclerView = root.findViewById(R.id.suggestion_list)
    val productListPanel: View = root.findViewById(R.id.product_list_panel)
    val resultHeader: View = root.findViewById(R.id.result_header)
    val sortButton: View = root.findViewById(R.id.sort_button)
    val filterButton: View = root.findViewById(R.id.filter_button)
    val storeButton: View = root.findViewById(R.id.store_button)
    val storeDetailButton: View = root.findViewById(R.id.store_detail_button)
    val filter = SearchContentsFilterBinding(root.findViewById(R.id.filter), bindingComponent)
    val productSearchList: RecyclerView = root.findViewById(R.id.product_search_list)

    var viewModel: SearchViewModel2? = null
        private set
    var keywordProductListViewModel: SearchViewModel? = null
        private set
    var globalNavigationViewModel: HomeNavViewModel? = null
        private set

    fun setViewModel(viewModel: SearchViewModel2?) {
        this.viewModel = viewModel
    }

    /**
     * The result header's views send the view model's sort, filter, store and store detail events;
     * the results panel and header show while its loading flag is on (a search's results), also
     * when the view is built again over them.
     */
    fun setKeywordProductListViewModel(viewModel: SearchViewModel?) {
        keywordProductListViewModel = viewModel
        val resultsVisibility = if (viewModel?.loading?.get() == true) View.VISIBLE else View.GONE
        productListPanel.visibility = resultsVisibility
        resultHeader.visibility = resultsVisibility
        sortButton.setOnClickListener { viewModel?.sortClicks?.onNext(InstanceHolder) }
        filterButton.setOnClickListener { viewModel?.filterClicks?.onNext(InstanceHolder) }
        storeButton.setOnClickListener { viewModel?.storeClicks?.onNext(InstanceHolder) }
        storeDetailButton.setOnClickListener { viewModel?.storeDetailClicks?.onNext(InstanceHolder) }
    }

    fun setGlobalNavigationViewModel(viewModel: HomeNavViewModel?) {
        globalNavigationViewModel = viewModel
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SearchContentsBinding {
            val root = inflater.inflate(R.layout.search_contents, parent, false)
            if (attachToParent && parent != null) parent.addView(root)
            return SearchContentsBinding(root, null)
        }
    }
}

/** The history panel of the search contents: the search bar, the history and the trending words. */
class SearchContentsHistoryBinding(root: View, bindingComponent: DataBindingComponent?) : PlainBinding(root, bindingComponent) {

    val searchBar = SearchContentsSearchBarBinding(root.findViewById(R.id.search_bar), bindingComponent)
    val historyContent: View = root.findViewById(R.id.history_content)
    val historyList: RecyclerView = root.findViewById(R.id.history_list)
    val trendingWordsList: RecyclerView = root.findViewById(R.id.trending_words_list)

    var viewModel: SearchViewModel2? = null
        private set

    fun setViewModel(viewModel: SearchViewModel2?) {
        this.viewModel = viewModel
    }
}

/** The search bar of the history panel. */
class SearchContentsSearchBarBinding(root: View, bindingComponent: DataBindingComponent?) : PlainBinding(root, bindingComponent) {

    var viewModel: SearchViewModel2? = null
        private set

    fun setViewModel(viewModel: SearchViewModel2?) {
        this.viewModel = viewModel
    }
}

/** The filter sections above the product list. */
class SearchContentsFilterBinding(root: View, bindingComponent: DataBindingComponent?) : PlainBinding(root, bindingComponent) {

    val filterList: RecyclerView = root.findViewById(R.id.filter_list)
}
