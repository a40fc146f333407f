/*
 * Feeds a ViewPager with banner pages, one per entry of videoImageDataList, each showing an image,
 * a video or neither. instantiateItem binds a page, stores its binding in holders by position and
 * starts playback when the page is currentPosition, and destroyItem undoes this. One
 * VideoPlayerManager is created lazily and reused for every page. BannerPlayerListener and
 * VideoSizeListener read holders, showImage and playerPrepared back from this adapter, so those
 * members are the state the three classes share.
 */
package app.home3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.viewpager.widget.PagerAdapter
import app.binding.HomeTopBannerViewBinding as ViewHomeTopBannerBinding
import app.catalogue.content.AppDestination
import app.catalogue.content.DefaultDestination
import app.catalogue.content.Destination
import app.catalogue.content.VideoImageData
import com.lansano.otpublishers.headless.Internal.syncnotif.a_2
import com.dorritor.ja.catalogue.screen.home.HomeViewModel
import com.dorritor.kr.catalogue.R
import app.config.AppUtils.swapViews
import io.AutoPlaySettings
import io.VideoPlayerManager
import logging.Logger
import okhttp3.OkHttpClient

class BannerPagerAdapter(
    val videoImageDataList: List<VideoImageData>,
    val destinations: List<Destination>,
    val context: Context,
    val viewModel: HomeViewModel,
    val videoOkHttpClient: OkHttpClient,
    homeVideoSizeListener: ImageSizeLoader,
) : PagerAdapter() {

    var currentPosition = 0

    /** Told of each tap on a playing banner video (syncnotif.a_2, action 14). */
    var bannerClickListener: BannerClickListener? = null
    var videoPlayer: VideoPlayerManager? = null

    val homeVideoSizeListener: HomeVideoSizeCallback = homeVideoSizeListener
    /**
     * Bindings of attached pages, keyed by pager position; each method taking a position does
     * nothing when that position has no entry.
     */
    val holders = mutableMapOf<Int, ViewHomeTopBannerBinding>()
    /**
     * Set by BannerPlayerListener on the ready state and cleared by resetPlayback; it is one flag
     * for the shared player, not one per page.
     */
    var playerPrepared = false


    init {
        AutoPlaySettings.AutoPlayPolicy.isAutoPlayAllowed()
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView((item as ViewHomeTopBannerBinding).root)
        // Playback is reset before the holder is removed, because resetPlayback reaches the page's
        // views through holders.
        if (position == currentPosition) resetPlayback(position)
        holders.remove(position)
    }

    override fun getCount() = videoImageDataList.size

    /**
     * Returning POSITION_NONE makes the pager drop and re-create every page on each data change
     * instead of keeping existing ones.
     */
    override fun getItemPosition(`object`: Any) = PagerAdapter.POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        // attachToParent is true, so the root is already in the container; the binding itself is
        // the pager's item key, matched by isViewFromObject.
        val binding: ViewHomeTopBannerBinding = ViewHomeTopBannerBinding.inflate(
            inflater,
            container,
            true
        )
        val item = videoImageDataList[position]
        binding.viewModel = viewModel
        binding.imageUrl = item.imageUrl
        binding.altText = item.altText
        // For example "contained" gives true, while "fullScreen" or any unknown type gives false.
        binding.centered = when (item.type) {
            "centered" -> true
            "fullScreen" -> false
            "contained" -> true
            "centeredSmall" -> true
            else -> false
        }
        // destinations is read at the same index, so it must be at least as long as
        // videoImageDataList.
        val destination = destinations[position]
        binding.destination = destination
        binding.hasLink =
            when (destination) {
                is DefaultDestination -> true
                is AppDestination -> destination.path.isNotEmpty()
                else -> false
            }
        holders[position] = binding
        // Both views start invisible, so nothing shows until playVideo or a player callback picks
        // one.
        hideViews(position)
        if (position == currentPosition) {
            playVideo(position)
        }
        return binding
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == (`object` as ViewHomeTopBannerBinding).root
    }

    fun playVideo(position: Int) {
        val holder = holders[position] ?: return
        val item = videoImageDataList[position]
        if (!item.isPlayable || item.videoPlayerData.ended) {
            showImage(position)
        } else {
            // While the video loads, a valid item shows its image and an invalid one shows
            // nothing.
            if (item.isValid) showImage(position) else hideViews(position)
            if (videoPlayer == null) {
                videoPlayer = VideoPlayerManager(context, videoOkHttpClient).apply {
                    Logger.d("create VideoPlayer")
                }
            }
            // The listeners are bound to this position, so callbacks from the shared player update
            // only this page.
            videoPlayer?.play(
                holder.videoView,
                item.videoUrl,
                item.videoPlayerData,
                item.loop,
                true,
                BannerPlayerListener(this, position),
                VideoSizeListener(position, item, this),
            )
            val videoSurfaceView = holder.videoView.videoSurfaceView
            videoSurfaceView?.setOnClickListener(a_2(14, holder, this))
        }
    }

    fun refreshCurrent() {
        // Returns on an empty list or a position past the end, for instance size 0 with
        // currentPosition 0.
        if (videoImageDataList.size <= currentPosition) return
        if (!videoImageDataList[currentPosition].isPlayable) {
            showImage(currentPosition)
        } else if (videoImageDataList[currentPosition].videoPlayerData.ended) {
            resetPlayback(currentPosition)
        } else if (playerPrepared) {
            videoPlayer?.player?.play()
        } else {
            playVideo(currentPosition)
        }
    }

    fun showImage(position: Int) {
        holders[position]?.let { binding ->
            swapViews(binding.videoView, binding.imageView)
        }
    }

    fun hideViews(position: Int) {
        holders[position]?.let { holder ->
            holder.imageView.isInvisible = true
            holder.videoView.isInvisible = true
        }
    }

    fun resetPlayback(position: Int) {
        // Clearing playerPrepared below means the next refreshCurrent goes through playVideo
        // rather than resuming.
        videoPlayer?.detachListeners()
        if (videoImageDataList[position].isValid) {
            showImage(position)
        } else {
            hideViews(position)
        }
        playerPrepared = false
    }

}
