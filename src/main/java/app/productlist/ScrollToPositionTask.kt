/*
 * Runnable that scrolls the banner list to a given index, sending any index outside 0 until
 * itemCount back to the first item.
 */
package app.productlist

/**
 * ScrollToPositionTask class.
 */
internal class ScrollToPositionTask(
        private val position: Int,
        private val itemCount: Int,
        private val owner: BannerAdapter
) : Runnable {

    // java.lang.Runnable

    override fun run() {

        val bannerAdapter: BannerAdapter = owner // alias.

        // Out-of-range positions fall back to the first item.
        var target = position
        // For example, position 5 with itemCount 5 becomes 0, and so does any negative position.
        if (!(target >= 0 && target < itemCount)) {
            target = 0
        }

        // Index 0 is reached with an instant jump followed by a smooth scroll. Other targets only
        // scroll smoothly.
        if (target == 0) {
            bannerAdapter.binding.bannerList.scrollToPosition(target)
            bannerAdapter.binding.bannerList.smoothScrollToPosition(target)
        } else {
            bannerAdapter.binding.bannerList.smoothScrollToPosition(target)
        }
    }
}
