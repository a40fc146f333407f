/*
 * Binds a vertical media banner cell: its RecyclerView gets a PagingAdapter built on a
 * HomeCellFactory that is given the view models, context, video HTTP client, list and feature
 * flags. A touch listener lets the parent take downward drags when the list is at its top, and the
 * banner's link text items then fill the adapter.
 */
package app.home3

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.binding.CellHomeMediaBannerVerticalLinkTextBinding as MediaBannerBinding
import app.catalogue.content.MediaBannerLinkTextData
import app.config.AppStateBase
import app.solvoria.QuaroVexViewModel
import okhttp3.OkHttpClient as VideoOkHttpClient
import app.util.BooleanHolder
import app.util.FloatHolder
import com.quamenix.design.paging.PagingAdapter
import com.dorritor.ja.catalogue.screen.home.HomeViewModel
import com.dorritor.kr.catalogue.R

internal class HomeMediaBannerBinder(
    val data: MediaBannerLinkTextData,
    val context: Context,
    val viewModel: HomeViewModel,
    val quaroVexBannerViewModel: QuaroVexViewModel,
    val videoOkHttpClient: VideoOkHttpClient,
    val featureFlagsConfiguration: AppStateBase,
    cellId: String?
) : BaseCellItem<ViewDataBinding>(cellId) 
{

    override fun getLayout(): Int
        = R.layout.cell_home_media_banner_vertical_link_text

    override fun bind(
        binding: ViewDataBinding,
        position: Int
    ) 
    {
        with(binding as MediaBannerBinding) {
            val sharedPool = HomeCellFactory.pagerPositions
            val factory = HomeCellFactory(
                viewModel,
                quaroVexBannerViewModel,
                context,
                videoOkHttpClient,
                recyclerView,
                featureFlagsConfiguration
            )
            val adapter = PagingAdapter(factory)
            with(recyclerView) {
                this.adapter = adapter 
                // Both holders are shared with the listener, which writes the touch-down Y and
                // whether the list could scroll up, then reads them on each move.
                val touchYHolder = FloatHolder()
                // Starts true, so a move that comes before any touch-down keeps the gesture in the
                // list.
                val canScrollUpHolder = BooleanHolder().apply {
                    value = true
                }
                addOnItemTouchListener(
                    ScrollDirectionTouchListener(
                        touchYHolder,
                        canScrollUpHolder
                    )
                )
            }
            adapter.setUpRecyclerView(recyclerView)
            // Items are only set when linkTextListData is non-null; otherwise the adapter is left
            // as it was created.
            data.linkTextListData?.let { adapter.setItems(it, true) }
        }
    }
}
