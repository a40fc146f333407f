/*
 * Supplies the paging adapter with its list rows for category search results. There is an
 * empty-result item, no loading row, single-column failure and error rows, and a footer
 * placeholder as wide as the grid. Each content value becomes a CategorySearchItem. That item
 * binds one CategoryNode and marks the last adapter row with isNoBorder.
 */
package app.category

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.CellProductCategorySearchBinding
import app.filter.section.CategoryNode
import com.xwray.groupie.Item as AdapterItemBase
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem
import app.ui.common.EmptySearchResultItem
import com.dorritor.kr.catalogue.R
import paging.adapter.ColumnBindingAdapter
import paging.adapter.PagingFailure
import paging.adapter.SpanItemAdapter
import paging.adapter.ViewHolderFactory

class CategorySearchItemFactory(
    private val spanCount: Int,
    private val recyclerView: RecyclerView,
    private val onItemClick: (CategoryNode) -> Unit
) : ViewHolderFactory<Any> {

    override fun getNoDataAdapter(): AdapterItemBase<*> =
        EmptySearchResultItem()

    /**
     * Returning null means no loading row is shown while a page loads.
     */
    override fun getLoadingAdapter(): AdapterItemBase<*>? =
        null

    /**
     * The failure status is not inspected, so every failure kind gets the same one-column row.
     */
    override fun createAdapterFor(status: PagingFailure): AdapterItemBase<*> {
        return SpanItemAdapter(R.layout.cell_product_category_search_failure, spanCount = 1)
    }

    override fun getSpanCount(): Int {
        return spanCount
    }

    override fun getErrorAdapter(): AdapterItemBase<*> =
        SpanItemAdapter(R.layout.cell_loading_now, spanCount = 1)

    override fun getFooterAdapter(): AdapterItemBase<*> =
        ColumnBindingAdapter(R.layout.cell_product_placeholder, spanCount)

    override fun createAdapter(content: Any): AdapterItemBase<*> {
        // Content is assumed to be a CategoryNode, and any other type throws ClassCastException
        // here.
        return CategorySearchItem(content as CategoryNode, recyclerView, onItemClick)
    }

    class CategorySearchItem(
        private val item: CategoryNode,
        private val recyclerView: RecyclerView,
        private val onItemClick: (CategoryNode) -> Unit
    ) : BaseBindingItem<ViewDataBinding>() {

        override fun getLayout(): Int {
            return R.layout.cell_product_category_search
        }

        /**
         * Content equality uses CategoryNode equality, while identity below uses only id. A node
         * whose id is unchanged but whose fields differ is therefore rebound in place.
         */
        override fun hasSameContentAs(other: AdapterItemBase<*>): Boolean {
            return other is CategorySearchItem && item == other.item
        }

        override fun isSameAs(other: AdapterItemBase<*>): Boolean {
            return other is CategorySearchItem && item.id == other.item.id
        }

        override fun bind(dataBinding: ViewDataBinding, position: Int) {
            (dataBinding as CellProductCategorySearchBinding).run {
                // Only the final adapter position drops its border, for example position 4 when
                // itemCount is 5. A missing adapter throws instead of guessing.
                isNoBorder = position == (recyclerView.adapter?.itemCount
                    ?: throw java.lang.IllegalArgumentException("RV.adapter should not be null here!")) - 1

                data = item
                // The listener is set again on each bind so a recycled view reports this item, not
                // a previous one.
                container.setOnClickListener { onItemClick(item) }
                executePendingBindings()
            }
        }

        companion object {
            private const val DEFAULT_SIZE = 0
        }
    }
}
