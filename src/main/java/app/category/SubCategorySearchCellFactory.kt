/*
 * Supplies the paging list with grid cells for sub-category search results. Each content value is
 * cast to CmsBlock.Item and wrapped in a SubCategorySearchItem, whose bind sets the item on the
 * data binding and forwards taps to CategorySearchViewModel.onCategoryClicked. The no-data and
 * failure states show EmptyCategoryCell, and loading shows nothing. Error and footer rows use a
 * placeholder layout that spans the full two-column grid.
 */
package app.category

import android.content.res.Resources
import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item as AdapterItemBase
import com.xwray.groupie.viewbinding.BindableItem as BaseBindingItem
import cms.CmsBlock
import com.dorritor.kr.catalogue.R
import app.binding.SubCategorySearchBinding
import paging.adapter.ColumnBindingAdapter
import paging.adapter.PagingFailure
import paging.adapter.ViewHolderFactory
import catalogue.gender.CategorySearchViewModel

class SubCategorySearchCellFactory(
    private val resources: Resources,
    private val viewModel: CategorySearchViewModel
) : ViewHolderFactory<Any> {

    override fun getNoDataAdapter(): AdapterItemBase<*> {
        return EmptyCategoryCell()
    }

    override fun getLoadingAdapter(): AdapterItemBase<*>? {
        return null
    }

    override fun createAdapterFor(status: PagingFailure): AdapterItemBase<*> {
        return EmptyCategoryCell()
    }

    override fun getSpanCount(): Int {
        return spanCount
    }

    override fun getErrorAdapter(): AdapterItemBase<*> {
        return ColumnBindingAdapter(
            layoutId = R.layout.cell_product_sub_category_search_placeholder,
            span = spanCount
        )
    }

    override fun getFooterAdapter(): AdapterItemBase<*> {
        return ColumnBindingAdapter(
            layoutId = R.layout.cell_product_sub_category_search_placeholder,
            span = spanCount
        )
    }

    /**
     * Content must be a CmsBlock.Item; any other type makes the cast throw ClassCastException.
     */
    override fun createAdapter(content: Any): AdapterItemBase<*> {
        val item = content as CmsBlock.Item
        return SubCategorySearchItem(
            item = item,
            viewModel = viewModel,
            resources = resources
        )
    }


    /**
     * Although it is declared below the methods, it is set during construction, so every later
     * call sees 2.
     */
    private val spanCount = 2

    class SubCategorySearchItem(
        val item: CmsBlock.Item,
        val viewModel: CategorySearchViewModel,
        private val resources: Resources
    ) : BaseBindingItem<ViewBinding>() {
        override fun getLayout(): Int = R.layout.cell_product_sub_category_search

        override fun getSpanSize(spanCount: Int, position: Int): Int {
            // Integer division of the grid's span count by the configured column number. For
            // example, spanCount 2 with 2 columns gives each cell span 1 (half width), and 1
            // column gives span 2 (full width).
            return spanCount / resources.getInteger(R.integer.product_search_sub_category_list_column_num)
        }

        /**
         * Content equality comes from CmsBlock.Item's equals. A non-SubCategorySearchItem gives
         * null, which never equals the non-null item.
         */
        override fun hasSameContentAs(other: AdapterItemBase<*>): Boolean {
            return (other as? SubCategorySearchItem)?.item == item
        }

        /**
         * Identity compares only ids, so an item whose id is unchanged but whose content has
         * changed is rebound in place rather than replaced.
         */
        override fun isSameAs(other: AdapterItemBase<*>): Boolean {
            if (other is SubCategorySearchItem) {
                return item.id == other.item.id
            }
            return false
        }

        override fun bind(binding: ViewBinding, position: Int) {
            // The cast holds because initializeViewBinding always creates a
            // SubCategorySearchBinding.
            val subCategoryBinding = binding as SubCategorySearchBinding
            subCategoryBinding.item = item

            subCategoryBinding.root.setOnClickListener {
                viewModel.onCategoryClicked(item)
            }

            // Applies the new item at once, so a recycled view does not show the previous item's
            // data until the next frame.
            subCategoryBinding.executePendingBindings()
        }

        override fun initializeViewBinding(itemView: View): ViewBinding {
            return SubCategorySearchBinding.bind(itemView)
        }

    }
}
