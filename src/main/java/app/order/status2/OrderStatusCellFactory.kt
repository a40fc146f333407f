/*
 * Supplies the paging list with its items. The column count comes from an integer resource and
 * sets both the span count and the footer width. Fixed layouts serve the loading, error and empty
 * states, and every paging failure shows an offline item tied to the view model. Each content row
 * becomes a cell chosen by its concrete type.
 */
package app.order.status2

import android.content.res.Resources
import app.order.status.OrderStatusViewModel
import com.xwray.groupie.Item as AdapterItemBase
import app.ui.common.OfflineItem
import com.dorritor.kr.catalogue.R
import paging.adapter.ColumnBindingAdapter
import paging.adapter.PagingFailure
import paging.adapter.SpanItemAdapter
import paging.adapter.ViewHolderFactory

class OrderStatusCellFactory constructor(
    val viewModel: OrderStatusViewModel,
    resources: Resources
) : ViewHolderFactory<OrderStatusContent> {

    /**
     * Read once at construction, so later resource changes are not picked up by this instance.
     */
    val columnCount: Int = resources.getInteger(R.integer.message_history_list_column_num)

    override fun getSpanCount(): Int {
        return columnCount
    }

    override fun getLoadingAdapter(): AdapterItemBase<*> {
        return SpanItemAdapter(R.layout.cell_footer_space_100, 1)
    }

    override fun getErrorAdapter(): AdapterItemBase<*> {
        return SpanItemAdapter(R.layout.cell_loading_now, 1)
    }

    override fun getNoDataAdapter(): AdapterItemBase<*> {
        return SpanItemAdapter(R.layout.cell_order_status_empty, 1)
    }

    /**
     * The failure value is not inspected; every status gets the same offline item.
     */
    override fun createAdapterFor(status: PagingFailure): AdapterItemBase<*> {
        return OfflineItem(viewModel)
    }

    override fun getFooterAdapter(): AdapterItemBase<*> {
        return ColumnBindingAdapter(R.layout.cell_message_placeholder, columnCount)
    }

    /**
     * Only detail content receives the view model. Content of any other type falls back to an
     * empty-message layout spanning one column.
     */
    override fun createAdapter(content: OrderStatusContent): AdapterItemBase<*> {
        return when (content) {
            is OrderStatusDetailContent -> OrderStatusDetailCell(viewModel, content)
            is HomeUseCase -> HomeUseCaseCell()
            else -> SpanItemAdapter(R.layout.cell_message_empty, 1)
        }
    }
}
