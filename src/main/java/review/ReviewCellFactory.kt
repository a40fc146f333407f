/*
 * Supplies the Groupie items for a paged review grid: a ReviewCell per ReviewItem, a footer
 * placeholder, cells for failure, error and empty states, and the span count. Every cell it makes
 * shares one ReviewViewModel, which the bindings receive, and the column count read from resources
 * sets both the grid's span count and each review cell's share of it.
 */
package review

import android.content.res.Resources
import app.account.presenter.ErrorInfo
import app.binding.ReviewCellBinding
import app.binding.ReviewFailureBinding
import app.review.presentation.ReviewViewModel
import app.review.ReviewItem
import app.ui.common.OfflineItem
import com.dorritor.kr.catalogue.R
import paging.adapter.PagingFailure
import paging.adapter.SpanItemAdapter
import paging.adapter.ViewHolderFactory
import com.xwray.groupie.Item as AdapterItemBase
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem

class ReviewCellFactory(
        val viewModel: ReviewViewModel,
        val resources: Resources
) : ViewHolderFactory<ReviewItem> {

    /**
     * Read once at construction; getSpanCount returns it and the footer placeholder is given it.
     */
    val columnCount = resources.getInteger(R.integer.review_list_column_num)

    override fun createAdapter(content: ReviewItem): AdapterItemBase<*> {
        return ReviewCell(content, viewModel, resources)
    }

    override fun getFooterAdapter(): AdapterItemBase<*> {
        return SpanItemAdapter(R.layout.cell_review_placeholder, columnCount)
    }

    class ReviewCell(val item: ReviewItem,
                     val viewModel: ReviewViewModel,
                     val resources: Resources)
        : BaseBindingItem<ReviewCellBinding>() {

        override fun getLayout() = R.layout.cell_review

       /**
        * Same content means equal ReviewItems, so any changed field rebinds the row, while
        * isSameAs compares only reviewId so an edited review keeps its row instead of being
        * replaced.
        */
       override fun hasSameContentAs(adapterItem: AdapterItemBase<*>): Boolean {
            return adapterItem is ReviewCell && item == adapterItem.item
        }

        override fun isSameAs(adapterItem: AdapterItemBase<*>) =
                adapterItem is ReviewCell && item.reviewId == adapterItem.item.reviewId

        /**
         * Sets both binding variables and flushes them at once, so a recycled view shows this item
         * right away and not the previous one.
         */
        override fun bind(viewBinding: ReviewCellBinding, position: Int) {
            with(viewBinding) {
                viewModel = this@ReviewCell.viewModel
                item = this@ReviewCell.item
                executePendingBindings()
            }
        }

        override fun getSpanSize(spanCount: Int, position: Int): Int {
            // One column's share of the span, e.g. half of it with 2 columns. Reads the
            // resource on every call instead of columnCount.
            return spanCount / resources.getInteger(R.integer.review_list_column_num)
        }
    }


    class ReviewFailureCell(val viewModel: ReviewViewModel)
        : BaseBindingItem<ReviewFailureBinding>() {

        override fun getLayout() = R.layout.cell_review_failure

        override fun bind(viewBinding: ReviewFailureBinding, position: Int) {
            with(viewBinding) {
                viewModel = this@ReviewFailureCell.viewModel
            }
        }
    }

    /**
     * A failure whose type equals the OFFLINE connection state value gets an OfflineItem; every
     * other type gets a ReviewFailureCell, both bound to the same view model.
     */
    override fun createAdapterFor(status: PagingFailure): AdapterItemBase<*> {
        return when (status.type) {
            ErrorInfo.ConnectionState.OFFLINE.value -> OfflineItem(viewModel)
            else -> ReviewFailureCell(viewModel)
        }
    }

    /**
     * No loading item is supplied.
     */
    override fun getLoadingAdapter(): AdapterItemBase<*>? {
        return null
    }

    override fun getErrorAdapter(): AdapterItemBase<*> {
        return SpanItemAdapter(R.layout.cell_loading_now, 1)
    }

    /**
     * The error and no-data cells are both given a span value of 1, unlike the footer, which gets
     * columnCount.
     */
    override fun getNoDataAdapter(): AdapterItemBase<*> {
        return SpanItemAdapter(R.layout.cell_empty, 1)
    }

    override fun getSpanCount(): Int {
        return columnCount
    }
}
