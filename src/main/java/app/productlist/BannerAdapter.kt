/*
 * Wraps a horizontal banner carousel as one full-width list cell. Banners are repeated to lengthen
 * the strip and shown through a snapping pager, with one indicator button per real banner. The
 * cell view is built once in createViewHolder, which stores the shared binding and attaches the
 * scroll and touch listeners. Each bind then sets up snapping, restores the page reported by
 * currentBannerIndex, subscribes to active-status changes and rebuilds the indicators. Page
 * changes go out through onBannerPageSelected, which the caller is expected to use for storing the
 * index that currentBannerIndex returns later, and auto-scroll runs on a timer that
 * setAutoScrolling restarts or cancels.
 */
package app.productlist

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.CellCategoryBannerBinding
import app.binding.ViewVerticalPagerIndicatorBlackBinding
import app.catalogue.content.MediaBannerData
import app.catalogue.content.NormalBannerHorizontalListData
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.disposables.CompositeDisposable

class BannerAdapter(val originalBannerListData: NormalBannerHorizontalListData,
                    private val observeOnScheduler: Scheduler?,
                    internal val onBannerPageSelected: (NormalBannerHorizontalListData, MediaBannerData, Int) -> Unit,
                    internal val currentBannerIndex: (NormalBannerHorizontalListData) -> Int?,
                    private val onBannerClickCallback: (MediaBannerData) -> Unit,
                    private val getActiveChangedStatus: () -> Observable<Int>,
                    private val getMyPosition: () -> Int) : BindableItem<CellCategoryBannerBinding>() {

    /**
     * Set in createViewHolder, so scrollBanner and setAutoScrolling(false) must not run before a
     * view holder exists.
     */
    internal lateinit var binding: CellCategoryBannerBinding
    /**
     * Created anew on each bind and cleared in unbind, so unbind must not run before the first
     * bind.
     */
    private lateinit var disposables: CompositeDisposable
    val bannerData: NormalBannerHorizontalListData
    /**
     * Indicator buttons are tagged with this prefix plus the real banner index, which lets the
     * scroll listener find the button for a page.
     */
    private val indicatorTagPrefix = "indicator_button_"
    private val bannerCount: Int

    val pagerAdapter: CategoryBannerAdapter
    val hasMultiplePages: Boolean
    val isEnabled: ObservableBoolean
    val isLoading: ObservableBoolean
    val isAutoScroll: ObservableBoolean
    private var autoScrolling = false
    private val intervalSeconds: Int
    private var timer: AutoScrollTimer? = null

    init {
        bannerCount = originalBannerListData.listItems.size
        // With 3 banners this gives 30 pager positions, and position 7 shows banner 7 % 3 = 1.
        val virtualCount = bannerCount * 10
        val banners = mutableListOf<MediaBannerData>()
        val currentListItems = originalBannerListData.listItems
        // Repeat the banners to build a longer scrollable list
        if (bannerCount > 1) {
            for (i in 0 until virtualCount) {
                banners.add(currentListItems[i % bannerCount])
            }
        } else {
            banners.addAll(currentListItems)
        }
        // From here on all page positions refer to this repeated list, not to
        // originalBannerListData.
        bannerData = originalBannerListData.copy(listItems = banners)
        pagerAdapter = CategoryBannerAdapter(bannerData.listItems, onBannerClickCallback)
        hasMultiplePages = bannerData.listItems.size > 1
        // Arrows are enabled only when the data asks for them and there is more than one page; a
        // single banner is never repeated, so it always has one page.
        isEnabled = ObservableBoolean(bannerData.hasArrow == true && hasMultiplePages)
        isLoading = ObservableBoolean(false)
        autoScrolling = bannerData.autoPlay?.autoPlay == true && hasMultiplePages
        isAutoScroll = ObservableBoolean(hasMultiplePages && bannerData.autoPlay?.autoPlay == true)
        // The delay is in seconds and falls back to 60, which setAutoScrolling turns into 60000
        // ms.
        intervalSeconds = bannerData.autoPlay?.delay ?: 60
    }

    constructor(originalBannerListData: NormalBannerHorizontalListData,
                onBannerPageSelected: (NormalBannerHorizontalListData, MediaBannerData, Int) -> Unit,
                currentBannerIndex: (NormalBannerHorizontalListData) -> Int?,
                onBannerClickCallback: (MediaBannerData) -> Unit,
                getActiveChangedStatus: () -> Observable<Int>,
                getMyPosition: () -> Int) : this(originalBannerListData, null, onBannerPageSelected,
            currentBannerIndex, onBannerClickCallback, getActiveChangedStatus, getMyPosition)

    /**
     * Moves one page from the current index and does nothing past either end; with 30 positions,
     * going forward from 29 gives 30, which is out of range and ignored.
     */
    fun scrollBanner(isBackward: Boolean) {
        val currentIndex = currentBannerIndex(bannerData) ?: 0
        val bannerSize = bannerData.listItems.size
        var newIndex = if (isBackward) {
            currentIndex - 1; } else { currentIndex + 1; }
        if (newIndex in 0 until bannerSize) {
            binding.recyclerView.smoothScrollToPosition(newIndex)
        }
    }

    /**
     * On the idle state after a scroll, reports a newly settled page and checks its indicator
     * button.
     */
    inner class BannerScrollListener(private val binding: CellCategoryBannerBinding) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val oldBannerData = bannerData
                if (oldBannerData.listItems.isEmpty()) {
                    return
                }
                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                // While the snap is still in progress no item is fully visible, so NO_POSITION
                // returns early.
                val currentItemIndex = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (currentItemIndex == RecyclerView.NO_POSITION) {
                    return
                }
                val activeItemIndex = currentBannerIndex(oldBannerData)
                // Only a page different from the one last reported is sent, so the same page is
                // not reported twice.
                if (activeItemIndex == null || activeItemIndex != currentItemIndex) {
                    val mediaBannerData = oldBannerData.listItems[currentItemIndex]
                    onBannerPageSelected(oldBannerData, mediaBannerData, currentItemIndex)
                    // Maps the repeated position back to a real banner, so with 3 banners position
                    // 14 checks "indicator_button_2".
                    val buttonTag = "$indicatorTagPrefix${currentItemIndex % bannerCount}"
                    binding.indicator.findViewWithTag<AppCompatRadioButton>(buttonTag).isChecked = true
                    if (isAutoScroll.get() && autoScrolling && isAutoScroll.get()) {
                        autoScrolling = true
                        setAutoScrolling(true)
                    }
                }
            }
        }
    }


    override fun getLayout(): Int {
        return R.layout.cell_category_banner
    }

    /**
     * Takes every span, so the carousel spans the full width in a grid.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount
    }

    /**
     * Compares the repeated banner data by value, since it is a data class copy.
     */
    override fun isSameAs(other: Item<*>): Boolean = (other as? BannerAdapter)?.bannerData == bannerData

    override fun unbind(viewHolder: GroupieViewHolder<CellCategoryBannerBinding>) {
        disposables.clear()
        timer?.cancel()
        super.unbind(viewHolder)
    }

    override fun initializeViewBinding(view: View): CellCategoryBannerBinding {
        return CellCategoryBannerBinding.bind(view)
    }

    override fun bind(viewBinding: CellCategoryBannerBinding, position: Int) {
        val cellBinding = viewBinding

        val recyclerView = cellBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(
                recyclerView.context, LinearLayoutManager.HORIZONTAL, false)

        val snapHelper = PagerSnapHelper()
        // PagerSnapHelper throws if the RecyclerView already has a fling listener, and rebinding
        // the same view would attach a second snap helper without this reset.
        cellBinding.recyclerView.onFlingListener = null
        snapHelper.attachToRecyclerView(cellBinding.recyclerView)
        val currentBannerData = bannerData
        cellBinding.bannerCount = currentBannerData.listItems.size
        disposables = CompositeDisposable()
        if (autoScrolling && isAutoScroll.get()) {
            setAutoScrolling(true)
        }
        val currentListItems = currentBannerData.listItems
        if (currentListItems.isNotEmpty()) {
            // A null index means nothing was reported yet, so page 0 is reported. An index of 0
            // needs no scroll. An index in range is restored by scrolling to it. An index at or
            // past the end is reset to 0 and reported.
            val currentItemIndex = currentBannerIndex(currentBannerData)
            if (currentItemIndex == null) {
                onBannerPageSelected(currentBannerData, currentListItems[0], 0)
            } else if (currentItemIndex != 0 && currentItemIndex < currentListItems.size) {
                recyclerView.scrollToPosition(currentItemIndex)
            } else if (currentItemIndex != 0) {
                recyclerView.scrollToPosition(0)
                onBannerPageSelected(currentBannerData, currentListItems[0], 0)
            }
        }

        // The secondary constructor passes a null scheduler, and in that case no active-status
        // subscription is made.
        if (observeOnScheduler != null) {
            getActiveChangedStatus().observeOn(observeOnScheduler).subscribeBy(
                    onNext = ItemSelectionHandler(this)).addTo(disposables)
        }


        if (currentListItems.isNotEmpty()) {
            val currentBannerIndex = currentBannerIndex(currentBannerData) ?: 0
            // With 3 banners and a stored index of 14, indicator 2 starts selected.
            val currentIndicator = currentBannerIndex % bannerCount
            val indicator = cellBinding.indicator
            if (indicator.childCount > 0) {
                // Clears indicators left from an earlier bind of the same view.
                indicator.removeAllViews()
            }
            // One button per original banner, not per repeated position.
            for (index in 0 until originalBannerListData.listItems.size) {
                val realIndex = index % bannerCount
                val indicatorIndex = index == currentIndicator
                val inflater = LayoutInflater.from(indicator.context)
                val buttonBinding = ViewVerticalPagerIndicatorBlackBinding
                        .inflate(inflater, indicator, true)
                buttonBinding.selected = indicatorIndex
                buttonBinding.root.tag = "$indicatorTagPrefix$realIndex"
            }
        }
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder<CellCategoryBannerBinding> {
        val layoutInflater = LayoutInflater.from(itemView.context)
        // Inflates without a parent view, and the result also becomes the shared binding field
        // used by the other methods.
        binding = CellCategoryBannerBinding.inflate(layoutInflater)
        binding.bannerAdapter = this
        val bannerScrollListener = BannerScrollListener(binding)
        binding.recyclerView.addOnScrollListener(bannerScrollListener)
        val touchListener = TouchInterceptListener(this)
        binding.recyclerView.addOnItemTouchListener(touchListener)
        binding.recyclerView.adapter = pagerAdapter
        // Starts the timer as soon as the view exists when auto-play applies, and bind may restart
        // it.
        if (hasMultiplePages && isAutoScroll.get()) {
            autoScrolling = true
            setAutoScrolling(true)
        }
        return GroupieViewHolder(binding)
    }

    /** This cell's position in its list, as getMyPosition gives it. */
    internal fun myPosition(): Int = getMyPosition()

    /**
     * true cancels any running timer and starts a new one with the configured interval. false
     * cancels it and fills the progress bar to 100.
     */
    fun setAutoScrolling(forward: Boolean) {
        if (forward) {
            timer?.cancel()
            timer = AutoScrollTimer(intervalSeconds * 1000, this, intervalSeconds * 1000L).apply { start() }
        } else {
            timer?.cancel()
            binding.progressBar.progress = 100
        }
    }
}
