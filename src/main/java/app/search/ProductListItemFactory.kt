/*
 * Turns paged search results into RecyclerView cells for a grid whose column count comes from
 * resources. The paging adapter asks this factory for a cell per product and for cells per state:
 * empty, loading, failure, error and footer. The empty cell and the loading footer each hold a
 * nested paging list, fed from the view model's productsSubject through MessagePagerAdapter. Each
 * nested row in that list shows a relaxed query with a horizontal strip of ProductSearchItem
 * cells. Every cell shares the one SearchViewModel, which receives product clicks and retry
 * events.
 */
package app.search

import android.content.res.Resources
import android.view.View
import androidx.viewbinding.ViewBinding
import app.account.presenter.ErrorInfo
import app.binding.CellProductSearchFailureBinding as ItemBinding
import app.binding.CellProductPlaceholderBinding as PlaceholderBinding
import app.binding.CellProductEmptyBinding as ProductEmptyBinding
import binding.LayoutProductListFooterBinding as ProductListFooterBinding
import app.binding.CellProductSearchBinding as ProductSearchBinding
import app.productlist2.ProductItem2
import app.productlist2.QueryRelaxationProductListItem
import app.productlist2.SearchViewModel
import app.ui.common.OfflineItem
import com.quamenix.design.paging.PagingAdapter
import com.dorritor.ja.catalogue.view.widget.PriceView
import com.dorritor.kr.catalogue.R
import paging.adapter.PagingFailure
import paging.adapter.SpanItemAdapter
import paging.adapter.ViewHolderFactory
import com.xwray.groupie.Item as AdapterItemBase
import com.xwray.groupie.viewbinding.BindableItem as ViewBindingItem

/**
 * The resources object must be the one that defines product_list_column_num, because both the span
 * count and each product's span size read that value.
 */
class ProductListItemFactory(
        private val productListViewModel: SearchViewModel,
        private val resources: Resources
) : ViewHolderFactory<Any> {

    /**
     * Read once, at construction. A configuration change needs a new factory to pick up a
     * different column count.
     */
    private val columnCount = resources.getInteger(R.integer.product_list_column_num)
    override fun getNoDataAdapter(): AdapterItemBase<*> {
        return ProductEmptyItem(productListViewModel)
    }

    override fun getLoadingAdapter(): AdapterItemBase<*> {
        return ProductListFooterItem(productListViewModel)
    }

    /**
     * A failure whose type equals the OFFLINE value gets the offline cell; any other failure type
     * gets the generic failure cell with a retry button.
     */
    override fun createAdapterFor(status: PagingFailure): AdapterItemBase<*> {
        return if (status.type == ErrorInfo.ConnectionState.OFFLINE.value) OfflineItem(productListViewModel) else ProductSearchFailureItem(productListViewModel)
    }

    override fun getSpanCount(): Int = columnCount

    override fun getErrorAdapter(): AdapterItemBase<*> = SpanItemAdapter(R.layout.cell_loading_now, 1)

    /**
     * The footer placeholder takes the same column count, so it fills exactly one grid cell, the
     * same as a product.
     */
    override fun getFooterAdapter(): AdapterItemBase<*> = ProductPlaceholderItem(columnCount)

    /**
     * Every data item must be a ProductItem2; any other type throws a ClassCastException here.
     */
    override fun createAdapter(item: Any): AdapterItemBase<*> {
        return ProductSearchItem(item as ProductItem2, productListViewModel, resources)
    }

    /**
     * One product in the grid. It shows the product's fields and prices and sends clicks to the
     * view model.
     */
    class ProductSearchItem(private val item: ProductItem2,
                            private val viewModel: SearchViewModel,
                            private val resources: Resources) : ViewBindingItem<ViewBinding>() {

        override fun getLayout() = R.layout.cell_product_search

        /**
         * With a 2-column resource and a grid span count of 2, this gives 2 / 2 = 1, so two
         * products share a row. If the grid's span count is not a multiple of the column count,
         * the integer division drops the remainder.
         */
        override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount / resources.getInteger(R.integer.product_list_column_num)

        /**
         * Paired with isSameAs below for Groupie's diff. The same productId with any changed field
         * counts as the same cell with new content, so it is rebound in place rather than removed
         * and re-added.
         */
        override fun hasSameContentAs(other: AdapterItemBase<*>): Boolean = other is ProductSearchItem
                && item == other.item
        override fun isSameAs(other: AdapterItemBase<*>): Boolean = other is ProductSearchItem
                && item.productId == other.item.productId

        override fun bind(binding: ViewBinding, position: Int) {
            (binding as ProductSearchBinding).let {
                item.let { item2 ->
                    binding.item = item2
                    binding.viewModel = viewModel
                    // Prices are set directly on the price view, not through the binding. Both
                    // view model flags are read at bind time, so a later change to either flag
                    // shows only after a rebind.
                    PriceView.updatePriceWithDefaults(binding.priceView,
                            item2.price,
                            item2.currency,
                            item2.dualPrice,
                            item2.dualPriceCurrency,
                            viewModel.isSearchMode,
                            viewModel.isRecommendationsEnabled)
                    // The click listener is replaced on every bind, so a recycled view always
                    // reports the product it currently shows.
                    binding.root.setOnClickListener { viewModel.onProductClicked(item2) }
                    // This flushes the binding now, not on the next frame, so a recycled cell does
                    // not briefly show the old product.
                    binding.executePendingBindings()
                }
            }
        }

        override fun initializeViewBinding(view: View): ViewBinding {
            return ProductSearchBinding.bind(view)
        }

    }

    /**
     * The failure cell. Its layout reads the view model, and the retry button pushes true into
     * retryEvents for the view model to reload.
     */
    class ProductSearchFailureItem(private val viewModel: SearchViewModel) : ViewBindingItem<ViewBinding>() {
        override fun getLayout(): Int = R.layout.cell_product_search_failure

        override fun bind(binding: ViewBinding, position: Int) {
            (binding as ItemBinding).item = viewModel
            binding.retryButton.setOnClickListener { viewModel.retryEvents.onNext(true) }
        }

        override fun initializeViewBinding(view: View): ViewBinding {
            return ItemBinding.bind(view)
        }
    }

    /**
     * The cell shown when the search has no results. It holds a nested list of relaxed-query rows
     * drawn from productsSubject.
     */
    class ProductEmptyItem(private val productListViewModel: SearchViewModel) : ViewBindingItem<ViewBinding>() {
        /**
         * Each instance owns one paging adapter, and every bind reuses it rather than building a
         * new one.
         */
        private val pagingAdapter: PagingAdapter<QueryRelaxationProductListItem> = PagingAdapter(MessagePagerAdapter(productListViewModel))

        override fun getLayout() = R.layout.cell_product_empty

        override fun bind(binding: ViewBinding, position: Int) {
            with(binding as ProductEmptyBinding) {
                item = this@ProductEmptyItem.productListViewModel
                // The layout receives the view model as item and its featureFlagsConfiguration as
                // viewModel.
                viewModel = this@ProductEmptyItem.productListViewModel.featureFlagsConfiguration

                val recyclerView = itemList
                pagingAdapter.run {
                    setUpRecyclerView(recyclerView)
                    // ScrollOnChangeObserver watches the nested list's data and is given the
                    // RecyclerView it acts on.
                    registerAdapterDataObserver(SearchContentsFragment.ScrollOnChangeObserver(recyclerView))
                }
                // Only the subject's current value is loaded, once per bind. If the value is null
                // the nested list keeps what it had, and later emissions are not observed here.
                this@ProductEmptyItem.productListViewModel.productsSubject.getValue()?.let {
                    pagingAdapter.setItems(it, true)
                }
            }
        }

        override fun initializeViewBinding(view: View): ViewBinding {
            return ProductEmptyBinding.bind(view)
        }

    }

    /**
     * The loading footer. It has the same nested relaxed-query list as the empty cell but sets no
     * binding variables.
     */
    class ProductListFooterItem(private val viewModel: SearchViewModel) : ViewBindingItem<ViewBinding>() {
        private val pagingAdapter: PagingAdapter<QueryRelaxationProductListItem> = PagingAdapter(MessagePagerAdapter(viewModel))

        override fun getLayout(): Int = R.layout.layout_product_list_footer

        override fun bind(binding: ViewBinding, position: Int) {
            with(binding as ProductListFooterBinding) {
                // The same setup as ProductEmptyItem: attach the nested list, add the scroll
                // observer, then load the current productsSubject value if it is not null.
                pagingAdapter.setUpRecyclerView(itemList)
                pagingAdapter.registerAdapterDataObserver(SearchContentsFragment.ScrollOnChangeObserver((itemList)))
                viewModel.let { viewModel ->
                    viewModel.productsSubject.getValue()?.let { items ->
                        pagingAdapter.setItems(items, true)
                    }
                }
            }
        }

        override fun initializeViewBinding(view: View): ViewBinding {
            return ProductListFooterBinding.bind(view)
        }

    }

    /**
     * A grey placeholder tile used as the grid footer, sized to one column.
     */
    class ProductPlaceholderItem(private val columnCount: Int) : ViewBindingItem<ViewBinding>() {
        private val placeholderRes = R.drawable.placeholder_grey_rectangle

        override fun getLayout(): Int  = R.layout.cell_product_placeholder

        /**
         * With columnCount 2 in a 2-span grid it spans 1. With columnCount 1, as
         * MessagePagerAdapter passes, it spans the whole row.
         */
        override fun getSpanSize(spanCount: Int, position: Int): Int {
            return spanCount / columnCount
        }

        override fun bind(binding: ViewBinding, position: Int) {
            with(binding as PlaceholderBinding) {
                image.setImageResource(placeholderRes)
                executePendingBindings()
            }
        }

        override fun initializeViewBinding(view: View): ViewBinding {
            return PlaceholderBinding.bind(view)
        }
    }

}

/**
 * The cells of the query-relaxation lists that the empty cell and the footer show: one row per
 * relaxed query, with its title and its products side by side.
 */
class MessagePagerAdapter(
        private val productListViewModel: SearchViewModel
) : ViewHolderFactory<QueryRelaxationProductListItem> {

    /**
     * A single span, so each relaxed-query row and each state cell takes the full width of the
     * nested list.
     */
    override fun getSpanCount(): Int = 1

    override fun createAdapter(item: QueryRelaxationProductListItem): AdapterItemBase<*> =
            RelaxedQueryItem(item, productListViewModel)

    /**
     * Failures here do not check for offline: every failure gets the generic failure cell, which
     * retries through the shared view model.
     */
    override fun createAdapterFor(failure: PagingFailure): AdapterItemBase<*> =
            ProductListItemFactory.ProductSearchFailureItem(productListViewModel)

    /**
     * Returning null means the nested list shows no loading cell.
     */
    override fun getLoadingAdapter(): AdapterItemBase<*>? = null

    override fun getErrorAdapter(): AdapterItemBase<*> = SpanItemAdapter(R.layout.cell_loading_now, 1)

    /**
     * When there are no relaxed queries, the nested list shows a single cell from the
     * cell_query_relaxation_search_by_other layout.
     */
    override fun getNoDataAdapter(): AdapterItemBase<*> = SpanItemAdapter(R.layout.cell_query_relaxation_search_by_other, 1)

    override fun getFooterAdapter(): AdapterItemBase<*> = ProductListItemFactory.ProductPlaceholderItem(1)

    /**
     * One relaxed query: "Results for <query>" and its products in a horizontal list.
     */
    class RelaxedQueryItem(
            private val content: QueryRelaxationProductListItem,
            private val viewModel: SearchViewModel
    ) : AdapterItemBase<com.xwray.groupie.GroupieViewHolder>() {

        override fun getLayout(): Int = R.layout.cell_query_relaxation_row

        // Each bind builds a new GroupAdapter and layout manager for the row's strip, so nothing
        // from a recycled row's previous query remains.
        override fun bind(viewHolder: com.xwray.groupie.GroupieViewHolder, position: Int) {
            val view = viewHolder.itemView
            val context = view.context
            // A null query is formatted as an empty string, not the text "null".
            view.findViewById<android.widget.TextView>(R.id.title).text =
                    String.format(context.getString(R.string.text_search_query), content.query ?: "")
            val adapter = com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder>()
            // Each product in the strip is the same ProductSearchItem used in the main grid, so
            // clicks reach the same view model.
            adapter.addAll(content.productList.map { ProductListItemFactory.ProductSearchItem(it, viewModel, context.resources) })
            view.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.item_list).apply {
                layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false)
                this.adapter = adapter
            }
        }

        // Rows with equal query strings count as the same row. A changed product list for the same
        // query then rebinds that row through hasSameContentAs.
        override fun isSameAs(other: AdapterItemBase<*>): Boolean =
                other is RelaxedQueryItem && content.query == other.content.query

        override fun hasSameContentAs(other: AdapterItemBase<*>): Boolean =
                other is RelaxedQueryItem && content == other.content
    }
}
