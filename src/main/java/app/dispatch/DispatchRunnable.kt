package app.dispatch

import app.binding.CellHomeMediaBannerHorizontalPagerItemBinding
import com.bumptech.glide.Glide

/**
 * A task that the home media banner posts to a view's queue, chosen by [action] and run on
 * [target] with [argument]. 29: loads the image at the URL [argument] into the image view of the
 * banner page [target] (a CellHomeMediaBannerHorizontalPagerItemBinding); no URL clears it.
 */
class DispatchRunnable(
    private val action: Int,
    private val target: Any,
    private val argument: Any?
) : Runnable {

    override fun run() {
        when (action) {
            29 -> {
                val binding = target as CellHomeMediaBannerHorizontalPagerItemBinding
                val url = argument as String?
                if (url.isNullOrEmpty()) {
                    binding.imageView.setImageDrawable(null)
                } else {
                    Glide.with(binding.imageView).load(url).into(binding.imageView)
                }
            }
        }
    }
}
