/*
 * Drives the banner's automatic advance: every 100 ms it fills the adapter's progress bar, and
 * when the countdown ends it posts a ScrollToPositionTask that moves the banner list one item past
 * the current one.
 */
package app.productlist

import android.os.CountDownTimer

/**
 * AutoScrollTimer class.
 */
internal class AutoScrollTimer(
        private val autoScrollDuration: Int,
        private val owner: BannerAdapter,
        countDownMs: Long
) : CountDownTimer(countDownMs, 100) {

    // android.os.CountDownTimer

    override fun onFinish() {

        val bannerAdapter: BannerAdapter = owner // alias.

        // A null current index counts as 0, so the next target is 1.
        val currentPosition: Int =
            bannerAdapter.currentBannerIndex(bannerAdapter.bannerData) ?: 0

        val nextPosition: Int =
            currentPosition + 1

        val itemCount: Int =
            bannerAdapter.bannerData.listItems.size

        val task: ScrollToPositionTask =
            ScrollToPositionTask(nextPosition, itemCount, bannerAdapter)

        // ScrollToPositionTask sends a target past the last item back to 0.
        bannerAdapter.binding.bannerList.post(task)
    }

    override fun onTick(millisUntilFinished: Long) {

        // The value is the percent of autoScrollDuration that has elapsed. For example, a duration
        // of 5000 with 2000 ms left gives 100 - 200000/5000 = 60.
        val remainingProgress: Int =
            (100 - (100 * millisUntilFinished) / autoScrollDuration.toLong()).toInt()

        owner.binding.progressBar.progress = remainingProgress
    }
}
