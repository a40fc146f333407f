package app.dispatch

import app.binding.CellHomeMediaBannerHorizontalPagerItemBinding
import com.bumptech.glide.Glide

/**
 * A task that the home media banner posts to a view's queue, chosen by [action] and run on
 * [target] with [argument]. 29: loads the image at the URL [argument] into the image view of the
 * banner page [target] (a CellHomeMediaBannerHorizontalPagerItemBinding); no URL clears it.
 * 28: gives the top page's pager ([target], a CellHomeMediaBannerBinding, of the cell [argument],
 * a MediaBannerAdapter) the height of the home list, so that each of its pages fills the screen.
 */
class DispatchRunnable(
    private val action: Int,
    private val target: Any,
    private val argument: Any?
) : Runnable {

    override fun run() {
        when (action) {
            28 -> {
                val binding = target as app.binding.CellHomeMediaBannerBinding
                val height = (argument as app.home3.MediaBannerAdapter).recyclerView.height
                if (height > 0 && binding.pager.layoutParams.height != height) {
                    binding.pager.layoutParams = binding.pager.layoutParams.apply { this.height = height }
                }
            }
            29 -> {
                val binding = target as CellHomeMediaBannerHorizontalPagerItemBinding
                val url = argument as String?
                if (url.isNullOrEmpty()) {
                    Glide.with(binding.imageView).clear(binding.imageView)
                    binding.imageView.setImageDrawable(null)
                } else {
                    Glide.with(binding.imageView).load(url).into(binding.imageView)
                }
            }
        }
    }
}
