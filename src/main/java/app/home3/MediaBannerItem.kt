/*
 * Binds a home-screen cell holding a paged carousel of media banners, where each page is a
 * VideoBannerItem that shows an image or plays a video through VideoPlayerManager. bind builds a
 * fresh GroupAdapter, stores it on bannerData, fills it with the banners repeated ten times when
 * there is more than one, and opens the pager on a saved or middle page. Every later pass over the
 * pages (visibility, loading, cancel) walks that stored adapter. A ProgressTimer drives the
 * progress bar and advances the pager when it runs out, and togglePlayback starts or stops it.
 * Attach, detach and unbind keep the page-change callback registered only while attached, and
 * release players and the timer when the cell goes away.
 */
package app.home3

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.HomeBinding
import app.binding.ViewVerticalPagerIndicatorItemBinding as IndicatorItemBinding
import app.binding.CellHomeMediaBannerHorizontalPagerItemBinding as ItemVideoBinding
import binding.LayoutMediaBannerNormalBinding as MediaBannerNormalBinding
import binding.LayoutMediaBannerNormalWithPriceBinding as MediaBannerNormalWithPriceBinding
import binding.LayoutMediaBannerSeparateNormalBinding as MediaBannerSeparateNormalBinding
import binding.LayoutMediaBannerSeparateNormalWithPriceBinding as MediaBannerSeparateNormalWithPriceBinding
import app.catalogue.content.Destination
import app.catalogue.content.DisplayType
import app.catalogue.content.MediaBannerData
import app.catalogue.content.MediaBannerHorizontalListData
import app.config.ActionClickListener
import app.config.AppUtils
import app.dispatch.DispatchRunnable
import com.lansano.otpublishers.headless.Internal.syncnotif.a_2
import com.dorritor.ja.catalogue.ext.setGone
import com.dorritor.ja.catalogue.ext.setVisible
import com.dorritor.ja.catalogue.screen.home.HomeViewModel
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder
import io.AutoPlaySettings
import io.VideoPlayerManager
import jt.ListUtils
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * The outer cell works only with HomeBinding, which bind and the attach callbacks cast to, so any
 * other binding throws ClassCastException. When onPause and onPlay are given, they replace the
 * built-in timer control in togglePlayback.
 */
internal class MediaBannerItem(
    private val bannerData: MediaBannerHorizontalListData,
    private val context: Context,
    internal val viewModel: HomeViewModel,
    private val videoClient: OkHttpClient,
    key: String?,
    internal val onPause: (() -> Unit)?,
    internal val onPlay: (() -> Unit)?
) : BaseCellItem<ViewDataBinding>(key), UiCallbacks {

    companion object {
        /**
         * Shared by every instance in the process and keyed by the adapter position passed to
         * bind. A value is a page index in the repeated pager, reduced modulo the banner count for
         * the indicators. bind treats a saved 0 like no entry when choosing the start page.
         */
        @JvmField
        val pageIndexes = hashMapOf<Int, Int>()
    }

    /**
     * Each indicator view is tagged with this prefix plus its banner index, e.g.
     * indicator_button_2 for the third banner, so it can be found by tag.
     */
    internal val indicatorTagPrefix = "indicator_button_"
    /**
     * Kept so the same listener can be unregistered and re-registered on attach and detach, and
     * replaced on rebind, without adding duplicate callbacks to the pager.
     */
    private var pageChangeCallback: PagerIndicatorListener? = null
    /**
     * Set on bind and read by the timer and scrollToNextPage; before the first bind it is null and
     * those calls change nothing.
     */
    internal var binding: HomeBinding? = null
    /**
     * At most one timer runs, because startProgressTimer cancels this one before creating the
     * next.
     */
    internal var timer: ProgressTimer? = null

    /**
     * Counts down duration milliseconds, since startProgressTimer passes the same delay as
     * millisInFuture, and ticks every 100 ms.
     */
    internal class ProgressTimer(
        private val duration: Int,
        private val owner: MediaBannerItem,
        millisInFuture: Long
    ) : CountDownTimer(millisInFuture, 100) {

        /**
         * When the countdown ends the pager moves one page; the timer itself is not restarted
         * here.
         */
        override fun onFinish() = owner.scrollToNextPage()

        override fun onTick(millisUntilFinished: Long) = let {
            // Maps elapsed time to 0..100. With duration 5000 and 2500 ms left, 100 - 250000/5000
            // = 50; the Long division truncates, so 1234 ms left gives 100 - 24 = 76.
            val progress = (100 - millisUntilFinished * 100 / duration).toInt()
            owner.binding?.progress?.progress = progress
        }
    }

    /**
     * Restarts from the full delay on each call; when bannerData has no autoPlay settings it only
     * cancels the old timer.
     */
    internal fun startProgressTimer() {
        timer?.cancel()
        bannerData.autoPlay?.let { autoplay ->
            timer = ProgressTimer(autoplay.delay, this, autoplay.delay.toLong()).apply { start() }
        }
    }

    internal fun scrollToNextPage() {
        // Does nothing before the first bind.
        val pager = binding?.pager ?: return
        // On the last adapter item the pager jumps back to item 0 without animation, otherwise it
        // animates one page on. With 3 banners (30 items), page 29 shows banner 2 and page 0 shows
        // banner 0, so the carousel order continues.
        if (pager.currentItem == (bannerData.adapter as GroupAdapter<*>).itemCount - 1) {
            pager.setCurrentItem(0, false)
        } else {
            pager.currentItem = pager.currentItem + 1
        }
    }

    // The names under which the banner's click dispatcher (syncnotif.a_2, action 15) reads the item.
    internal val homeViewModel: HomeViewModel
        get() = viewModel
    internal val pauseAction: (() -> Unit)?
        get() = onPause
    internal val resumeAction: (() -> Unit)?
        get() = onPlay
    internal val countDownTimer: CountDownTimer?
        get() = timer

    /**
     * Same countdown restart as startProgressTimer, exposed under another name.
     */
    internal fun startTimer() = startProgressTimer()

    /**
     * Does nothing when navigation is disabled. viewModel.isInitialized picks the branch: true
     * shows the pause icon and starts playback, false shows the play icon, fills the progress bar
     * to 100 and pauses.
     */
    fun togglePlayback() {
        if (!isNavigationEnabled()) {
            return
        }

        if (viewModel.isInitialized) {
            binding?.banner?.setImageResource(R.drawable.ic_pause)
            // onPlay?.invoke() yields Unit when onPlay is set, so the elvis branch runs only when
            // no onPlay callback was given; the same holds for onPause below.
            onPlay?.invoke() ?: startProgressTimer()
        } else {
            binding?.banner?.setImageResource(R.drawable.ic_play)
            binding?.progress?.progress = 100
            onPause?.invoke() ?: timer?.cancel()
        }
    }

    /**
     * Releases every page's VideoPlayerManager and clears the reference. Non-video items are
     * skipped, and with no adapter yet nothing happens.
     */
    override fun onCancel() {
        bannerData.adapter?.let { adapter ->
            for (i in 0 until adapter.itemCount) {
                val item = adapter.getItem(i)
                if (item !is VideoBannerItem) {
                    continue
                }
                item.player?.let { player ->
                    Timber.d("destroy VideoPlayer")
                    player.release()
                }
                item.player = null
            }
        }
    }

    /**
     * Hides all pages, which makes each save its playback data instead of playing.
     */
    override fun onRetry() = setPlaybackVisible(false)

    /**
     * isLoading is written to both autoPlayEnabled and isVisible of every page.
     * notifyDataSetChanged then rebinds them, so bind sees the new autoPlayEnabled when choosing
     * between image and video.
     */
    override fun setLoading(isLoading: Boolean) {
        bannerData.adapter?.let { adapter ->
            for (i in 0 until adapter.itemCount) {
                (adapter.getItem(i) as? VideoBannerItem)?.let {
                    it.autoPlayEnabled = isLoading
                    it.isVisible = isLoading
                    it.updatePlayback()
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun getLayout() = R.layout.cell_home_media_banner_vertical_pager_item

    override fun refresh() {
        // Only resumes pages while the cell is on screen; bind resets this flag to false and
        // onViewAttachedToWindow sets it true.
        if (bannerData.isAttachedToWindow) {
            setPlaybackVisible(true)
        }
    }

    /**
     * Identity uses the same test as content, so two cells with equal banner data and destinations
     * count as the same item.
     */
    override fun isSameAs(other: Item<*>) = hasSameContentAs(other)

    override fun hasSameContentAs(other: Item<*>) = super.hasSameContentAs(other) &&
            other is MediaBannerItem &&
            bannerData == other.bannerData &&
            bannerData.destinations == other.bannerData.destinations

    override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder<ViewDataBinding>) {
        bannerData.isAttachedToWindow = true
        setPlaybackVisible(true)
        // Unregistering first keeps the callback from being registered twice when it is already on
        // this pager.
        pageChangeCallback?.let {
            (viewHolder.binding as HomeBinding).pager.run {
                unregisterOnPageChangeCallback(it)
                registerOnPageChangeCallback(it)
            }
        }
    }

    /**
     * Marks pages hidden so they save their playback, stops the countdown, and removes the page
     * callback until the next attach.
     */
    override fun onViewDetachedFromWindow(viewHolder: GroupieViewHolder<ViewDataBinding>) {
        bannerData.isAttachedToWindow = false
        setPlaybackVisible(false)
        timer?.cancel()
        pageChangeCallback?.let {
            (viewHolder.binding as HomeBinding).pager.unregisterOnPageChangeCallback(it)
        }
    }

    /**
     * Releases all page players and stops the timer when the view holder is recycled.
     */
    override fun unbind(viewHolder: GroupieViewHolder<ViewDataBinding>) {
        super.unbind(viewHolder)
        onCancel()
        timer?.cancel()
    }

    /**
     * Each bind replaces bannerData.adapter with a new, empty GroupAdapter, and every later walk
     * over the pages works on that new adapter.
     */
    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        viewBinding as HomeBinding
        viewBinding.viewModel = viewModel
        binding = viewBinding

        val adapter = GroupAdapter<com.xwray.groupie.GroupieViewHolder>()
        val state = bannerData.also {
            it.adapter = adapter
        }
        val bannerList = state.listItems
        val realBannersSize = bannerList.size
        // Banners are repeated so the pager can be scrolled in both directions from the middle
        val adaptedItemCount = realBannersSize * 10
        val mediaBanners = state.listItems
        val destinations = state.destinations

        viewBinding.banner.setOnClickListener(
            a_2(15, this, viewBinding)
        )

        val adapter2 = state.adapter
        val pager = viewBinding.pager

        pager.adapter = adapter2
        pager.isNestedScrollingEnabled = true
        // Drops the listener from an earlier bind before creating one for the current binding,
        // position and banner count.
        pageChangeCallback?.let { pager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = PagerIndicatorListener(pager, viewBinding, realBannersSize, position, this).also {
            pager.registerOnPageChangeCallback(it)
        }
        pager.setPageTransformer(CarouselPageTransformer())

        viewBinding.progress.run {
            // The progress bar and the play/pause button are shown together, and only when
            // isNavigationEnabled holds.
            if (isNavigationEnabled()) {
                visibility = View.VISIBLE
                viewBinding.banner.visibility = View.VISIBLE
            } else {
                visibility = View.GONE
                viewBinding.banner.visibility = View.GONE
            }
        }

        viewBinding.divider.run {
            // Inside the nested run, visibility refers to tabGroup; tabGroup and divider are both
            // hidden for zero or one banner. The click listener after this block is set on
            // divider, the outer receiver.
            viewBinding.tabGroup.run {
                if (mediaBanners.isEmpty() || mediaBanners.size == 1) {
                    visibility = View.GONE
                    viewBinding.divider.visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    viewBinding.divider.visibility = View.VISIBLE
                }
            }

            setOnClickListener(ActionClickListener(1))
        }

        // The selected indicator is the saved page reduced modulo the banner count, e.g. saved
        // page 23 with 5 banners selects indicator 3. With no saved page, or with no banners, it
        // is 0.
        val startingIndex: Int? =
            if (realBannersSize != 0) {
                val indexInList = position % realBannersSize
                if (pageIndexes.containsKey(position)) {
                    pageIndexes[position]?.rem(realBannersSize)
                } else 0
            } else {
                0
            }
        // Clears indicators from an earlier bind so they are not duplicated.
        if (viewBinding.tabGroup.childCount > 0) {
            viewBinding.tabGroup.removeAllViews()
        }
        // One indicator per banner. With no banners the loop is empty, so the modulo below never
        // divides by zero.
        for (i in mediaBanners.indices) {
            // Equals i here, because the loop runs over the banner list itself.
            val index = i % realBannersSize
            val isCurrentPage =
                startingIndex != null && i == startingIndex

            DataBindingUtil.inflate<IndicatorItemBinding>(
                LayoutInflater.from(viewBinding.tabGroup.context),
                R.layout.view_vertical_pager_indicator_item,
                viewBinding.tabGroup,
                true,
            ).also {
                it.isSelected = isCurrentPage
                it.root.tag = indicatorTagPrefix + index
            }
        }

        if (realBannersSize == 1) {
            // destinations is indexed in step with bannerList, so it needs at least as many
            // entries as there are banners.
            adapter?.add(VideoBannerItem(bannerList[0], destinations[0], context, videoClient, viewModel))
        } else {
            // Fills the pager cyclically: with 3 banners, items 0..29 map to banners 0,1,2,0,1,2,…
            // so item 7 shows banner 1.
            for (i in 0 until adaptedItemCount) {
                val itemIndex = i % realBannersSize
                val banner = bannerList[itemIndex]
                adapter?.add(VideoBannerItem(banner, destinations[itemIndex], context, videoClient, viewModel))
            }
        }

        // Starts on the saved page, or on the middle item when none is saved or the saved page is
        // 0. The middle is 5 times the banner count, so with 3 banners page 15 shows banner 0,
        // matching indicator 0.
        var index: Int = pageIndexes[position] ?: adaptedItemCount / 2
        if (index == 0) {
            index = adaptedItemCount / 2
        }
        pager.setCurrentItem(index, false)

        // Stays false until onViewAttachedToWindow, so refresh does not resume playback for a cell
        // that is bound but not yet shown.
        state.isAttachedToWindow = false
    }

    /**
     * Sets visibility on every video page. Each page plays only if it is also attached; otherwise
     * it saves its playback data.
     */
    internal fun setPlaybackVisible(isVisible: Boolean) {
        bannerData.adapter?.let { adapter ->
            for (i in 0 until adapter.itemCount) {
                (adapter.getItem(i) as? VideoBannerItem)?.let { item ->
                    item.isVisible = isVisible
                    item.updatePlayback()
                }
            }
        }
    }

    /**
     * True only for a non-null list with at least two banners whose autoPlay settings are absent
     * or have autoPlay set. togglePlayback and the progress bar depend on it.
     */
    internal fun isNavigationEnabled(): Boolean {
        val bannerList = bannerData.listItems
        val autoPlayEnabled = bannerData.autoPlay
        return bannerList != null && bannerList.isNotEmpty() && bannerList.size != 1 &&
                (autoPlayEnabled == null || autoPlayEnabled.autoPlay)
    }

    /**
     * One pager page. It plays only while both isVisible, set by the outer cell, and isAttached,
     * set by its own attach callbacks, are true.
     */
    internal class VideoBannerItem(
        internal val item: MediaBannerData,
        private val destination: Destination,
        private val context: Context,
        private val videoClient: OkHttpClient,
        private val viewModel: HomeViewModel,
    ) : BindableItem<ViewDataBinding>() {

        companion object {
            const val defaultZero = 0
        }

        /**
         * Created in bind for playable banners, and released in unbind or by the outer cell's
         * onCancel.
         */
        var player: VideoPlayerManager? = null

        /**
         * Starts from the global auto-play setting; setLoading overwrites it.
         */
        var autoPlayEnabled = AutoPlaySettings.isAutoPlayAllowed()

        var isVisible = false

        var isAttached = false

        override fun getLayout() = R.layout.cell_home_media_banner_horizontal_pager_item

        override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder<ViewDataBinding>) {
            isAttached = true
            updatePlayback()
        }

        override fun onViewDetachedFromWindow(viewHolder: GroupieViewHolder<ViewDataBinding>) {
            isAttached = false
            updatePlayback()
        }

        override fun unbind(viewHolder: GroupieViewHolder<ViewDataBinding>) {
            super.unbind(viewHolder)
            player?.let { instance ->
                Timber.d("destroy VideoPlayer")
                instance.release()
            }
            player = null
        }

        /**
         * The image runnable is posted 200 ms after binding. A playable, unfinished video then
         * gets a VideoPlayerManager that plays into videoView, while any other banner shows only
         * the image.
         */
        override fun bind(viewBinding: ViewDataBinding, position: Int) {
            val binding = viewBinding as ItemVideoBinding
            binding.viewModel = viewModel
            val item = item
            binding.item = item
            binding.destination = destination
            val data = item.videoImageData
            val imageUrl = data.imageUrl
            binding.root.postDelayed(DispatchRunnable(29,
                binding,
                imageUrl
            ), 200L)
            // isEnded comes from the stored playback data, so a video that already finished shows
            // its image instead of starting again.
            if (data.isPlayable && !data.videoPlayerData.isEnded) {
                // When the data is not valid and auto-play is on, AppUtils swaps the two views.
                // Otherwise the image stays up, the video is INVISIBLE so it keeps its layout
                // space, and the image runnable is posted a second time.
                if (!data.isValid && autoPlayEnabled) {
                    AppUtils.swapViews(binding.imageView, binding.videoView)
                } else {
                    binding.imageView.setVisible()
                    binding.videoView.visibility = View.INVISIBLE
                    binding.root.postDelayed(
                        DispatchRunnable(29,
                            binding,
                            item.videoImageData.imageUrl
                        ),
                        200L
                    )
                }
                // A new manager is made on every bind and kept in player, so updatePlayback and
                // unbind can reach it; controller hide-on-touch is disabled.
                VideoPlayerManager(context, videoClient).also { player = it }.apply {
                    play(
                        binding.videoView,
                        data.videoUrl,
                        data.videoPlayerData,
                        data.loop,
                        false,
                        VideoPlaybackListener(this@VideoBannerItem, binding, data),
                        disableControllerHideOnTouch = true,
                    )
                    Timber.d("create VideoPlayer")
                }
            } else {
                // GONE here, unlike INVISIBLE above, since no video is shown for this banner.
                binding.imageView.setVisible()
                binding.videoView.setGone()
            }

            // removeAllViews keeps rebinding from stacking content layouts. The layout added
            // depends on item.type, and any other type leaves the container empty.
            binding.container.run {
                removeAllViews()
                val logoImages = item.logoImages
                val buttonText = item.buttonLabel
                // A null or empty label hides the button.
                val isButtonHidden = buttonText.isNullOrEmpty()
                val price = item.price
                when (item.type) {
                    DisplayType.NORMAL -> {
                        binding.isSeparateLayout = false
                        DataBindingUtil.inflate<MediaBannerNormalBinding>(
                            LayoutInflater.from(context),
                            R.layout.layout_media_banner_normal,
                            this,
                            true
                        ).apply {
                            viewModel = this@VideoBannerItem.viewModel
                            this.item = this@VideoBannerItem.item
                            this.destination = this@VideoBannerItem.destination
                            // Set before the lookups, so a missing first or second logo keeps
                            // these defaults and leaves its alt text unset.
                            firstLogoUrl = ""
                            secondLogoUrl = ""
                            this.isButtonHidden = isButtonHidden
                            if (logoImages != null) {
                                ListUtils.getItemOrNull(0, logoImages)?.let {
                                    firstLogoUrl = it.imageUrl
                                    firstLogoAlt = it.altText
                                }
                            }
                            if (logoImages != null) {
                                ListUtils.getItemOrNull(1, logoImages)?.let {
                                    secondLogoUrl = it.imageUrl
                                    secondLogoAlt = it.altText
                                }
                            }
                        }
                    }

                    // Same as NORMAL, plus the price passed to priceView.
                    DisplayType.WITH_PRICE -> {
                        binding.isSeparateLayout = false
                        DataBindingUtil.inflate<MediaBannerNormalWithPriceBinding>(
                            LayoutInflater.from(context),
                            R.layout.layout_media_banner_normal_with_price,
                            this,
                            true
                        ).apply {
                            viewModel = this@VideoBannerItem.viewModel
                            this.item = this@VideoBannerItem.item
                            this.destination = this@VideoBannerItem.destination
                            firstLogoUrl = ""
                            secondLogoUrl = ""
                            this.isButtonHidden = isButtonHidden
                            priceView.setPriceText(price)
                            if (logoImages != null) {
                                ListUtils.getItemOrNull(0, logoImages)?.let {
                                    firstLogoUrl = it.imageUrl
                                    firstLogoAlt = it.altText
                                }
                            }
                            if (logoImages != null) {
                                ListUtils.getItemOrNull(1, logoImages)?.let {
                                    secondLogoUrl = it.imageUrl
                                    secondLogoAlt = it.altText
                                }
                            }
                        }
                    }

                    // Separate layouts set isSeparateLayout and attach a ViewHeightSyncListener to
                    // the content view. The listener is built with 1 here and 0 for
                    // SEPARATE_WITH_PRICE, and it fires on each layout change of that view.
                    DisplayType.SEPARATE_NORMAL -> {
                        binding.isSeparateLayout = true
                        val contentBinding = DataBindingUtil.inflate<MediaBannerSeparateNormalBinding>(
                            LayoutInflater.from(context),
                            R.layout.layout_media_banner_separate_normal,
                            this,
                            true
                        ).apply {
                            viewModel = this@VideoBannerItem.viewModel
                            this.item = this@VideoBannerItem.item
                            this.destination = this@VideoBannerItem.destination
                            firstLogoUrl = ""
                            secondLogoUrl = ""
                            this.isButtonHidden = isButtonHidden
                            if (logoImages != null) {
                                ListUtils.getItemOrNull(0, logoImages)?.let {
                                    firstLogoUrl = it.imageUrl
                                    firstLogoAlt = it.altText
                                }
                            }
                            if (logoImages != null) {
                                ListUtils.getItemOrNull(1, logoImages)?.let {
                                    secondLogoUrl = it.imageUrl
                                    secondLogoAlt = it.altText
                                }
                            }
                        }

                        val contentView = contentBinding.contentView
                        val listener = ViewHeightSyncListener(binding, 1)
                        contentView.addOnLayoutChangeListener(listener)
                    }

                    DisplayType.SEPARATE_WITH_PRICE -> {
                        binding.isSeparateLayout = true
                        val contentBinding = DataBindingUtil.inflate<MediaBannerSeparateNormalWithPriceBinding>(
                            LayoutInflater.from(context),
                            R.layout.layout_media_banner_separate_normal_with_price,
                            this,
                            true
                        ).apply {
                            viewModel = this@VideoBannerItem.viewModel
                            this.item = this@VideoBannerItem.item
                            this.destination = this@VideoBannerItem.destination
                            firstLogoUrl = ""
                            secondLogoUrl = ""
                            this.isButtonHidden = isButtonHidden
                            priceView.setPriceText(price)
                            if (logoImages != null) {
                                ListUtils.getItemOrNull(0, logoImages)?.let {
                                    firstLogoUrl = it.imageUrl
                                    firstLogoAlt = it.altText
                                }
                            }
                            if (logoImages != null) {
                                ListUtils.getItemOrNull(1, logoImages)?.let {
                                    secondLogoUrl = it.imageUrl
                                    secondLogoAlt = it.altText
                                }
                            }
                        }

                        val contentView = contentBinding.contentView
                        val listener = ViewHeightSyncListener(binding, 0)
                        contentView.addOnLayoutChangeListener(listener)
                    }

                    else -> {}
                }
            }
        }

        /**
         * Resumes the underlying player only when the page is both visible and attached; in every
         * other case it asks the manager to save its playback data. With no player, neither branch
         * does anything.
         */
        fun updatePlayback() {
            if (isVisible && isAttached) {
                player?.player?.let { player ->
                    player.play()
                }
            } else {
                player?.savePlaybackData()
            }
        }

    }

}
