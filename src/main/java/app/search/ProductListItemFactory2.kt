/*
 * Supplies the Groupie items a paging list draws for each state: a recommendation row per business
 * model, an offline or failure cell for a paging failure, and fixed cells for no data, loading,
 * error and footer. Every item binds the same ProductListBaseViewModel given to the factory, so
 * wishlist toggles and cell actions from any cell reach one view model. A recommendation row
 * builds its own horizontal RecyclerView with a fresh SectionAdapter on every bind. It fills that
 * list with up to twenty TopSellerItem cards, whose width and margins are computed from the screen
 * width.
 */
package app.search

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.viewbinding.BindableItem as BaseBindingItem
import com.dorritor.ja.catalogue.ext.dpToPx
import com.dorritor.ja.catalogue.ext.getScreenWidth
import com.dorritor.ja.catalogue.ext.setMarginEnd2
import com.dorritor.ja.catalogue.ext.setMarginStart2
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.Item as AdapterItemBase
import com.xwray.groupie.GroupAdapter as SectionAdapter
import app.ui.common.OfflineItem
import app.binding.PlaceholderBinding
import app.binding.ProductFailureBinding
import app.binding.RecommendationBinding
import app.binding.TopCellerSearchBinding
import app.binding.TopSellerItemBinding
import kotlin.math.roundToInt
import app.product.model.Item
import app.product.model.ProductRecommendationBusinessModel
import paging.adapter.PagingFailure
import paging.adapter.SpanItemAdapter
import paging.adapter.ViewHolderFactory
import app.account.presenter.ErrorInfo
import app.productlist2.ProductListBaseViewModel

internal class ProductListItemFactory2(private val productListViewModel: ProductListBaseViewModel) :
    ViewHolderFactory<ProductRecommendationBusinessModel> {

    override fun createRecommendationItem(content: ProductRecommendationBusinessModel): AdapterItemBase<*> {
        return RecommendationItem(content, productListViewModel)
    }

    override fun getNoDataAdapter(): AdapterItemBase<*> = TopCellerSearchItem(productListViewModel)
    override fun getLoadingAdapter(): AdapterItemBase<*> = TopCellerSearchItem(productListViewModel)
    /**
     * Only a failure whose type equals the offline error value gets OfflineItem; every other type,
     * including unrecognised ones, falls through to FailureItem.
     */
    override fun createAdapterFor(status: PagingFailure): AdapterItemBase<*> = when (status.type) {
        ErrorInfo.ErrorType.OFFLINE.value -> OfflineItem(productListViewModel)
        else -> FailureItem(productListViewModel)
    }

    override fun getSpanCount(): Int = 1
    override fun getErrorAdapter(): AdapterItemBase<*> = SpanItemAdapter(R.layout.cell_loading_now, 1)
    /**
     * With one column here, PlaceholderItem(1) spans 1 / 1 = 1, the full row.
     */
    override fun getFooterAdapter(): AdapterItemBase<*> = PlaceholderItem(1)

    /**
     * Binding only hands the view model to the layout; nothing in this cell varies by position.
     */
    private class FailureItem(val viewModel: ProductListBaseViewModel) :
        BaseBindingItem<ProductFailureBinding>() {
        override fun getLayout() = R.layout.cell_product_failure

        override fun bind(viewBinding: ProductFailureBinding, position: Int) {
            viewBinding.viewModel = viewModel
        }

        override fun initializeViewBinding(view: View): ProductFailureBinding = ProductFailureBinding.bind(view)
    }

    private class TopCellerSearchItem(
        val productListViewModel: ProductListBaseViewModel
    ) : BaseBindingItem<TopCellerSearchBinding>() {

        override fun getLayout() = R.layout.cell_top_celler_search_by_others

        override fun bind(viewBinding: TopCellerSearchBinding, position: Int) {
            viewBinding.viewModel = productListViewModel
        }

        override fun initializeViewBinding(view: View): TopCellerSearchBinding = TopCellerSearchBinding.bind(view)
    }

    private class PlaceholderItem(private val spanCount: Int) :
        BaseBindingItem<PlaceholderBinding>() {

        val placeholderColor = R.drawable.placeholder_grey_rectangle

        /**
         * Splits the row evenly by spanCount; a spanCount above totalSpanCount would yield a span
         * of 0.
         */
        override fun getSpanSize(totalSpanCount: Int, position: Int): Int = totalSpanCount / spanCount
        override fun getLayout() = R.layout.cell_product_placeholder

        override fun bind(viewBinding: PlaceholderBinding, position: Int) {
            viewBinding.productImage.setImageResource(placeholderColor)
            viewBinding.executePendingBindings()
        }

        override fun initializeViewBinding(view: View): PlaceholderBinding = PlaceholderBinding.bind(view)
    }

    /**
     * One card in a recommendation row; isFirst and isLast, set by the row from the card's index,
     * choose its margins.
     */
    private class TopSellerItem(
        private val viewModel: ProductListBaseViewModel,
        val item: Item,
        private val isFirst: Boolean,
        private val isLast: Boolean,
    ) : BaseBindingItem<TopSellerItemBinding>() {

        override fun getLayout() = R.layout.view_product_list_top_seller_item
        override fun hasSameContentAs(other: AdapterItemBase<*>): Boolean {
            return (other is TopSellerItem && item == other.item)
        }

        /**
         * Any TopSellerItem counts as the same slot, so hasSameContentAs, comparing item with
         * equals, alone decides whether a slot rebinds.
         */
        override fun isSameAs(other: AdapterItemBase<*>): Boolean {
            return other is TopSellerItem
        }

        /**
         * Groupie asks for a payload only for pairs that are the same but differ in content; here
         * it is the new item's isFavorite flag.
         */
        override fun getChangePayload(newItem: AdapterItemBase<*>) =
            (newItem as TopSellerItem).item.isFavorite

        override fun bind(viewBinding: TopSellerItemBinding, position: Int) {
            with(viewBinding) {
                this.setItem(this@TopSellerItem.item)
                this.viewModel = this@TopSellerItem.viewModel
                root.run {
                    // Worked example for a 1000px screen: the inner start margin is 32px and each
                    // card is (1000 - 128) / 2.5 = 348.8, rounded to 349px.
                    val deviceScreenWidth =
                        context.getScreenWidth()
                    // The first card starts 20dp in with no end margin; a later card starts 3.2%
                    // of the screen width in, and the last one also ends 20dp from the edge.
                    if (isFirst && isLast || isFirst) {
                        setMarginStart2(20.dpToPx())
                        setMarginEnd2(0f)
                    } else {
                        setMarginEnd2(if (isLast) 20.dpToPx() else 0f)
                        setMarginStart2(deviceScreenWidth * 0.032f)
                    }

                    // Two and a half items fit across the screen width
                    layoutParams.width = (
                        (deviceScreenWidth - (deviceScreenWidth * 0.032f * 4)) / 2.5f

                    ).roundToInt()
                }
                executePendingBindings()
                // Replaced on every bind, so each toggle reports the currently bound item's
                // mongoId with the new checked state.
                chkFavorite.setOnCheckedChangeListener { _, checked ->
                    this@TopSellerItem.viewModel.wishlistChecked(checked, this@TopSellerItem.item.mongoId)
                }
            }
        }

        /**
         * Non-recyclable holders are not returned to RecyclerView's pool for reuse at other
         * positions.
         */
        override fun createViewHolder(itemView: View) = super.createViewHolder(itemView).also {
            it.setIsRecyclable(false)
        }

        override fun initializeViewBinding(view: View): TopSellerItemBinding = TopSellerItemBinding.bind(view)

        companion object {
            const val VIEW_TYPE = 0
        }
    }

    private class RecommendationItem(
        private val content: ProductRecommendationBusinessModel,
        private val viewModel: ProductListBaseViewModel
    ) : BaseBindingItem<RecommendationBinding>() {
        override fun getLayout() = R.layout.cell_product_recommendation

        /**
         * An unchanged model, by equals, skips rebinding the whole row; isSameAs treats any two
         * recommendation rows as the same slot.
         */
        override fun hasSameContentAs(other: AdapterItemBase<*>): Boolean {
            return (other is RecommendationItem && other.content == content)
        }

        override fun isSameAs(other: AdapterItemBase<*>): Boolean {
            return other is RecommendationItem
        }

        override fun bind(viewBinding: RecommendationBinding, position: Int) {
            with(content) {
                viewBinding.title = title
                viewBinding.showLink = false
            }

            // A new adapter per bind drops the previous row's cards, so update below diffs against
            // an empty list.
            val adapter = SectionAdapter<com.xwray.groupie.GroupieViewHolder>()
            with(viewBinding.taggedItemsList) {
                setPadding(0, 0, 0, 0)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                this.adapter = adapter

                // A row bound again drops the touch listener and helper of its earlier binding.
                (tag as? Pair<*, *>)?.let { (listener, oldHelper) ->
                    removeOnItemTouchListener(listener as androidx.recyclerview.widget.RecyclerView.OnItemTouchListener)
                    (oldHelper as ItemTouchHelper).attachToRecyclerView(null)
                }
                // The pair stored in tag below is what the next bind reads to remove this listener
                // and detach this helper; without it they would accumulate on the reused
                // RecyclerView.
                val cardListAdapter = CardListAdapter()
                addOnItemTouchListener(cardListAdapter)
                val callback = FeatureFlagsConfiguration()
                val helper = ItemTouchHelper(callback)

                helper.attachToRecyclerView(this)
                tag = cardListAdapter to helper
            }
            val size = content.totalCount
            // A totalCount of 0 hides the see-all control and leaves the row empty.
            viewBinding.isSeeAllVisible = size > 0
            viewBinding.title = content.title
            viewBinding.showLink = false

            // Caps the row at twenty: totalCount 35 shows 20, totalCount 7 shows 7 with index 6
            // last; if items holds fewer than displayCount, take returns them all and no card gets
            // isLast.
            val displayCount = 20.coerceAtMost(size)

            // Cards scrolled off screen stay cached, up to the number shown, instead of being
            // rebound.
            viewBinding.taggedItemsList.setItemViewCacheSize(displayCount)
            (viewBinding.taggedItemsList.adapter as? SectionAdapter<*>)?.update(
                content.items.take(displayCount).mapIndexed { index, item ->
                    TopSellerItem(
                        viewModel,
                        item = item,
                        isFirst = index == 0,
                        isLast = index == displayCount - 1
                    )
                }
            )
        }

        override fun initializeViewBinding(view: View): RecommendationBinding = RecommendationBinding.bind(view)
    }

}
