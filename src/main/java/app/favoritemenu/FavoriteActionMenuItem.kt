/*
 * Wraps one FavoriteProductItem as a Groupie data-binding row for the action menu and hands the
 * shared view model to the cell, so the layout can call back into it.
 */
package app.favoritemenu

import androidx.databinding.ViewDataBinding
import app.binding.BaseWishlistCellBinding
import app.favorites2.FavoriteActionMenuViewModel
import app.favorites2.FavoriteProductItem
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.Item as AdapterItemBase
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem

/**
 * The row id is the item's hash code, so equal items get equal ids.
 */
data class FavoriteActionMenuItem(val item: FavoriteProductItem, val viewModel: FavoriteActionMenuViewModel) :
    BaseBindingItem<ViewDataBinding>(item.hashCode().toLong()) {

    /**
     * Identity is full item equality, while hasSameContentAs compares only collectionProductIds,
     * so a change in any other field yields a new row instead of a rebind.
     */
    override fun isSameAs(other: AdapterItemBase<*>) = other is FavoriteActionMenuItem && item == other.item

    override fun hasSameContentAs(other: AdapterItemBase<*>) =
        other is FavoriteActionMenuItem && item.collectionProductIds == other.item.collectionProductIds

    override fun getLayout() = R.layout.cell_favorite_action_menu

    override fun bind(binding: ViewDataBinding, position: Int) {
        // The cell_favorite_action_menu layout must generate BaseWishlistCellBinding, or this cast
        // throws.
        val viewBinding = binding as BaseWishlistCellBinding
        viewBinding.invalidateAll()
        viewBinding.item = item
        viewBinding.viewModel = viewModel
        // Applies the bindings at once instead of on the next frame, so a recycled view does not
        // briefly show the previous item.
        viewBinding.executePendingBindings()
    }
}
