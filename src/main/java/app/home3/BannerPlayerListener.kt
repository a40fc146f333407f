/*
 * Handles the shared player's events for one banner position, switching that page between video
 * and image and updating the adapter's state.
 */
package app.home3

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlaybackException
import com.dorritor.ja.catalogue.util.player.VideoAutoPlayException
import app.config.AppUtils.swapViews
import io.PlayerLogListener

class BannerPlayerListener(
    private val adapter: BannerPagerAdapter,
    private val position: Int,
) : PlayerLogListener() {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        if (isPlaying) {
            val holder = adapter.holders[position] ?: return
            // Swaps in the opposite order to showImage, bringing the video forward only once it is
            // actually playing.
            swapViews(holder.imageView, holder.videoView)
        }
    }

    override fun onPlayerError(error: androidx.media3.common.PlaybackException) {
        // Autoplay refusals return before logging and leave the page unchanged.
        if (error.cause is VideoAutoPlayException) return
        super.onPlayerError(error)
        adapter.showImage(position)
        adapter.homeVideoSizeListener.onAction()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_READY -> adapter.playerPrepared = true
            Player.STATE_ENDED -> {
                // Marking the item ended makes later playVideo and refreshCurrent calls show the
                // image instead of replaying.
                adapter.videoImageDataList[position].videoPlayerData.ended = true
                adapter.showImage(position)
            }
        }
    }
}
