/*
 * Holds the adapters and sections the search screen fills with suggestions, history and trending
 * words, and defines the rows for history and trending. The two GroupAdapters exist from
 * construction; the sections are assigned from outside. The lateinit sections must be set before
 * they are read, or access throws. Trending rows pass themselves to a shared click listener
 * through the getters they expose, and history rows hand their entry and the removable flag to the
 * layout.
 */
package app.search

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import app.binding.CellSearchHistoryBinding as ParentSubcomponent
import binding.CellTrendingWordsBinding as TrendingWordBinding
import app.config.AppUtils
import app.config.CountryCode
import app.filter.section.OrderHistory
import app.filter.ui.SearchViewModel2
import app.productlist2.SearchViewModel
import app.ui.listener.ClickListener
import com.quamenix.data.product.entity.local.Items as TrendingItem
import com.dorritor.ja.catalogue.ext.resolveLanguage
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.GroupieViewHolder as AdapterItem
import com.xwray.groupie.Item as AdapterItemBase
import com.xwray.groupie.Section as BankListSection
import com.xwray.groupie.GroupAdapter as SectionAdapter
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem

class SearchScreenAdapters {

    /**
     * These stay null until the screen assigns them, so callers must handle null.
     */
    var keywordAdapter: BankListSection? = null
    var featureAdapter: BankListSection? = null
    var productAdapter: BankListSection? = null
    val keywordSelection = SectionAdapter<AdapterItem>()
    val featureSelection = SectionAdapter<AdapterItem>()

    /**
     * The history rows and the empty-history placeholder (in keywordSelection) and the trending
     * words (in featureSelection), set by the search contents screen before it fills them.
     */
    lateinit var historySection: BankListSection
    lateinit var emptySection: BankListSection
    lateinit var trendingWordsSection: BankListSection
    /**
     * One trending word, its title cut to a length set by the region's language.
     */
    class TrendingWordItem(private val items: TrendingItem,
                           private val keywordProductListViewModel: SearchViewModel,
                           private val requireActivity: FragmentActivity,
                           private val searchContentsViewModel: SearchViewModel2) : BaseBindingItem<ViewDataBinding>() {

        override fun getLayout() = R.layout.cell_trending_words

        /** The word, its view models and its screen, under the names that the merged click listener uses. */
        val item: TrendingItem get() = items
        val searchViewModel: SearchViewModel2 get() = searchContentsViewModel
        val productListViewModel: SearchViewModel get() = keywordProductListViewModel
        val activity: FragmentActivity get() = requireActivity

        companion object {
            const val DEFAULT_POSITION = 0
            @JvmStatic
            fun ellipsize(length: Int, originalString: String): String {
                return if (originalString.length > length)
                    originalString.substring(0, length) + "..."
                else
                    originalString
            }
        }
        override fun bind(binding: ViewDataBinding, position: Int) {
            with(binding as TrendingWordBinding) {
                // Japanese titles are cut shorter than the other regions'
                if (AppUtils.regionPreferences.resolveLanguage() == CountryCode.JP)
                    // A null title becomes an empty string before it is cut.
                    text.text = ellipsize(15, items.title ?: "")
                else
                    text.text = ellipsize(25, items.title ?: "")
                // The listener receives this item and the code 21; it reads the word and its
                // models through the getters above. Each bind sets a new listener.
                text.setOnClickListener(ClickListener(this@TrendingWordItem, 21))
                executePendingBindings()
            }
        }


    }

    /**
     * A search-history row. removable goes straight to the layout, which decides what it shows.
     */
    class SearchHistoryItem(private val query: OrderHistory,
                            private val viewModel: SearchViewModel2,
                            private val removable: Boolean) : BaseBindingItem<ViewDataBinding>() {
        /**
         * Equal entries need no redraw. isSameAs below matches rows by searchQuery alone, so an
         * entry with the same query but other changed fields is rebound in place.
         */
        override fun hasSameContentAs(other: AdapterItemBase<*>): Boolean {
           return other is SearchHistoryItem && this.query == other.query
        }

        override fun getLayout(): Int {
            return R.layout.cell_search_history
        }

        override fun isSameAs(other: AdapterItemBase<*>): Boolean {
            return other is SearchHistoryItem && this.query.searchQuery == other.query.searchQuery
        }

        override fun bind(binding: ViewDataBinding, position: Int) {
            with(binding as ParentSubcomponent) {
                this.query = this@SearchHistoryItem.query
                this.viewModel = this@SearchHistoryItem.viewModel
                this.removable = this@SearchHistoryItem.removable
                executePendingBindings()
            }
        }

    }
}
