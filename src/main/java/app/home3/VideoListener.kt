/*
 * Player listener for a video-plus-text item that switches between its image and video views as
 * playback changes. Errors other than autoplay exceptions, and the ended state, show the image and
 * hide the video; the ended state also marks the item's player data as ended. The ready state
 * swaps the two views through the app utility.
 */
package app.home3

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlaybackException
import app.binding.ItemImageBinding
import app.config.AppUtils
import com.dorritor.ja.catalogue.ext.setGone
import com.dorritor.ja.catalogue.ext.setVisible
import com.dorritor.ja.catalogue.util.player.VideoAutoPlayException

class VideoListener(
    private val owner: VideoPlusTextItem,
    private val binding: ItemImageBinding
) : Player.Listener {

    override fun onPlayerError(error: androidx.media3.common.PlaybackException) {
        // Autoplay failures return early and keep the current views.
        if (error.cause is VideoAutoPlayException) return

        owner.apply {
            binding.imageView.apply {
                setVisible()
                binding.videoView.setGone()
            }
        }
    }

    // 3: ready, 4: ended
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == 3) {
            owner.apply {
                AppUtils.swapViews(
                    binding.imageView,
                    binding.videoView
                )
            }
        }
        if (playbackState == 4) {
            owner.apply {
                binding.imageView.apply {
                    setVisible()
                    binding.videoView.setGone()
                }
                owner.data.videoPlayerData.isEnded = true
            }
        }
    }
}
