/*
 * Turns each paged product-list entry into a Groupie item, chosen by the type of its layout data,
 * and supplies the items the paging adapter shows for errors, loading, failures, no results and
 * the footer. Every item shares the one list view model: it is bound into each layout, and it
 * receives banner clicks, search terms and the filter row's scroll state. Span sizes come from the
 * product_list_column_num resource, so product cells and placeholders each take one column, while
 * the sort and filter rows span the full width. The filter row builds its own nested adapter of
 * filter sections on each bind, choosing them from feature flags and the compact flag.
 */
package app.productlist

import android.content.Context
import android.content.res.Resources
import android.view.View
import app.account.presenter.ErrorInfo
import app.binding.EmptyBinding
import app.binding.FilterBinding
import app.binding.PlaceholderBinding
import app.binding.ProductCellBinding
import app.binding.ProductFailureBinding
import app.binding.ProductListFooterBinding
import app.binding.SortBinding
import app.binding.StoreInventoryBinding
import app.binding.SummaryBinding
import app.catalogue.content.AppDestination
import app.catalogue.content.MediaBannerData
import app.catalogue.content.NormalBannerHorizontalListData
import app.config.CountryCode
import app.filter.section.FilterGroup
import app.solvoria.QuaroVexViewModel
import app.product.model.ProductRecommendationBusinessModel
import app.productlist2.CategoryBannerItem
import app.productlist2.FontHolder
import app.productlist2.QuaroVexBannerData
import app.productlist2.ProductData
import app.productlist2.ProductListBaseViewModel
import app.productlist2.ProductListItem
import app.productlist2.SortData
import app.productlist2.StoreInventoryData
import app.scheduler.Scheduler
import app.search.ProductListItemFactory2
import app.search.filter.FilterSectionItem
import com.xwray.groupie.GroupieViewHolder as AdapterItem
import com.xwray.groupie.Item as AdapterItemBase
import com.xwray.groupie.GroupAdapter as SectionAdapter
import app.ui.common.OfflineItem
import com.xwray.groupie.viewbinding.BindableItem as BaseBindingItem
import com.xwray.groupie.viewbinding.GroupieViewHolder as BindingViewHolder
import com.quamenix.design.paging.PagingAdapter
import com.dorritor.ja.catalogue.ext.glideRequests
import com.dorritor.kr.catalogue.R
import paging.adapter.ItemCounter
import paging.adapter.PagingFailure
import paging.adapter.SpanItemAdapter
import paging.adapter.ViewHolderFactory

/**
 * Both banner callbacks go unchanged to every banner cell, while compact and region reach only the
 * filter row.
 */
class ProductListFactory(
    val context: Context,
    val viewModelCategory: ProductListBaseViewModel,
    val quaroVexBannerViewModel: QuaroVexViewModel,
    val resources: Resources,
    private val observeOnScheduler: Scheduler,
    private val onBannerPageSelected: (NormalBannerHorizontalListData, MediaBannerData, Int) -> Unit,
    private val currentBannerIndex: (NormalBannerHorizontalListData) -> Int,
    val compact: Boolean,
    private val region: CountryCode
) : ViewHolderFactory<ProductListItem> {
    /**
     * Read once at construction, and the grid's total span is set to this value, so an item whose
     * span is totalSpanCount fills a whole row.
     */
    private val columnCount = resources.getInteger(R.integer.product_list_column_num)

    override fun createAdapter(content: ProductListItem): AdapterItemBase<*> {
        // This when is an expression with no else branch, so it must cover every layout data type
        // the compiler allows, and a new subtype needs its own branch here.
        return when (val layoutData = content.layoutData) {
            is ProductData ->
                ProductItem2(layoutData, viewModelCategory, resources)
            is QuaroVexBannerData ->
                QuaroVexBannerItem(layoutData, context, quaroVexBannerViewModel)
            is CategoryBannerItem ->
                BannerAdapter(
                    bannerData = layoutData.bannerData,
                    scheduler = observeOnScheduler,
                    onAdvanceBanner = onBannerPageSelected,
                    currentBannerIndex = currentBannerIndex,
                    onClick = { mediaBannerData ->
                        val destination = mediaBannerData.destination
                        if (destination == null || destination is AppDestination) {
                            // Only clicks on a banner with no destination or an in-app destination
                            // are handled; they push that destination's path, or an empty path
                            // when there is none, into the search term stream, and other
                            // destination types do nothing here.
                            viewModelCategory.searchTermSubject.onNext(
                                (destination as? AppDestination)?.path.orEmpty()
                            )
                            // Logged only for those same destinations, with an empty category and
                            // label when the destination is null.
                            viewModelCategory.firebaseAnalyticsManager.logCategoryUaEvent(
                                destination?.eventCategory.orEmpty(),
                                "click_banner",
                                destination?.eventLabel.orEmpty()
                            )
                        }
                    },
                    validateAsBanner = {
                        with(viewModelCategory) {
                            isActive.hide()
                        }
                    },
                    getFilterString = { viewModelCategory.selectedFilterId }
                )
            is SortData ->
                SortItem(viewModelCategory)
            is FontHolder ->
                FilterItem(viewModelCategory, compact, region)
            is StoreInventoryData ->
                StoreInventoryItem(viewModelCategory)
        }
    }

    /**
     * With the total span equal to the column count, an item dividing the total by the column
     * count takes exactly one cell.
     */
    override fun getSpanCount() = columnCount

    /**
     * Unlike the other status items, the error cell takes no view model, only a fixed layout and
     * the argument 1.
     */
    override fun getErrorAdapter() =
        SpanItemAdapter(
            R.layout.cell_loading_now,
            1
        )

    /**
     * The loading slot reuses the footer item, which fills its nested list from the selected
     * filter.
     */
    override fun getLoadingAdapter() = FooterItem(viewModelCategory)

    /**
     * The footer slot is an empty placeholder one column wide.
     */
    override fun getFooterAdapter() = PlaceholderItem(columnCount)

    // Offline failures get their own cell, every other failure the generic one.
    override fun createAdapterFor(status: PagingFailure) =
        if (status.type != null &&
            status.type == ErrorInfo.ConnectionState.OFFLINE.value)
            OfflineItem(viewModelCategory) else ProductFailureItem(viewModelCategory)

    /**
     * EmptyItem itself decides whether the empty-state view is shown.
     */
    override fun getNoDataAdapter() = EmptyItem(viewModelCategory)

    /**
     * Blank cell used as the footer, sized in columns rather than full width.
     */
    class PlaceholderItem(private val columnCount: Int) : BaseBindingItem<PlaceholderBinding>() {

        override fun getLayout() = R.layout.cell_product_placeholder

        // With a total span of 2 and columnCount 2 this gives 2 / 2 = 1 cell; a columnCount of 0
        // would throw ArithmeticException from the integer division.
        override fun getSpanSize(totalSpanCount: Int, position: Int) = totalSpanCount / columnCount

        // Nothing to bind, because the layout alone forms the placeholder.
        override fun bind(viewHolder: PlaceholderBinding, position: Int) {
        }

        override fun initializeViewBinding(itemView: View) = PlaceholderBinding.bind(itemView)
    }

    /**
     * Store inventory row whose content all comes from the view model through data binding.
     */
    class StoreInventoryItem(
        private val viewModel: ProductListBaseViewModel
    ) : BaseBindingItem<StoreInventoryBinding>() {

        override fun getLayout() = R.layout.view_product_list_store_inventory
        override fun bind(viewHolder: StoreInventoryBinding, position: Int) {
            viewHolder.viewModel = viewModel
            // Applies the new variable right away rather than on the next frame, so a recycled
            // view does not show the previous data.
            viewHolder.executePendingBindings()
        }

        override fun initializeViewBinding(itemView: View) = StoreInventoryBinding.bind(itemView)
    }

    /**
     * Full-width row holding a nested list of filter sections; the nested adapter belongs to this
     * item, and the list's scroll position is saved through FilterScrollListener and restored on
     * attach.
     */
    class FilterItem(
        val viewModel: ProductListBaseViewModel,
        private val compact: Boolean,
        private val region: CountryCode
    ) : BaseBindingItem<FilterBinding>(), ItemCounter {

        /**
         * Set only in bind, so onViewAttachedToWindow depends on bind having run first, or the
         * lateinit read throws.
         */
        private lateinit var viewBinding: FilterBinding

        override fun getLayout() = R.layout.view_product_list_filter

        /**
         * One adapter per item instance, emptied and refilled on every bind.
         */
        private val adapter = SectionAdapter<AdapterItem>()

        override fun onViewAttachedToWindow(viewHolder: BindingViewHolder<FilterBinding>) {
            // Restores only when state was saved, which happens on the list's most recent scroll.
            viewModel.savedState?.let {
                viewBinding.recyclerView.layoutManager?.onRestoreInstanceState(it)
            }
        }

        override fun getSpanSize(totalSpanCount: Int, position: Int) = totalSpanCount

        /**
         * Any two filter items count as having the same content, so a list update keeps the
         * existing row rather than rebinding it with new sections.
         */
        override fun hasSameContentAs(other: AdapterItemBase<*>) = other is FilterItem

        override fun bind(viewHolder: FilterBinding, position: Int) {
            viewBinding = viewHolder
            viewBinding.viewModel = viewModel
            // Section order is store (flag on and not compact), taxonomy, size, colour, price
            // (flag on), then other (not compact); for example, compact with the price flag on
            // gives taxonomy, size, colour, price.
            val filterSectionItems = ArrayList<FilterSectionItem>()
            if (viewModel.featureFlagsConfiguration.isStoreFilterEnabled() &&
                !compact) {
                filterSectionItems.add(FilterSectionItem(
                    FilterGroup.STORE,
                    viewModel,
                    region,
                    true
                ))
            }
            // Taxonomy is always added and is the only section built with false as its last
            // argument.
            filterSectionItems.add(FilterSectionItem(
                FilterGroup.TAXONOMY,
                viewModel,
                region,
                false
            ))
            filterSectionItems.add(FilterSectionItem(
                FilterGroup.SIZE,
                viewModel,
                region,
                true
            ))
            filterSectionItems.add(FilterSectionItem(
                FilterGroup.COLOR,
                viewModel,
                region,
                true
            ))
            if (viewModel.featureFlagsConfiguration.isPriceFilterEnabled()) {
                filterSectionItems.add(FilterSectionItem(
                    FilterGroup.PRICE,
                    viewModel,
                    region,
                    true
                ))
            }
            if (!compact) {
                filterSectionItems.add(FilterSectionItem(
                    FilterGroup.OTHER,
                    viewModel,
                    region,
                    true
                ))
            }
            adapter.apply {
                // Clearing first stops a rebind from appending a second copy of the sections.
                clear()
                addAll(filterSectionItems)
            }
            viewHolder.recyclerView.apply {
                adapter = this@FilterItem.adapter
                // The listener writes scroll state into the view model that onViewAttachedToWindow
                // reads back.
                addOnScrollListener(FilterScrollListener(this@FilterItem, viewHolder))
            }
            viewHolder.executePendingBindings()
        }

        override fun initializeViewBinding(itemView: View) =
            FilterBinding.bind(itemView)

        /**
         * Equality depends on type alone, in line with hasSameContentAs.
         */
        override fun equals(other: Any?): Boolean {
            return other is FilterItem
        }

        override fun hashCode(): Int {
            var result = viewModel.hashCode()
            result = 31 * result + compact.hashCode()
            result = 31 * result + region.hashCode()
            result = 31 * result + adapter.hashCode()
            return result
        }
    }

    /**
     * Banner cell for QuaroVexBannerData; the banner data may be null, in which case the binding
     * gets null and the logo load is given a null brandLogo.
     */
    class QuaroVexBannerItem(
        val quaroVex: QuaroVexBannerData?,
        val context: Context,
        val quaroVexViewModel: QuaroVexViewModel
    ) : BaseBindingItem<SummaryBinding>() {

        override fun getLayout() = R.layout.view_live_station_banner

        override fun bind(viewHolder: SummaryBinding, position: Int) {
            viewHolder.summary = quaroVexViewModel
            viewHolder.offer = quaroVex
            // The logo comes from the banner data, while the signal image is a bundled drawable
            // loaded as an animated GIF.
            context.glideRequests().load(quaroVex?.brandLogo).into(viewHolder.secondImage)
            context.glideRequests().asGif()
                .load(R.drawable.live_station_signal).
                into(viewHolder.thirdImage)
            viewHolder.titleView.isSelected = true
        }

        override fun initializeViewBinding(itemView: View) = SummaryBinding.bind(itemView)
    }

    /**
     * Full-width sort row; every instance counts as equal with the same content, so list updates
     * keep the row without rebinding it.
     */
    class SortItem(private val viewModel: ProductListBaseViewModel) : BaseBindingItem<SortBinding>() {

        override fun getLayout() = R.layout.view_product_list_sort

        override fun getSpanSize(totalSpanCount: Int, position: Int) = totalSpanCount

        override fun bind(viewHolder: SortBinding, position: Int) {
            viewHolder.viewModel = viewModel
            viewHolder.executePendingBindings()
        }

        override fun hasSameContentAs(other: AdapterItemBase<*>) = other is SortItem

        override fun initializeViewBinding(itemView: View) = SortBinding.bind(itemView)

        override fun equals(other: Any?) = other is SortItem
    }

    /**
     * Cell for empty results that also holds a nested paging list seeded with the selected filter.
     */
    class EmptyItem(private val viewModel: ProductListBaseViewModel) : BaseBindingItem<EmptyBinding>() {

        /**
         * Created once per item and attached to the binding's itemList on each bind.
         */
        private val pagingAdapter =
            PagingAdapter<ProductRecommendationBusinessModel>(ProductListItemFactory2(viewModel))

        override fun getLayout() = R.layout.cell_product_empty

        override fun bind(viewHolder: EmptyBinding, position: Int) {
            viewHolder.viewModel = viewModel
            // Shown only when the empty state is allowed and no query is set; for example, an
            // allowed empty state with an active query keeps it hidden.
            viewHolder.showEmptyState =
                viewModel.isEmptyStateAllowed() && viewModel.currentQuery == null
            pagingAdapter.setUpRecyclerView(viewHolder.itemList)
            // The selected filter becomes the only list item, but only when the empty state is
            // allowed; with no selected filter, this bind sets no items.
            viewModel.selectedFilter?.let {
                if (viewModel.isEmptyStateAllowed()) {
                    pagingAdapter.setItems(listOf(it), true)
                }
            }
        }

        override fun initializeViewBinding(itemView: View) = EmptyBinding.bind(itemView)
    }

    /**
     * Loading-slot cell with the same nested-list logic as EmptyItem, but it binds neither the
     * view model nor the empty-state flag.
     */
    class FooterItem(private val viewModel: ProductListBaseViewModel) : BaseBindingItem<ProductListFooterBinding>() {

        private val pagingAdapter =
            PagingAdapter<ProductRecommendationBusinessModel>(ProductListItemFactory2(viewModel))

        override fun getLayout() = R.layout.layout_product_list_footer

        override fun bind(viewHolder: ProductListFooterBinding, position: Int) {
            pagingAdapter.setUpRecyclerView(viewHolder.itemList)
            viewModel.selectedFilter?.let {
                if (viewModel.isEmptyStateAllowed()) {
                    pagingAdapter.setItems(listOf(it), true)
                }
            }
        }

        override fun initializeViewBinding(itemView: View) = ProductListFooterBinding.bind(itemView)
    }

    /**
     * Generic failure cell, used for every paging failure whose type does not match OFFLINE, and
     * bound only to the view model.
     */
    class ProductFailureItem(private val viewModelCategory: ProductListBaseViewModel) :
        BaseBindingItem<ProductFailureBinding>() {

        override fun getLayout() = R.layout.cell_product_failure

        override fun bind(viewHolder: ProductFailureBinding, position: Int) {
            viewHolder.viewModel = viewModelCategory
        }

        override fun initializeViewBinding(itemView: View) = ProductFailureBinding.bind(itemView)
    }

    /**
     * Product cell one column wide; it reads the column count resource itself, the same value the
     * factory uses for its span count.
     */
    class ProductItem2(
        val item: ProductData,
        private val viewModelCategory: ProductListBaseViewModel,
        private val resources: Resources
    ) : BaseBindingItem<ProductCellBinding>() {

        override fun getLayout() = R.layout.cell_product

        override fun getSpanSize(totalSpanCount: Int, position: Int) = totalSpanCount / resources.getInteger(R.integer.product_list_column_num)

        /**
         * Content counts as unchanged when the product ids match, even if other ProductData fields
         * differ; a non-product item gives null on the left, which matches only when this item's
         * productId is null.
         */
        override fun hasSameContentAs(other: AdapterItemBase<*>): Boolean {
            return (other as? ProductItem2)?.item?.productId == item.productId
        }

        override fun bind(viewHolder: ProductCellBinding, position: Int) {
            viewHolder.product = item
            viewHolder.productState = viewModelCategory
            // The sale labels follow the view model's search-mode and recommendations flags, so
            // the same product can show different labels on different screens.
            viewHolder.priceView.updatePriceWithDefaults(
                priceTxt = item.price,
                currencyTxt = item.currency,
                dualPriceTxt = item.dualPrice,
                dualPriceCurrencyTxt = item.dualPriceCurrency,
                searchSaleLabelEnabled = viewModelCategory.isSearchMode,
                recommendationSaleLabelEnabled = viewModelCategory.isRecommendationsEnabled
            )
            viewHolder.executePendingBindings()
        }

        override fun initializeViewBinding(itemView: View) = ProductCellBinding.bind(itemView)

        override fun equals(other: Any?): Boolean {
            // Equality compares the whole ProductData through its own equals, which is stricter
            // than the id-only content check above.
            return (other as? ProductItem2)?.item == item
        }
    }
}
