/*
 * On each page selection of a media banner pager, sets two binding flags from the position and
 * stores the position modulo the page size under the item's key. It then toggles playback; when
 * navigation is enabled, it plays or else starts the progress timer. Last, it checks the matching
 * indicator button. Any exception is recorded to Crashlytics instead of propagating.
 */
package app.home3

import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.viewpager2.widget.ViewPager2
import app.binding.HomeBinding

internal class PagerIndicatorListener(
    private val pager: ViewPager2,
    private val binding: HomeBinding,
    private val pageSize: Int,
    private val key: Int,
    private val owner: MediaBannerItem
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(i: Int) {
        try {
            val count = pager.adapter?.itemCount ?: 0

            binding.isLoading = if (i == 0 || count <= 1) false else true

            binding.isRefreshing = if (i == count - 1 || count <= 1) false else true

            // Example: with pageSize 3, page 7 maps to indicator 1, found by the tag prefix
            // followed by 1.
            val position = i % pageSize
            MediaBannerItem.pageIndexes[key] = position

            owner.apply {
                togglePlayback()
                if (isNavigationEnabled() && viewModel.isInitialized) { onPlay?.invoke() ?: startProgressTimer() }
            }

            (binding.tabGroup.findViewWithTag<View>("${owner.indicatorTagPrefix}$position") as AppCompatRadioButton)
                .isChecked = true
        } catch (e: Exception) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
