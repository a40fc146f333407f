/*
 * Records the first banner's displayed video size once and passes it to the adapter's size
 * callback.
 */
package app.home3

import app.catalogue.content.VideoImageData
import androidx.media3.common.VideoSize
import io.VideoSizeLogListener
import kotlin.math.roundToInt

class VideoSizeListener(
    private val position: Int,
    private val item: VideoImageData,
    private val adapter: BannerPagerAdapter,
) : VideoSizeLogListener() {

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        super.onVideoSizeChanged(videoSize)
        if (position != 0) return
        if (item.width != null || item.height != null) return
        // Scales width by the pixel aspect ratio, e.g. 1280 × 1.5 gives 1920; storing the result
        // on the item makes later calls return early.
        val width = (videoSize.width * videoSize.pixelWidthHeightRatio).roundToInt()
        item.width = width
        item.height = videoSize.height
        adapter.homeVideoSizeListener.onPageChanged(width, videoSize.height)
    }
}
