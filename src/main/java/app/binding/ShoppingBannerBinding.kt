/*
 * Binds a home banner pager's previous and next buttons. Their visibility follows two nullable
 * flags, and taps move the ViewPager2 one page. setLoading sets bit 1 and drives prevButton, and
 * setRefreshing sets bit 4 and drives nextButton. setViewModel sets bit 2 and invalidateAll sets
 * bit 8, which also attaches both click listeners. The local names in executeBindings are crossed
 * relative to the properties they read, so trace the masks rather than the names.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import app.callback.ClickHandler
import com.dorritor.ja.catalogue.ext.fadeVisibility
import com.dorritor.ja.catalogue.screen.home.HomeViewModel
import com.dorritor.kr.catalogue.R

class ShoppingBannerBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : HomeBinding(component, view, bindings[6] as RadioGroup, bindings[8] as View, bindings[7] as ProgressBar, bindings[4] as ImageView, bindings[5] as ViewPager2), ClickHandler.Listener {
    var dirtyFlags: Long

    val prevButton: ConstraintLayout
    val nextButton: ConstraintLayout

    val prevButtonCallback: ClickHandler
    val nextButtonCallback: ClickHandler

    /**
     * Variable ids 5, 90 and 160 map to loading, refreshing and the view model. Anything else
     * returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            5 -> setLoading(variable as Boolean?)
            90 -> setRefreshing(variable as Boolean?)
            160 -> setViewModel(variable as HomeViewModel?)
            else -> return false
        }
        return true
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var loading: Boolean
        var refreshing: Boolean
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val showPrevious = this.loading
        val showNext = this.refreshing
        loading = false
        refreshing = false
        // Mask 9 is bit 1 or 8. The local refreshing holds the unboxed loading property, with null
        // becoming false, and it drives prevButton.
        if (dirtyFlags and 9L != 0L) {
            refreshing = ViewDataBinding.safeUnbox(showPrevious)
        }
        // Mask 12 is bit 4 or 8. The local loading holds the unboxed refreshing property and
        // drives nextButton.
        if (dirtyFlags and 12L != 0L) {
            loading = ViewDataBinding.safeUnbox(showNext)
        }
        if (dirtyFlags and 8L != 0L) {
            prevButton.setOnClickListener(prevButtonCallback)
            nextButton.setOnClickListener(nextButtonCallback)
        }
        if (dirtyFlags and 9L != 0L) {
            this.prevButton.fadeVisibility(refreshing, null, null)
        }
        if (dirtyFlags and 12L != 0L) {
            this.nextButton.fadeVisibility(loading, null, null)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L
        }
        this.requestRebind()
    }

    /**
     * Click id 1 comes from prevButton and 2 from nextButton, and both need a view model set.
     * Example: on page 3, next calls setCurrentItem(4, true) and previous calls setCurrentItem(2,
     * true), both with smooth scrolling.
     */
    override fun onClick(view: View, clickItem: Int) {
        val pager = this.pager
        val viewModel = this.viewModel
        if (clickItem != 1) {
            if (clickItem == 2 && viewModel != null) {
                pager.setCurrentItem(pager.currentItem + 1, true)
            }
        } else if (viewModel != null) {
            pager.setCurrentItem(pager.currentItem - 1, true)
        }
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setLoading(showPrevious: Boolean?) {
        this.loading = showPrevious
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1L
        }
        this.notifyPropertyChanged(5)
        this.requestRebind()
    }

    override fun setRefreshing(showNext: Boolean?) {
        this.refreshing = showNext
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 4L
        }
        this.notifyPropertyChanged(90)
        this.requestRebind()
    }

    override fun setViewModel(viewModel: HomeViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 2L
        }
        this.notifyPropertyChanged(160)
        this.requestRebind()
    }

    /**
     * Eleven slots. The root and both buttons sit at 0 to 2, and the ids in sViewsWithIds place
     * the superclass views at 4 to 8.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, mapBindings(
        bindingComponent,
        view,
        11,
        null as ViewDataBinding.IncludedLayouts?,
        sViewsWithIds
    )) {
    }

    init {
        this.dirtyFlags = -1
        this.prevButton = bindings[1] as ConstraintLayout
        this.prevButton.tag = null
        this.nextButton = bindings[2] as ConstraintLayout
        this.nextButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        view.setTag(R.id.dataBinding, this)
        // These ids are the clickItem values onClick branches on.
        this.prevButtonCallback = ClickHandler(this, 1)
        this.nextButtonCallback = ClickHandler(this, 2)
        invalidateAll()
    }

    companion object {
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.imagePlaceHolder, 3)
            put(R.id.swipe_control, 4)
            put(R.id.view_pager, 5)
            put(R.id.indicator, 6)
            put(R.id.progress_bar, 7)
            put(R.id.indicator_panel, 8)
            put(R.id.back_button, 9)
            put(R.id.next_button, 10)
        }
    }
}
