/*
 * Asks a banner pager item's video container to lay itself out again; both mode branches make the
 * same call.
 */
package app.home3

import app.binding.CellHomeMediaBannerHorizontalPagerItemBinding as ItemVideoBinding

internal class RequestLayoutRunnable(
    private val viewBinding: ItemVideoBinding,
    private val mode: Int
) : Runnable 
{
    override fun run() 
    {
        when (mode) 
        {
            0 -> viewBinding.videoContainer.requestLayout()
            else -> viewBinding.videoContainer.requestLayout()
        }
    }
}
