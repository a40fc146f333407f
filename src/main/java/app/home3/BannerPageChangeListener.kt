package app.home3

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.viewpager2.widget.ViewPager2
import app.binding.CellHomeMediaBannerBinding as MediaBannerBinding
import app.catalogue.content.MediaBannerHorizontalListData

class BannerPageChangeListener(
    val owner: MediaBannerAdapter,
    val position: Int,
    val binding: MediaBannerBinding
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(page: Int) {
        try {
            // The live station banner is visible only on page 0 while it has an active banner.
            if (page == 0 && owner.quaroVexBannerViewModel.hasActiveBanner) {
                owner.quaroVexBannerViewModel.isBannerVisible.set(true)
            } else {
                owner.quaroVexBannerViewModel.isBannerVisible.set(false)
            }

            // Saved before the type check, so every page, including non-horizontal ones, is
            // restored on rebind.
            MediaBannerAdapter.pagePositions[position] = page
            // A page past the list end throws and is reported below; a null list falls through to
            // onShow.
            if (owner.data.horizontalList?.get(page) is MediaBannerHorizontalListData) {
                // Check the indicator button of the page if it exists
                binding.indicator.findViewWithTag<AppCompatRadioButton>("indicator_button_$page")
                    ?.apply {
                        isChecked = true
                    }
                MediaBannerAdapter.currentPage = page

                // Control of the autoplay
                MediaBannerAdapter.currentBanner =
                    (owner.data.horizontalList?.get(page) as MediaBannerHorizontalListData).autoPlay
                owner.startAutoScroll()

                // This part of the code is responsible for controlling the playback of video
                // banners when the page is changed.
                owner.data.adapter?.apply {
                    // Every item toggles playback, not only the selected one.
                    for (i in 0 until itemCount) {
                        (getItem(i) as? MediaBannerItem?)?.togglePlayback()
                    }
                }
            } else {
                // The current page is not a MediaBannerHorizontalListData: stop the auto-play timer
                owner.onShow()
            }
        } catch (e: Exception) {
            // Report the exception
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

}
