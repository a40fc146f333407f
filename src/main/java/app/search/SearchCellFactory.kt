/*
 * Builds the groupie items that a paging list asks for through ViewHolderFactory, turning each
 * paging state and each loaded row into a bindable cell backed by one SearchViewModel. Empty and
 * loading states get the same search-by-other cell, failures are split by offline type, and the
 * footer is a grey placeholder. Each loaded content object becomes a titled row whose nested
 * horizontal list holds at most ten product cells. Each row item keeps the largest height its
 * nested list has reported on scroll-state changes and applies it as that list's minimum height.
 */
package app.search

import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.account.presenter.ErrorInfo
import app.binding.ItemBinding
import app.binding.OtherSearchBinding
import app.binding.PlaceholderBinding
import app.binding.QueryRelaxationContentBinding
import app.binding.RelaxationItemBinding
import com.xwray.groupie.viewbinding.BindableItem as BaseBindingItem
import app.productlist2.BaseProductListViewModel
import app.productlist2.ProductItem2
import app.productlist2.QueryRelaxationProductListItem
import app.productlist2.SearchViewModel
import com.xwray.groupie.Item as AdapterItemBase
import com.xwray.groupie.GroupAdapter as SectionAdapter
import app.ui.common.OfflineItem
import app.util.getWidthByScreenSize
import com.dorritor.ja.catalogue.ext.dpToPx
import com.dorritor.ja.catalogue.ext.setMarginEnd2
import com.dorritor.ja.catalogue.ext.setMarginStart2
import com.dorritor.kr.catalogue.R
import paging.adapter.PagingFailure
import paging.adapter.SpanItemAdapter
import paging.adapter.ViewHolderFactory
import kotlin.math.min

class SearchCellFactory(val productListViewModel: SearchViewModel) : ViewHolderFactory {
    override val noDataAdapter: AdapterItemBase<*>
        get() = OtherSearchCell(productListViewModel)

    override val loadingAdapter: AdapterItemBase<*>
        get() = OtherSearchCell(productListViewModel)

    /**
     * Compares the failure's type with the OFFLINE error value; a match yields the offline cell,
     * any other type the generic search-failure cell.
     */
    override fun createAdapterFor(status: PagingFailure): AdapterItemBase<*> {
        return if (status.type == ErrorInfo.ErrorType.OFFLINE.value) {
            OfflineItem(productListViewModel)
        } else {
            SearchFailureCell(productListViewModel)
        }

    }

    /**
     * PlaceholderCell divides the grid's span count by this value, so with 1 the footer always
     * spans the whole row.
     */
    override val spanCount = 1

    override val errorAdapter: AdapterItemBase<*>
        get() = SpanItemAdapter(R.layout.cell_loading_now, 1)

    override val footerAdapter: AdapterItemBase<*>
        get() = PlaceholderCell(spanCount)

    /**
     * Every loaded item is cast to QueryRelaxationProductListItem; any other type throws
     * ClassCastException here.
     */
    override fun createAdapter(content: Any): AdapterItemBase<*> {
        return RelaxationContentCell(content as QueryRelaxationProductListItem, productListViewModel)
    }

    class OtherSearchCell(
        val productListViewModel: SearchViewModel
    ) : BaseBindingItem<ViewBinding>() {
        override fun getLayout(): Int = R.layout.cell_query_relaxation_search_by_other

        override fun bind(viewBinding: ViewBinding, position: Int) {
            viewBinding as OtherSearchBinding

            viewBinding.item = productListViewModel
        }

        override fun initializeViewBinding(view: View): ViewBinding {
            return OtherSearchBinding.bind(view)

        }
    }

    class SearchFailureCell(val viewModel: SearchViewModel) : BaseBindingItem<ViewBinding>() {
        override fun getLayout(): Int = R.layout.cell_product_search_failure

        override fun bind(
            viewBinding: ViewBinding,
            position: Int
        ) {
            (viewBinding as ItemBinding).item = viewModel
        }

        override fun initializeViewBinding(view: View): ViewBinding = ItemBinding.bind(view)
    }

    class PlaceholderCell(val spanCount: Int) : BaseBindingItem<ViewBinding>() {
        override fun getLayout(): Int = R.layout.cell_product_placeholder
        /**
         * With a grid of 2 spans and this.spanCount of 1, this returns 2 / 1 = 2, a full-width
         * cell.
         */
        override fun getSpanSize(spanCount: Int, position: Int): Int {
            return spanCount / this.spanCount
        }

        val placeholderDrawable: Int = R.drawable.placeholder_grey_rectangle

        override fun bind(viewBinding: ViewBinding, position: Int) {
            viewBinding as PlaceholderBinding
            viewBinding.image.setImageResource(placeholderDrawable)
            // Applies the data binding at once rather than on the next frame, so a recycled view
            // never shows stale content.
            viewBinding.executePendingBindings()
        }

        override fun initializeViewBinding(view: View): ViewBinding = PlaceholderBinding.bind(view)
    }

    class RelaxationContentCell(
        val content: QueryRelaxationProductListItem,
        val productListViewModel: SearchViewModel
    ) : BaseBindingItem<ViewBinding>() {
        override fun getLayout(): Int = R.layout.cell_query_relaxation_content

        override fun bind(
            viewBinding: ViewBinding,
            position: Int
        ) {
            viewBinding as QueryRelaxationContentBinding

            val count = content.productList.size
            // The number of products shown, capped at ten: 4 products give 4, 25 give 10.
            val lastIndex = min(count, 10)
            val context = viewBinding.root.context
            val query = content.query

            viewBinding.title.text =
                String.format(context.getString(R.string.text_search_query), query)

            // With selected codes ["a", "b", "c"] and query "a", the description becomes " b c"
            // with b and c struck through; each code is preceded by one space, so the text starts
            // with a space.
            val l = productListViewModel.selectedCodes

            // 현재 검색어를 제외한 나머지 검색어를 취소선으로 이어 붙임
            val descriptionString = (query ?: "").let { currentQuery ->
                l.filter { it != currentQuery }.fold<String, CharSequence>("") { acc, text ->
                    TextUtils.concat(
                        acc,
                        " ",
                        SpannableString(text).apply {
                            setSpan(StrikethroughSpan(), 0, text.length, 0)
                        }
                    )
                }
            }

            // An empty selection, or one holding only the current query, leaves the description as
            // an empty string.
            viewBinding.desc.text = descriptionString

            val adapter = SectionAdapter<com.xwray.groupie.GroupieViewHolder>()
            val recyclerView = viewBinding.list
            // Read from the layout manager the view already has, before a new one replaces it; on
            // a first bind there is none and this is null.
            val savedState = recyclerView.layoutManager?.onSaveInstanceState()
            recyclerView.run {
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = RecyclerView.HORIZONTAL
                }
                setItemViewCacheSize(lastIndex)
                setAdapter(adapter)
                // Restoring the saved state keeps the horizontal scroll offset when a recycled row
                // view is bound again.
                layoutManager?.onRestoreInstanceState(savedState)
                // A reused row drops the listener of the cell bound to it before.
                clearOnScrollListeners()
                // Ties the view to this item's listener, so heights are tracked per row item, not
                // per view.
                addOnScrollListener(heightSyncListener)
            }

            // dropLast(size - lastIndex) keeps the first lastIndex products: 25 products drop 15
            // and leave 10. Each cell gets the row's adapter position, not its own index.
            val list =
                content.productList.dropLast(content.productList.size - lastIndex).mapIndexed { index, product ->
                    RelaxationItemCell(
                        product,
                        query ?: "",
                        productListViewModel,
                        index == 0,
                        index == lastIndex - 1,
                        position
                    )
                }
            // The adapter was just created and holds no items, so this update inserts every cell.
            adapter.update(list)

            // Counts the full product list, not the capped one, so three or more products show the
            // button.
            viewBinding.showMore = content.productList.size >= 3
            viewBinding.buttonSettings.setOnClickListener {
                ShowOtherSearchEvent(this, position).eventPost()
            }
            viewBinding.executePendingBindings()
        }

        /**
         * The payload handed on is the new item's product list.
         */
        override fun getChangePayload(newItem: AdapterItemBase<*>): Any {
            return (newItem as RelaxationContentCell).content.productList
        }

        /**
         * Two rows are the same item only when their whole content objects are equal.
         */
        override fun isSameAs(other: AdapterItemBase<*>): Boolean {
            return other is RelaxationContentCell && content == other.content
        }

        /**
         * Once identity matches, only the query is compared to decide that no rebind is needed.
         */
        override fun hasSameContentAs(other: AdapterItemBase<*>): Boolean =
            other is RelaxationContentCell
                    && content.query == other.content.query

        override fun initializeViewBinding(view: View): ViewBinding =
            QueryRelaxationContentBinding.bind(view)

        private companion object {
            val DEFAULT_MIN_HEIGHT: Int = 0
        }

        /**
         * Starts at 0 and only grows; it lives as long as this item, across rebinds to different
         * views.
         */
        private var measuredMinHeight = DEFAULT_MIN_HEIGHT

        // 측정된 가장 큰 높이를 목록의 최소 높이로 유지
        private val heightSyncListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val newHeight = recyclerView.measuredHeight
                // A height of 0 means the list is not measured yet and is ignored. Heights 0, 300,
                // then 280 leave the minimum at 300.
                if (newHeight != 0 && measuredMinHeight < newHeight) {
                    measuredMinHeight = newHeight
                    recyclerView.minimumHeight = newHeight
                }
            }
        }

    }

    class RelaxationItemCell(
        val product: ProductItem2,
        val query: String,
        vm: SearchViewModel,
        val isFirst: Boolean,
        val isLast: Boolean,
        val position: Int
    ) : BaseBindingItem<ViewBinding>() {
        /**
         * Stored under the base view-model type, which is what the item binding receives.
         */
        val viewModel: BaseProductListViewModel = vm

        override fun getLayout(): Int = R.layout.view_query_relaxation_item
        /**
         * Only the new product's flags are passed on as the change payload.
         */
        override fun getChangePayload(newItem: AdapterItemBase<*>): Any? {
            return (newItem as RelaxationItemCell).product.flags
        }

        override fun bind(
            viewBinding: ViewBinding,
            position: Int
        ) {
            viewBinding as RelaxationItemBinding
            // A fresh ObservableBoolean is built from flags on every bind, so the favorite state
            // shown always follows the current flags.
            product.isFavorite = ObservableBoolean(product.flags)
            viewBinding.viewModel = viewModel
            viewBinding.item = product
            viewBinding.query = query
            // The parent row's position from the constructor, not the nested list position passed
            // to bind.
            viewBinding.position = this.position
            with(viewBinding.root) {
                val width = getWidthByScreenSize(context)
                // A lone item takes the first branch, a 20dp start margin and no end margin.
                // Middle items get a start margin of 3.2% of the width; only the last adds a 20dp
                // end margin.
                when {
                    isFirst && isLast -> {
                        setMarginStart2(20.dpToPx)
                        setMarginEnd2(0f)
                    }
                    isFirst -> {
                        setMarginStart2(20.dpToPx)
                        setMarginEnd2(0f)
                    }
                    else -> {
                        setMarginEnd2(if (isLast) 20.dpToPx else 0f)
                        setMarginStart2((width * 0.032f))
                    }
                }
                // Subtracts five 3.2% gaps and divides by 2.5, so about two and a half cards fit:
                // a width of 1000 gives (1000 - 160) / 2.5 = 336.
                layoutParams.width =
                    ((width - width * 0.032f * 5) / 2.5f).toInt()
            }
            viewBinding.executePendingBindings()
        }

        override fun isSameAs(other: AdapterItemBase<*>): Boolean {
            return other is RelaxationItemCell && product == other.product
        }

        /**
         * Identity uses full product equality; content equality only checks productId.
         */
        override fun hasSameContentAs(other: AdapterItemBase<*>): Boolean =
            other is RelaxationItemCell
                    && product.productId == other.product.productId

        override fun initializeViewBinding(view: View): ViewBinding =
            RelaxationItemBinding.bind(view)
    }
}
