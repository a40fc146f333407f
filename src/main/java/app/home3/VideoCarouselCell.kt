package app.home3

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.ItemPlaceholderBinding
import app.catalogue.content.Destination
import app.catalogue.content.MediaCarouselData
import com.dorritor.ja.catalogue.screen.home.HomeViewModel
import com.dorritor.kr.catalogue.R
import okhttp3.OkHttpClient

/**
 * The home cell of a video carousel ([data]): a ViewPager of videos and images, one page for each
 * entry of data.videoImageDataList, opening [destinations] (one for each page, in the same order).
 * The placeholder holds the cell's place until a page's height is known; ImageSizeLoader then sets
 * the height or, when none is known, binds the videos again.
 */
class VideoCarouselItem(
    val data: MediaCarouselData,
    val context: Context,
    private val viewModel: HomeViewModel,
    private val videoClient: OkHttpClient,
    private val destinations: List<Destination>,
    /** The height limit that the page height is worked out with (resizeHeightByRatio); null for none. */
    val pagerStartIndex: Int?,
    key: String?
) : BaseCellItem<ViewDataBinding>(key) {

    override fun getLayout() = R.layout.cell_home_media_carousel

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        val binding = viewBinding as ItemPlaceholderBinding
        binding.imagePlaceHolder.visibility = View.VISIBLE
        bindCarouselVideos(binding)
    }

    /**
     * Gives the pager the carousel's adapter. The adapter is kept in data, so the same view bound
     * again keeps its pages, their playback state and the current page; another view gets a new
     * adapter, whose size loader sizes that view.
     */
    fun bindCarouselVideos(binding: ItemPlaceholderBinding) {
        val adapter = data.adapter?.takeIf { it === binding.pager.adapter } ?: BannerPagerAdapter(
            data.videoImageDataList,
            destinations,
            context,
            viewModel,
            videoClient,
            ImageSizeLoader(binding, this)
        ).also { data.adapter = it }
        if (binding.pager.adapter !== adapter) {
            binding.pager.adapter = adapter
        }
    }
}
