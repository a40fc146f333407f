/*
 * Builds the rows of the favourite dialog's product list, where each row shows one TorraNoItem and
 * hosts its own nested grid of sizes. When a row binds, it decides between single-size and
 * multi-size from the item's size list. It then builds a ColorSkuSizeFactory for that colour with
 * the matching column count, wraps it in a fresh PagingAdapter and attaches it to the row's inner
 * RecyclerView. The presenter is shared by the rows and by the nested size cells, so actions from
 * either level reach the same object.
 */
package app.torrano

import android.content.res.Resources
import androidx.databinding.ViewDataBinding
import app.binding.CellTorraNoBinding
import app.favorites3.FavoriteSelectionPresenter
import app.favorites3.TorraNoItem
import app.ui.common.OfflineItem
import com.quamenix.design.paging.PagingAdapter
import com.dorritor.kr.catalogue.R
import paging.adapter.ColumnBindingAdapter
import paging.adapter.PagingFailure
import paging.adapter.SpanItemAdapter
import paging.adapter.ViewHolderFactory
import com.xwray.groupie.Item as AdapterItemBase
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem

class FavoriteProductFactory(private val viewModel: FavoriteSelectionPresenter,
                             private val resources: Resources
) : ViewHolderFactory<Any> {
    /**
     * Always uses the single-size column resource, so this outer list's span count does not depend
     * on how many sizes any product has.
     */
    private val columnCount = resources.getInteger(R.integer.favorite_sku_column_num)
    override fun getNoDataAdapter(): AdapterItemBase<*> = SpanItemAdapter(R.layout.cell_empty, 1)

    override fun getLoadingAdapter(): AdapterItemBase<*>? = null

    override fun createAdapterFor(failure: PagingFailure): AdapterItemBase<*> = OfflineItem(viewModel)

    override fun getSpanCount(): Int = columnCount

    override fun getErrorAdapter(): AdapterItemBase<*> = SpanItemAdapter(R.layout.cell_loading_now, 1)

    /**
     * Items must be TorraNoItem. Any other type throws ClassCastException.
     */
    override fun createAdapter(item: Any): AdapterItemBase<*> = FavoriteProductItem(item as TorraNoItem, viewModel, resources)

    override fun getFooterAdapter(): AdapterItemBase<*> = ColumnBindingAdapter(R.layout.cell_favorite_product_placeholder, columnCount)

    class FavoriteProductItem(private val item: TorraNoItem,
                              private val viewModel: FavoriteSelectionPresenter,
                              private val resources: Resources
    ) : BaseBindingItem<ViewDataBinding>() {

        override fun getLayout(): Int = R.layout.cell_favorite_sku

        override fun bind(binding: ViewDataBinding, position: Int) {
            (binding as CellTorraNoBinding).apply {
                this.item = this@FavoriteProductItem.item
                this.viewModel = this@FavoriteProductItem.viewModel
                // Zero or one size counts as single: a list of 1 picks favorite_sku_column_num,
                // while a list of 3 picks favorite_sku_sizes_column_num.
                val hasSingleSize = this@FavoriteProductItem.item.sizeList.size <= 1

                // A decoration is added only when the list has none yet.
                if (sizeList.itemDecorationCount == 0) sizeList.addItemDecoration(SkuDividerDecoration(sizeList))

                val colorItem = this@FavoriteProductItem.item.color
                // A new factory and adapter are made on every bind, so a recycled row takes the
                // grid settings of the item now bound to it rather than the previous one.
                val sizeFactory = ColorSkuSizeFactory(this@FavoriteProductItem.viewModel, resources, colorItem, hasSingleSize)
                val sizeAdapter = PagingAdapter(sizeFactory)
                sizeAdapter.setUpRecyclerView(sizeList)

                // The row's whole size list is handed over in one call instead of being paged in.
                sizeAdapter.setItems(this@FavoriteProductItem.item.sizeList, true)
                executePendingBindings()
            }
        }

        // Equality and hashCode use only sizeList, so two rows with equal size lists compare equal
        // whatever their other fields hold.
        override fun equals(other: Any?): Boolean = (other as? FavoriteProductItem)?.item?.sizeList == item.sizeList

        override fun hashCode(): Int = item.sizeList.hashCode()
    }
}
