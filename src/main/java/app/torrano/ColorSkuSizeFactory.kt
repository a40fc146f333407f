/*
 * Supplies the grid cells for one colour's list of sizes inside a favourite product row. A paging
 * adapter asks this factory for item cells, for the empty, offline, error and footer placeholders,
 * and for the column count. The column count is fixed at construction from one of two integer
 * resources, chosen by whether the product has a single size, and is passed into each cell so its
 * span matches. Each cell binds its size entry, the shared colour entry and the presenter into the
 * generated binding, so actions in the layout reach that same presenter.
 */
package app.torrano

import android.content.res.Resources
import androidx.databinding.ViewDataBinding
import app.binding.CellTorraNoSizeBinding
import app.favorites3.FavoriteColorItem
import app.favorites3.FavoriteSelectionPresenter
import app.favorites3.FavoriteSizeAndPldItem
import app.ui.common.OfflineItem
import com.dorritor.kr.catalogue.R
import paging.adapter.ColumnBindingAdapter
import paging.adapter.PagingFailure
import paging.adapter.SpanItemAdapter
import paging.adapter.ViewHolderFactory
import com.xwray.groupie.Item as AdapterItemBase
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem

class ColorSkuSizeFactory(
        private val viewModel: FavoriteSelectionPresenter,
        resources: Resources,
        private val colorItem: FavoriteColorItem,
        hasSingleSize: Boolean
) : ViewHolderFactory<Any> {

    /**
     * Read once here and reused by getSpanCount, the footer placeholder and every cell, so all of
     * them agree on the same column count.
     */
    private val columnCount = if (hasSingleSize) {
        resources.getInteger(R.integer.favorite_sku_column_num)
    } else {
        resources.getInteger(R.integer.favorite_sku_sizes_column_num)
    }

    override fun getNoDataAdapter(): AdapterItemBase<*> = SpanItemAdapter(R.layout.cell_empty, 1)

    override fun getLoadingAdapter(): AdapterItemBase<*>? = null

    override fun createAdapterFor(failure: PagingFailure): AdapterItemBase<*> = OfflineItem(viewModel)

    override fun getSpanCount(): Int = columnCount

    override fun getErrorAdapter(): AdapterItemBase<*> = SpanItemAdapter(R.layout.cell_loading_now, 1)

    /**
     * Unchecked cast: any item that is not a FavoriteSizeAndPldItem throws ClassCastException.
     */
    override fun createAdapter(item: Any): AdapterItemBase<*> = ColorSizeItem(item as FavoriteSizeAndPldItem, colorItem, viewModel, columnCount)

    override fun getFooterAdapter(): AdapterItemBase<*> = ColumnBindingAdapter(R.layout.cell_message_placeholder, columnCount)

    class ColorSizeItem(private val item: FavoriteSizeAndPldItem,
                        private val colorItem: FavoriteColorItem,
                        private val viewModel: FavoriteSelectionPresenter,
                        private val columnCount: Int) : BaseBindingItem<ViewDataBinding>() {

        override fun getLayout(): Int = R.layout.cell_favorite_size_sku

        override fun bind(binding: ViewDataBinding, position: Int) {
            (binding as CellTorraNoSizeBinding).apply {
                this.item = this@ColorSizeItem.item
                this.colorItem = this@ColorSizeItem.colorItem
                this.viewModel = this@ColorSizeItem.viewModel
                executePendingBindings()
            }
        }

        // Integer division: with spanCount 6 and columnCount 3 a cell takes 2 spans, and with
        // spanCount equal to columnCount it takes 1.
        override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount / columnCount

        // Identity, equality and hashCode all look only at code, so two entries with the same code
        // count as the same cell even if their other fields differ.
        override fun isSameAs(other: AdapterItemBase<*>): Boolean = (other as? ColorSizeItem)?.item?.code == item.code

        override fun equals(other: Any?): Boolean = (other as? ColorSizeItem)?.item?.code == item.code

        override fun hashCode(): Int = item.code.hashCode()
    }
}
