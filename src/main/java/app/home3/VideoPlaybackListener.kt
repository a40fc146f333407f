/*
 * Player listener for a media banner video page. It works like VideoListener but hides the video
 * as invisible. On a non-autoplay error or the ended state, it shows the image, hides the video
 * and, after 200 ms, posts a dispatch task with the item's image URL. The ended state also marks
 * the given item state as ended. The ready state swaps the image and video views.
 */
package app.home3

import android.view.View
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlaybackException
import app.binding.CellHomeMediaBannerHorizontalPagerItemBinding as ItemVideoBinding
import app.catalogue.content.VideoImageData
import app.config.AppUtils
import app.dispatch.DispatchRunnable
import com.dorritor.ja.catalogue.ext.setVisible
import com.dorritor.ja.catalogue.util.player.VideoAutoPlayException

internal class VideoPlaybackListener(
    private val holder: MediaBannerItem.VideoBannerItem,
    private val viewBinding: ItemVideoBinding,
    private val itemState: VideoImageData,
) : Player.Listener {

    override fun onPlayerError(error: androidx.media3.common.PlaybackException) {
        if (error.cause is VideoAutoPlayException) return

        holder.apply {
            viewBinding.imageView.apply {
                setVisible()
                // INVISIBLE rather than GONE keeps the video view's layout space, so the
                // surrounding layout does not collapse while the image shows.
                viewBinding.videoView.visibility = View.INVISIBLE

                viewBinding.root.postDelayed(
                    DispatchRunnable(29, viewBinding, item.videoImageData.imageUrl),
                    200L
                )
            }
        }
    }

    // 3: ready, 4: ended
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == 3) {
            holder.apply {
                AppUtils.swapViews(
                    viewBinding.imageView,
                    viewBinding.videoView
                )
            }
        }
        if (playbackState == 4) {
            holder.apply {
                viewBinding.imageView.apply {
                    setVisible()
                    viewBinding.videoView.visibility = View.INVISIBLE

                    viewBinding.root.postDelayed(
                        DispatchRunnable(29, viewBinding, item.videoImageData.imageUrl),
                        200L
                    )
                }
                itemState.videoPlayerData.isEnded = true
            }
        }
    }
}
