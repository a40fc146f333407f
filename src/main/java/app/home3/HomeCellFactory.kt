package app.home3

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.catalogue.content.Destination
import app.catalogue.content.EmergencyData
import app.catalogue.content.HomeItem
import app.catalogue.content.MediaBannerHorizontalListData
import app.catalogue.content.MediaBannerLinkTextData
import app.catalogue.content.MediaCarouselData
import app.catalogue.content.PersonalizedStoreData
import app.catalogue.content.MediaBannerListData
import app.catalogue.content.NewRecommendationData
import app.catalogue.content.ProductCollectionData
import app.catalogue.content.RankingData
import app.catalogue.content.RecentlyViewedData
import app.catalogue.content.StylingData
import app.config.AppStateBase
import app.solvoria.QuaroVexViewModel
import com.dorritor.ja.catalogue.screen.home.HomeViewModel
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import okhttp3.OkHttpClient
import paging.adapter.PagingFailure
import paging.adapter.ViewHolderFactory

/**
 * Makes the cells of the native home list (and of the lists nested in its cells) from the home
 * items: each item's layout data picks the cell that shows it, and the item's destinations are what
 * a tap on the cell opens.
 */
class HomeCellFactory(
    val viewModel: HomeViewModel,
    val quaroVexBannerViewModel: QuaroVexViewModel,
    val context: Context,
    val videoOkHttpClient: OkHttpClient,
    val recyclerView: RecyclerView,
    val featureFlagsConfiguration: AppStateBase
) : ViewHolderFactory<HomeItem> {

    companion object {
        /** The page that each pager cell shows, by adapter position, shared by every factory. */
        @JvmField
        val pagerPositions: HashMap<Int, Int> = MediaBannerItem.pageIndexes
    }

    override fun getSpanCount(): Int = 1

    override fun createAdapter(item: HomeItem): Item<*> {
        val key = "${item.itemsId}_${item.contentId}"
        return when (val data = item.layoutData) {
            // No play/pause callbacks: the banner runs its own page timer.
            is MediaBannerHorizontalListData ->
                MediaBannerItem(data, context, viewModel, videoOkHttpClient, key, null, null)
            is MediaCarouselData ->
                VideoCarouselItem(data, context, viewModel, videoOkHttpClient, item.destinations, null, key)
            is MediaBannerLinkTextData -> HomeMediaBannerBinder(
                data, context, viewModel, quaroVexBannerViewModel, videoOkHttpClient, featureFlagsConfiguration, key
            )
            is EmergencyData -> EmergencyItem(data)
            is MediaBannerListData -> MediaBannerAdapter(
                data, context, viewModel, quaroVexBannerViewModel, videoOkHttpClient, recyclerView, featureFlagsConfiguration, key
            )
            is RankingData -> HomeProductModuleItem(data.title, data.products, "ProductSalesRanking", viewModel)
            is NewRecommendationData -> HomeProductModuleItem(data.title, data.products, "ProductRecommendation", viewModel)
            is RecentlyViewedData -> HomeProductModuleItem(data.title, data.products, "RecentlyViewed", viewModel)
            is ProductCollectionData -> HomeProductModuleItem(data.analyticsEventCategory, data.productListItems, "ProductPickUp", viewModel)
            is StylingData -> HomeStylingItem(data, viewModel)
            else -> DestinationItem(item.destinations.firstOrNull(), viewModel)
        }
    }

    override fun createAdapterFor(failure: PagingFailure): Item<*> = PlainItem(R.layout.cell_empty)

    override fun getLoadingAdapter(): Item<*>? = null

    override fun getErrorAdapter(): Item<*> = PlainItem(R.layout.cell_empty)

    override fun getNoDataAdapter(): Item<*> = PlainItem(R.layout.cell_empty)

    override fun getFooterAdapter(): Item<*> = PlainItem(R.layout.cell_home_footer)

    /** A cell with nothing to bind, shown by its layout alone. */
    class PlainItem(private val layoutId: Int) : Item<GroupieViewHolder>() {
        override fun getLayout(): Int = layoutId
        override fun bind(viewHolder: GroupieViewHolder, position: Int) = Unit
    }

    /** The emergency notice at the top of the list; HomeFragment removes it when it is closed. */
    class EmergencyItem(val data: EmergencyData) : Item<GroupieViewHolder>() {
        override fun getLayout(): Int = R.layout.cell_home_emergency
        override fun bind(viewHolder: GroupieViewHolder, position: Int) {
            viewHolder.itemView.setBackgroundColor(data.emergencyBackGroundColor)
        }
    }

    /** A view holder that knows the home's view model, so a tap can open its cell's destination. */
    class DestinationViewHolder(itemView: View, val homeViewModel: HomeViewModel) : GroupieViewHolder(itemView)

    /** A cell that opens [destination] (when it has one) on a tap. */
    class DestinationItem(
        private val destination: Destination?,
        private val viewModel: HomeViewModel
    ) : Item<DestinationViewHolder>() {
        override fun getLayout(): Int = R.layout.cell_empty
        override fun createViewHolder(itemView: View): DestinationViewHolder =
            DestinationViewHolder(itemView, viewModel)
        override fun bind(viewHolder: DestinationViewHolder, position: Int) {
            viewHolder.itemView.setOnClickListener { viewHolder.homeViewModel.navigate(destination) }
        }
    }

    /** The store that a personalized store cell shows (HomeStoreBinding's data). */
    data class PersonalizedStoreItemData(
        val storeId: String?,
        val storeName: String?,
        val hasValidStore: Boolean
    ) {
        constructor(data: PersonalizedStoreData) :
            this(data.selectedStoreId, data.selectedStoreName, !data.selectedStoreId.isNullOrEmpty())
    }
}
