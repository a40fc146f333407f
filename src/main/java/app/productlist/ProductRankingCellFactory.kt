/*
 * Builds the Groupie items for a paged ranking grid: ranked product cells plus placeholder,
 * footer, loading, empty and failure tiles. Product and placeholder cells take spanCount / columns
 * spans, where columns is the ranking column count read from resources. With a grid of 6 spans and
 * 3 columns, each cell takes 2 spans, so three fit in a row. A paging failure whose type equals
 * the offline state value gets the offline item, and every other failure gets the product failure
 * tile.
 */
package app.productlist

import android.content.res.Resources
import androidx.databinding.ViewDataBinding
import app.account.presenter.ErrorInfo
import app.productlist2.ProductListBaseViewModel
import app.productlist2.ProductRankingViewModel
import app.ui.common.EmptySearchResultItem
import app.ui.common.OfflineItem
import app.binding.CellProductPlaceholderBinding as PlaceholderBinding
import app.binding.ProductFailureBinding
import app.binding.CellRankingProductFooterBinding as RankingFooterBinding
import app.binding.RankingProductBinding
import app.productlist.RankedItem as ExpandLayoutRunnable
import com.dorritor.kr.catalogue.R
import paging.adapter.PagingFailure
import paging.adapter.SpanItemAdapter as ProgressAdapterItem
import paging.adapter.ViewHolderFactory
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem
import com.xwray.groupie.Item as AdapterItemBase

internal class ProductRankingCellFactory(
    viewModel: ProductRankingViewModel,
    resources: Resources
) : ViewHolderFactory<ExpandLayoutRunnable> {

    /**
     * Kept as the base view model type, because every cell needs only that type.
     */
    private val viewModel: ProductListBaseViewModel = viewModel

    /**
     * Read once at construction, and every product and placeholder cell created here reuses it.
     */
    private val spanCount: Int = resources.getInteger(R.integer.ranking_list_column_num)

    fun getPlaceholderAdapter(): AdapterItemBase<*> {
        return PlaceholderCell(spanCount)
    }

    override fun getFooterAdapter(): AdapterItemBase<*> {
        return RankingFooterCell()
    }

    override fun getLoadingAdapter(): AdapterItemBase<*> {
        // Loading row built from the "loading now" layout.
        return ProgressAdapterItem(R.layout.cell_loading_now, 1)
    }

    override fun getNoDataAdapter(): AdapterItemBase<*> {
        return EmptySearchResultItem()
    }

    override fun getSpanCount(): Int = spanCount

    /** The failure tile after the loaded products. */
    override fun getErrorAdapter(): AdapterItemBase<*> = ProductFailureCell(viewModel)

    /**
     * Each ranked item becomes its own cell. All cells share this factory's view model and column
     * count.
     */
    override fun createAdapter(data: ExpandLayoutRunnable): AdapterItemBase<*> {
        val content = data as ExpandLayoutRunnable
        return RankingProductCell(content, viewModel, spanCount)
    }

    override fun createAdapterFor(status: PagingFailure): AdapterItemBase<*> {
        // The failure's type code is compared with the offline connection value, so only that one
        // code maps to the offline item.
        return when (status.type) {
            ErrorInfo.ConnectionState.OFFLINE.value -> OfflineItem(viewModel)
            else -> ProductFailureCell(viewModel)
        }
    }


    internal class RankingProductCell(
        private val contents: ExpandLayoutRunnable,
        private val viewModel: ProductListBaseViewModel,
        private val spanCount: Int
    ) : BaseBindingItem<ViewDataBinding>() {

        /**
         * Two cells count as the same item only if both the product ID and the rank match. A
         * product that moves from rank 2 to rank 1 is therefore a different item, not a changed
         * one.
         */
        override fun isSameAs(other: AdapterItemBase<*>): Boolean {
            return (other as? RankingProductCell)?.contents?.item?.productId ==
                    contents.item.productId &&
                    (other as RankingProductCell).contents.rank ==
                    contents.rank
        }

        /**
         * Content equality compares the whole ranked item, so any change inside it makes the item
         * rebind.
         */
        override fun equals(other: Any?): Boolean {
            val rankingProductCell = other as? RankingProductCell
            return rankingProductCell?.contents == contents
        }

        override fun getLayout(): Int =
            R.layout.cell_ranking_product

        /**
         * Example: a grid of 4 spans and a column count of 2 gives each cell 2 spans.
         */
        override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount / this.spanCount

        override fun bind(binding: ViewDataBinding, position: Int) {

            val rankingProductBinding = binding as RankingProductBinding;
            rankingProductBinding.apply {

                item = contents.item
                this.viewModel = this@RankingProductCell.viewModel
                // Clicks go straight to the view model's onProductClicked through a bound method
                // reference.
                onProductClick = this@RankingProductCell.viewModel::onProductClicked
                // The price view also receives the view model's search mode and recommendations
                // flags.
                priceView.updatePriceWithDefaults(
                    contents.item.price,
                    contents.item.currency,
                    isSearchMode = this@RankingProductCell.viewModel.isSearchMode,
                    isRecommendationsEnabled = this@RankingProductCell.viewModel.isRecommendationsEnabled
                )

                rank = contents.rank
                // Applies every value set above before the row is drawn.
                executePendingBindings()
            }
        }
    }

    /**
     * Footer row with a fixed layout and no binding variables to set.
     */
    internal class RankingFooterCell :
        BaseBindingItem<ViewDataBinding>() {

        override fun getLayout(): Int =
            R.layout.cell_ranking_product_footer

        override fun bind(binding: ViewDataBinding, position: Int) {
            val rankingFooterBinding = binding as RankingFooterBinding
            rankingFooterBinding.apply {

            }
        }
    }

    /**
     * Uses the same span arithmetic as product cells, so placeholders fill the grid exactly as the
     * real products will.
     */
    internal class PlaceholderCell(
        private val spanCount: Int
    ) : BaseBindingItem<ViewDataBinding>() {

        override fun getLayout(): Int =
            R.layout.cell_product_placeholder

        override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount / this.spanCount

        override fun bind(binding: ViewDataBinding, position: Int) {
            val placeholderBinding = binding as PlaceholderBinding
            placeholderBinding.apply {

            }
        }
    }

    /**
     * Binds only the view model, so the failure layout can call back into it.
     */
    internal class ProductFailureCell(
        private val viewModelCategory: ProductListBaseViewModel
    ) : BaseBindingItem<ViewDataBinding>() {

        override fun getLayout(): Int =
            R.layout.cell_product_failure

        override fun bind(binding: ViewDataBinding, position: Int) {
            val productFailureBinding = binding as ProductFailureBinding
            productFailureBinding.apply {
                viewModel = viewModelCategory
            }
        }
    }


}
