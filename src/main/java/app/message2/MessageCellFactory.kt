/*
 * Builds the cells of a paged message history grid: one content cell per MessageItem, fixed cells
 * for the empty, loading, error and footer states, and a failure cell picked from the failure
 * type. The column count is read once from an integer resource and reported as the grid's span
 * count. Every cell that binds data shares the one MessageViewModel, so its layout binds to the
 * same model.
 */
package app.message2

import android.content.res.Resources
import androidx.databinding.ViewDataBinding
import com.dorritor.ja.catalogue.ext.loadImageWithDefaults
import com.dorritor.kr.catalogue.R
import paging.adapter.ColumnBindingAdapter
import paging.adapter.PagingFailure
import paging.adapter.SpanItemAdapter
import paging.adapter.ViewHolderFactory
import app.binding.CellMessageFailureBinding
import app.binding.CellMessageHistoryBinding
import app.ui.common.OfflineItem
import messages.MessageViewModel
import app.account.presenter.ErrorInfo
import message.MessageItem
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class MessageCellFactory(private val viewModel: MessageViewModel, private val resources: Resources) : ViewHolderFactory<MessageItem> {

    /**
     * Read once when the factory is built; both getSpanCount and the footer's column argument use
     * this value, while ContentCell reads the same resource again for its own span size.
     */
    private val columnCount: Int = resources.getInteger(R.integer.message_history_list_column_num)

    override fun getSpanCount(): Int = columnCount

    override fun getNoDataAdapter(): Item<*> = SpanItemAdapter(R.layout.cell_message_empty, 1)

    override fun getLoadingAdapter(): Item<*> = SpanItemAdapter(R.layout.cell_footer_space_100, 1)

    override fun getErrorAdapter(): Item<*> = SpanItemAdapter(R.layout.cell_loading_now, 1)

    /**
     * Unlike the other state cells, which pass 1, the footer is given the full column count.
     */
    override fun getFooterAdapter(): Item<*> = ColumnBindingAdapter(R.layout.cell_message_placeholder, columnCount)

    override fun createAdapter(content: MessageItem): Item<*> = ContentCell(content, viewModel, resources)

    override fun createAdapterFor(state: PagingFailure): Item<*> {
        // A failure whose type equals the OFFLINE connection-state value gets the offline cell;
        // every other type, including unknown ones, falls back to FailureCell.
        return when (state.type) {
            ErrorInfo.ConnectionState.OFFLINE.value -> OfflineItem(viewModel)
            else -> FailureCell(viewModel)
        }
    }

    class ContentCell(private val item: MessageItem, private val viewModel: MessageViewModel, private val resources: Resources) : BindableItem<CellMessageHistoryBinding>() {
        override fun getLayout(): Int = R.layout.cell_message_history

        /**
         * The grid's span count divided by the column count, so each cell takes one column. For
         * example, 24 spans and 2 columns give 12.
         */
        override fun getSpanSize(spanCount: Int, position: Int) = spanCount / resources.getInteger(R.integer.message_history_list_column_num)

        /**
         * Full item equality decides whether a rebind is needed, while isSameAs below matches on
         * messageId alone, so an item that keeps its id but changes content counts as the same
         * cell with new content.
         */
        override fun hasSameContentAs(other: Item<*>): Boolean = other is ContentCell && item == other.item

        override fun isSameAs(other: Item<*>): Boolean = other is ContentCell && item.messageId == other.item.messageId

        override fun bind(dataBinding: CellMessageHistoryBinding, position: Int) {
            dataBinding.viewModel = viewModel
            dataBinding.item = item
            // The drawable passed as fallbackResId is the image the loader falls back to for this
            // item.
            dataBinding.messageImage.loadImageWithDefaults(item.imageUrl, fallbackResId = R.drawable.ic_message_noimage)
            // Forces the binding expressions to apply now rather than on the next frame, so a
            // reused view shows the new item at once.
            dataBinding.executePendingBindings()
        }
    }

    /**
     * Binds only the view model and no per-failure data, so every failure cell it builds looks the
     * same.
     */
    class FailureCell(private val viewModel: MessageViewModel) : BindableItem<CellMessageFailureBinding>() {

        override fun getLayout(): Int = R.layout.cell_message_failure

        override fun bind(dataBinding: CellMessageFailureBinding, position: Int) {
            dataBinding.viewModel = viewModel
        }
    }
}
