/*
 * Records the received page under this carousel's list position in the shared positions map; on a
 * move to another existing item, it resets the old page's playback, makes the page current and
 * refreshes it.
 */
package app.home3

import androidx.viewpager.widget.ViewPager

class PageSelectListener(
    private val position: Int,
    private val owner: VideoCarouselItem
) : ViewPager.l_2() {
    override fun a(page: Int) {
        HomeContentItems.pagerPositions.put(position, page)

        owner.data.adapter?.let { adapter ->
            adapter.takeIf { page != it.currentPosition && it.items.size > page }
                ?.apply {
                    if (page != currentPosition) resetPlayback(currentPosition)
                    currentPosition = page
                    refreshCurrent()
                }
        }
    }
}
