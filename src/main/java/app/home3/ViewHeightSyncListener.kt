/*
 * Keeps a pager item's video container as tall as the view being listened to: on each layout
 * change it sets the container's height to that view's new height, then posts a
 * RequestLayoutRunnable with this listener's mode.
 */
package app.home3

import android.view.View
import app.binding.CellHomeMediaBannerHorizontalPagerItemBinding as ItemVideoBinding

internal class ViewHeightSyncListener(
    private val viewBinding: ItemVideoBinding,
    private val mode: Int
) : View.OnLayoutChangeListener 
{

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) 
    {
        when (mode) 
        {
            0 -> 
            {
                with(viewBinding.videoContainer) {
                    layoutParams = layoutParams.apply {
                        // The new height is bottom minus top; for example, top 20 and bottom 500
                        // give 480 pixels.
                        height = bottom - top
                    }
                }
                // Posting delays the relayout until the current layout pass has finished.
                viewBinding.videoContainer.post(
                    RequestLayoutRunnable(
                        viewBinding,
                        0
                    )
                )
            }
            else -> 
            {
                with(viewBinding.videoContainer) {
                    layoutParams = layoutParams.apply {
                        height = bottom - top
                    }
                }
                viewBinding.videoContainer.post(
                    RequestLayoutRunnable(
                        viewBinding,
                        1
                    )
                )
            }
        }

    }
}
