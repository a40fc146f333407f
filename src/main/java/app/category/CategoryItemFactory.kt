/*
 * Supplies a paging adapter with the cells for a grid of top-level categories. Each CategoryItem,
 * a category plus a mutable selected flag, becomes a CategoryItemCell. Both the no-data case and
 * the failure case get an empty cell, and no loading cell is supplied. The error and footer slots
 * get a placeholder layout sized by columnCount. Tapping a cell marks its item selected in place
 * and hands the category and its adapter position to the view model, and the fragment reacts by
 * clearing the previously selected row.
 */
package app.category

import com.xwray.groupie.Item as AdapterItemBase
import android.view.View
import cms.CmsBlock
import com.dorritor.kr.catalogue.R
import app.binding.CellProductCategorySearchNewBinding
import com.xwray.groupie.viewbinding.BindableItem as BaseItem
import paging.adapter.ColumnBindingAdapter
import paging.adapter.PagingFailure
import paging.adapter.ViewHolderFactory
import catalogue.gender.CategorySearchViewModel

/**
 * columnCount serves both as the grid span count and as the width argument of the placeholder
 * cells, so those two always agree.
 */
class CategoryItemFactory(val columnCount: Int, val viewModel: CategorySearchViewModel) : ViewHolderFactory<CategoryItemFactory.CategoryItem> {
    override fun getNoDataAdapter(): AdapterItemBase<*> {
        return EmptyCategoryCell()
    }

    /**
     * Returning null means the adapter is given no loading cell.
     */
    override fun getLoadingAdapter(): AdapterItemBase<*>? = null

    override fun createAdapterFor(status: PagingFailure): AdapterItemBase<*> {
        return EmptyCategoryCell()
    }

    override fun getSpanCount(): Int {
        return columnCount
    }

    override fun getErrorAdapter(): AdapterItemBase<*> {
        return ColumnBindingAdapter(R.layout.cell_product_category_search_placeholder, columnCount)
    }

    override fun getFooterAdapter(): AdapterItemBase<*> {
        return ColumnBindingAdapter(R.layout.cell_product_category_search_placeholder, columnCount)
    }

    override fun createAdapter(content: CategoryItem): AdapterItemBase<*> {
        return CategoryItemCell(content, viewModel)
    }

    /**
     * isSelected is mutable so the cell's click handler and the fragment can flip it on the same
     * shared instance. Because this is a data class, the flag takes part in equality.
     */
    data class CategoryItem(var isSelected: Boolean, val category: CmsBlock.Category)

    class CategoryItemCell(val item: CategoryItem, val viewModel: CategorySearchViewModel) : BaseItem<CellProductCategorySearchNewBinding>() {
        companion object {
            const val viewType = 0
        }

        override fun getLayout(): Int = R.layout.cell_product_category_search_new

        /**
         * Data-class equality covers isSelected, so a row whose only change is its selection
         * counts as changed content and is rebound.
         */
        override fun hasSameContentAs(other: AdapterItemBase<*>): Boolean {
            if (other is CategoryItemCell) {
                return item == other.item
            }
            return false
        }

        /**
         * Rows are matched by category name alone, so two categories with the same name count as
         * the same row.
         */
        override fun isSameAs(other: AdapterItemBase<*>): Boolean {
            return other is CategoryItemCell && item.category.name == other.item.category.name
        }

        override fun bind(viewBinding: CellProductCategorySearchNewBinding, position: Int) {
            val binding = viewBinding
            binding.apply {
                this.selected = item.isSelected
                this.category = item.category
                // The listener is replaced on every bind and captures this bind's position, which
                // is what the view model receives.
                layoutCategory.setOnClickListener {
                    // Setting both the shared item and the binding variable makes the row show as
                    // selected at once, before the view model reacts.
                    item.isSelected = true
                    selected = true
                    viewModel.selectCategory(item.category, position)
                }
            }

            // Pushes the new selected and category values into the views now rather than on a
            // later frame, so a recycled row never shows the previous item's state.
            binding.executePendingBindings()
        }

        override fun initializeViewBinding(view: View): CellProductCategorySearchNewBinding {
            return CellProductCategorySearchNewBinding.bind(view)
        }

    }
}
