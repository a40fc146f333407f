/*
 * Renders a home banner cell: a ViewPager2 whose pages come from data.horizontalList, a row of
 * indicator buttons, and a countdown timer that fills the current page's progress bar and then
 * advances it. All timer and paging state sits in the companion object, so every instance shares
 * one timer, one current page and one per-position map of saved pages. bind builds a fresh page
 * adapter, stores it in data.adapter and registers a BannerPageChangeListener. That listener
 * updates currentPage and currentBanner and calls startAutoScroll. unbind removes the listener,
 * and the lifecycle callbacks pass through to the MediaBannerItem pages.
 */
package app.home3

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewVerticalPagerIndicatorItemBinding as IndicatorItemBinding
import app.binding.CellHomeMediaBannerBinding as MediaBannerBinding
import app.catalogue.content.AutoPlay
import app.catalogue.content.MediaBannerHorizontalListData
import app.catalogue.content.MediaBannerLinkTextData
import app.catalogue.content.MediaBannerListData
import app.home3.BaseCellItem
import app.config.AppStateBase
import app.dispatch.DispatchRunnable
import app.home2.BooleanForwarder
import app.solvoria.QuaroVexViewModel
import com.quamenix.design.paging.PagingAdapter
import com.dorritor.ja.catalogue.screen.home.HomeViewModel
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.Item
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class MediaBannerAdapter(
    val data: MediaBannerListData,
    val context: Context,
    val viewModel: HomeViewModel,
    val quaroVexBannerViewModel: QuaroVexViewModel,
    val videoOkHttpClient: okhttp3.OkHttpClient,
    val recyclerView: RecyclerView,
    val featureFlagsConfiguration: AppStateBase,
    val pageKey: String?
) : BaseCellItem<MediaBannerBinding>(pageKey), LifecycleHook, UiCallbacks {

    // Shared state of the auto-play timer and the saved page of each pager position
    companion object {
        /**
         * There is only one timer for all banner cells; startAutoScroll and onShow cancel it
         * before anything else replaces or resets it.
         */
        var countdownTimer: CountDownTimer? = null
        /**
         * This index into data.adapter picks the page whose progress bar is updated and which is
         * asked to scroll when the timer ends; BannerPageChangeListener sets it.
         */
        var currentPage = 0
        /**
         * These are the auto-play settings of the selected banner page, read by startAutoScroll;
         * while null, no timer starts.
         */
        var currentBanner: AutoPlay? = null
        /**
         * Maps a cell's adapter position to its last selected pager page, so the page is restored
         * when that position is bound again.
         */
        val pagePositions = HashMap<Int, Int>()
        /**
         * bind keeps this at 1 or 2, alternating: 0→1, 1→2, and 2→0→1. unbind cancels the timer
         * only at 1. So when a second bind came before the unbind, the timer keeps running.
         */
        var bindCount = 0
        /**
         * A value of -1 means unknown. It is read from recyclerView.height only while negative, so
         * a 0 from a view not yet laid out is kept for good.
         */
        var bannerHeight = -1
    }

    /**
     * This holds the listener from the latest bind, so unbind can unregister that exact callback.
     */
    var pageChangeListener: BannerPageChangeListener? = null

    override fun getLayout(): Int {
        return R.layout.cell_home_media_banner
    }

    /**
     * Starts the timer again for whatever currentBanner holds.
     */
    override fun onHide() {
        startAutoScroll()
    }

    /**
     * BannerPageChangeListener also calls this when the selected page is not a banner page, which
     * stops auto-play there.
     */
    override fun onShow() {
        countdownTimer?.cancel()
        bindCount = 0
    }

    /**
     * Before the first bind data.adapter is null and nothing happens; pages that are not
     * MediaBannerItem are skipped by the safe cast.
     */
    override fun onCancel() {
        data.adapter?.apply {
            for (i in 0 until itemCount) {
                (getItem(i) as? MediaBannerItem?)?.onCancel()
            }
        }
    }

    override fun setLoading(isLoading: Boolean) {
        data.adapter?.apply {
            for (i in 0 until itemCount) {
                (getItem(i) as? MediaBannerItem?)?.setLoading(isLoading)
            }
        }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return isSameAs(other)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Besides the base check, both items must be MediaBannerAdapter instances with equal data;
        // content equality uses the same test.
        return super.isSameAs(other) &&
                other is MediaBannerAdapter &&
                data == other.data
    }

    override fun refresh() {
        data.adapter?.apply {
            for (i in 0 until itemCount) {
                (getItem(i) as? MediaBannerItem?)?.refresh()
            }
        }
    }

    override fun onRetry() {
        (data.adapter)?.apply {
            for (i in 0 until itemCount) {
                (getItem(i) as? MediaBannerItem?)?.setPlaybackVisible(false)
            }
        }
    }

    override fun unbind(viewHolder: com.xwray.groupie.databinding.GroupieViewHolder<MediaBannerBinding>) {
        super.unbind(viewHolder)
        // Without this, a recycled pager would keep a listener that writes this cell's position
        // and drives the shared timer.
        pageChangeListener?.let { viewHolder.binding.pager.unregisterOnPageChangeCallback(it) }
        if (bindCount < 2) {
            countdownTimer?.cancel()
            bindCount = 0
        }
    }

    override fun bind(viewBinding: MediaBannerBinding, position: Int) {
        viewBinding.apply {
            floatingTicker = data.floatingTicker
            viewModel = this@MediaBannerAdapter.viewModel
            hasFloatingTicker = (data.floatingTicker) != null

            // Resets before incrementing so the counter never goes past 2.
            if (bindCount > 1) {
                bindCount = 0
            }
            bindCount++

            val tempPagePositions = pagePositions

            // Get the ViewPager from the binding and set its adapter
            val pager = this.pager
            // Each bind gets a new page adapter, set on the pager before the listener is
            // registered.
            val sectionAdapter = MediaBannerPageAdapter().apply {
                pager.adapter = this
            }
            pager.isNestedScrollingEnabled = true

            // The listener takes this cell's position and binding so it can save the page under
            // that position and check the matching indicator button.
            pageChangeListener = BannerPageChangeListener(this@MediaBannerAdapter, position, this)
            pageChangeListener!!.let {
                pager.registerOnPageChangeCallback(it)
            }

            pager.setPageTransformer(CarouselPageTransformer())

            val homeViewModel = this@MediaBannerAdapter.viewModel
            val homeUseCase = homeViewModel.homeUseCase
            // The subscription is added to the home view model's disposables, so it is disposed
            // together with them; every bind adds one more.
            homeUseCase.isHomeEmpty().subscribeBy(onSuccess = BooleanForwarder(homeViewModel)).addTo(homeViewModel.disposables)

            // Sharing the adapter through data lets the forwarding methods, the timer and the
            // listener reach the pages.
            data.adapter = sectionAdapter

            // Check if there is a saved page for this position, if not, set to first page i.e. 0
            val newPage = if (tempPagePositions.containsKey(position)) {
                // This reads the same shared map, not a copy, and the value can be null, so the
                // checked test below guards for null.
                tempPagePositions[position]
            } else {
                0
            }

            val items = data.horizontalList.orEmpty()
            val indicator = indicator
            indicator.apply {
                // Clears the buttons from an earlier bind, which would otherwise pile up.
                if (childCount > 0) {
                    removeAllViews()
                }
                var tabs = 0
                for (i in items.indices) {
                    // Only banner pages get buttons, and each tag uses the item index. For items
                    // [link, banner, banner] the tags are indicator_button_1 and
                    // indicator_button_2, matching the listener's lookup by page.
                    if (items[i] is MediaBannerHorizontalListData) {
                        val checked = newPage != null && i == newPage
                        val inflater = LayoutInflater.from(context)
                        (
                                androidx.databinding.DataBindingUtil.inflate<ViewDataBinding>(
                                    inflater,
                                    R.layout.view_vertical_pager_indicator_item,
                                    this, true, null
                                )
                                        as IndicatorItemBinding
                                ).apply {
                                this.checked = checked
                            }.root.tag = "indicator_button_$i"

                        tabs++
                    }
                }
                // Hidden for no items, a single item or exactly one button. Two or more items with
                // no banner pages leave an empty row visible.
                visibility =
                    if (items.isEmpty() || (items.size == 1) || (tabs == 1)) View.GONE else View.VISIBLE
            }

            // Any exception here is printed and binding goes on; steps before the failing one stay
            // done.
            try {
                // Posts the dispatch runnable 500 ms later on the list view.
                recyclerView.postDelayed(DispatchRunnable(28, this, this@MediaBannerAdapter), 500)
                if (bannerHeight < 0) {
                    // We don't know the height, so will do so.
                    bannerHeight = recyclerView.height
                }
                recyclerView.isNestedScrollingEnabled = true

                (recyclerView.layoutManager as PagingAdapter.ScrollControlLayoutManager).scrollEnabled =
                    false
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Banner pages become MediaBannerItem with callbacks that cancel and restart the
            // shared timer; link-text pages become HomeMediaBannerBinder; any other type maps to
            // null.
            sectionAdapter.update(
                items.map {
                    when (it) {
                        is MediaBannerHorizontalListData ->
                            MediaBannerItem(
                                it,
                                this@MediaBannerAdapter.context,
                                this@MediaBannerAdapter.viewModel,
                                videoOkHttpClient,
                                pageKey,
                                { countdownTimer?.cancel() },
                                { startAutoScroll() }
                            )

                        is MediaBannerLinkTextData ->
                            HomeMediaBannerBinder(
                                it,
                                this@MediaBannerAdapter.context,
                                this@MediaBannerAdapter.viewModel,
                                quaroVexBannerViewModel,
                                videoOkHttpClient,
                                featureFlagsConfiguration,
                                pageKey
                            )

                        else -> null
                    }
                }
            )


            // Scrolls the pager to the saved page in pagePositions unless it is the first page
            tempPagePositions[position]?.takeIf { it != 0 }?.let {
                // Restores the saved page without animation; page 0 is skipped because the pager
                // starts there.
                pager.setCurrentItem(it, false)
            }

        }
    }

    /**
     * The old timer is always cancelled. A new one runs only when the current banner has auto-play
     * on and the view model is initialized, lasting delay ms with a tick every 100 ms.
     */
    fun startAutoScroll() {
        countdownTimer?.cancel()
        if ((currentBanner?.autoPlay == true) && (viewModel.isInitialized)) {
            countdownTimer = object :
                CountDownTimer(currentBanner?.delay!!.toLong(), 100) {
                override fun onTick(millisUntilFinished: Long) {
                    // Elapsed share as a percentage: with delay 5000 and 3000 ms left, 100 - 60 =
                    // 40.
                    val progress =
                        100 - ((millisUntilFinished * 100) / currentBanner?.delay!!).toInt()
                    (data.adapter?.getItem(currentPage) as? MediaBannerItem?)?.binding?.progress?.setProgress(
                        progress
                    )
                }

                override fun onFinish() {
                    // Only the item at the page that was current when the timer ended is asked to
                    // scroll. Restarting is left to BannerPageChangeListener, which calls
                    // startAutoScroll when a banner page is selected.
                    val currentIndex = currentPage
                    data.adapter?.apply {
                        for (i in 0 until itemCount) {
                            when (i) {
                                currentIndex -> (getItem(i) as? MediaBannerItem?)?.scrollToNextPage()
                            }
                        }
                    }
                }
            }.also { it.start() }
        }
    }
}
