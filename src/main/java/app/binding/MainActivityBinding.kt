/*
 * Binds the message list screen. A MessageListViewModel and a nullable appMessageBox flag drive
 * the list's visibility, an included progress bar binding, the toolbar title and a tab-selection
 * listener. Setters and observable callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose masks match. Bit 1 is hasItems, 2 is loadingCounter, 4 is appMessageBox, 8 is the view
 * model and 16 is a full invalidation, which overlaps every mask used.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import callback.TabChangeListener
import com.google.android.material.tabs.TabLayout
import com.dorritor.ja.catalogue.ext.TabTrackingAction
import com.dorritor.ja.catalogue.ext.addTabSelectedListener
import com.dorritor.ja.catalogue.ext.fadeVisibility
import com.dorritor.kr.catalogue.R
import messages.MessageListViewModel

class MainActivityBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentMessageListBinding(component, view, bindings[1] as ConstraintLayout, bindings[3] as RecyclerView, bindings[4] as TabLayout, bindings[2] as Toolbar, bindings[8] as ViewPager), TabChangeListener.TabChangeHandler {
    /**
     * Pending-change bitmask, read and written only inside synchronized(this). init sets it to -1,
     * and invalidateAll then replaces that with 16.
     */
    var dirtyFlags: Long

    val progressBarInclude: FlagBinding
    val tabChangeListener: TabChangeListener

    override fun executeBindings() {
        var mAppMessageBoxTitle: String? = null
        var mViewModelHasItems: Boolean
        var dirtyFlags: Long
        var mViewModelLoadingCounter: Boolean
        // The snapshot is taken and the field zeroed under one lock. A setter that fires during
        // this pass therefore sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val appMessageBox = this.appMessageBox
        mViewModelLoadingCounter = false
        val viewModel2 = this.viewModel
        mViewModelHasItems = false
        // Mask 20 is appMessageBox (4) or full invalidation (16). safeUnbox turns a null flag into
        // false, so null gives the plain notification title.
        if (dirtyFlags and 20L != 0L) {
            val safeUnbox = ViewDataBinding.safeUnbox(appMessageBox)
            if (dirtyFlags and 20L != 0L) {
                dirtyFlags = if (safeUnbox) {
                    (dirtyFlags or 64.toLong())
                } else {
                    (dirtyFlags or 32.toLong())
                }
            }
            mAppMessageBoxTitle = if (safeUnbox) {
                toolbar.resources.getString(R.string.text_app_messagebox_notification)
            } else {
                toolbar.resources.getString(R.string.text_notification)
            }
        }
        // Mask 27 is 1, 2, 8 or 16. With no view model both values stay false, and false is what
        // reaches fadeVisibility and setFlag.
        if (dirtyFlags and 27L != 0L) {
            if (dirtyFlags and 25L != 0L) {
                var observableBoolean: ObservableBoolean? = null
                if (viewModel2 != null) {
                    observableBoolean = viewModel2.hasItems
                }
                // Registering under local id 0 routes later hasItems changes to onFieldChange.
                // That sets bit 1, so only the list visibility is redone.
                updateRegistration(0, observableBoolean)
                if (observableBoolean != null) {
                    mViewModelHasItems = observableBoolean.get()
                }
            }
            if (dirtyFlags and 26L != 0L) {
                var observableBoolean2: ObservableBoolean? = null
                if (viewModel2 != null) {
                    observableBoolean2 = viewModel2.loadingCounter
                }
                updateRegistration(1, observableBoolean2)
                if (observableBoolean2 != null) {
                    mViewModelLoadingCounter = observableBoolean2.get()
                }
            }
        }
        // Example: setViewModel alone leaves dirtyFlags at 8. 8 and 25 is 8, so the list
        // visibility is applied. 8 and 20 is 0, so the toolbar title is left as it was.
        if (dirtyFlags and 25L != 0L) {
            messageList.fadeVisibility(mViewModelHasItems, null, null)
        }
        if (dirtyFlags and 26L != 0L) {
            progressBarInclude.setFlag(mViewModelLoadingCounter)
        }
        // Only a full invalidation attaches the tab listener, since tabChangeListener is fixed at
        // construction.
        if (dirtyFlags and 16L != 0L) {
            val layout = tabLayout
            val listener = tabChangeListener
            // the listener added last time is kept in a view tag so it can be removed before adding a new one
            val tag = layout.getTag(823540209)
            if (tag != null) {
                val previous = tag as? TabLayout.BaseOnTabSelectedListener<*>
                if (previous != null) {
                    layout.removeOnTabSelectedListener(previous)
                }
            }
            // The value returned by addTabSelectedListener is stored under the same tag key, so
            // the next full pass can remove it before adding another.
            layout.setTag(823540209, layout.addTabSelectedListener(TabTrackingAction(listener)))
        }
        if (dirtyFlags and 20L != 0L) {
            toolbar.title = mAppMessageBoxTitle
        }
        // Runs the included progress bar binding's own pending work, including the flag just set,
        // in this same pass.
        progressBarInclude.executePendingBindings()
    }

    /**
     * Also reports work pending in the included binding, which keeps its own flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (progressBarInclude.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Overwrites rather than ORs, since bit 16 alone already matches every mask in
     * executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 16L
        }
        progressBarInclude.invalidateAll()
        this.requestRebind()
    }

    /**
     * Local id 0 is hasItems and 1 is loadingCounter, as registered in executeBindings. Only
     * fieldId 0 marks them dirty and returns true.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 2L
                    }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    override fun setAppMessageBox(inAppMessageTabUpdateStatus: Boolean?) {
        this.appMessageBox = inAppMessageTabUpdateStatus
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 4L
        }
        this.notifyPropertyChanged(73)
        this.requestRebind()
    }

    override fun setViewModel(viewModel: MessageListViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 8L
        }
        this.notifyPropertyChanged(156)
        this.requestRebind()
    }

    /**
     * mapBindings fills nine slots. The include rule and the id table below decide which view
     * lands at which index, matching the casts in the primary constructor.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, mapBindings(
        bindingComponent,
        view,
        9,
        sIncludes,
        sViewsWithIds
    )) {
    }

    /**
     * Tagging the root with this binding lets it be found from its view. tabChangeListener must be
     * assigned before invalidateAll so the first pass can attach it.
     */
    init {
        this.dirtyFlags = -1
        this.contentLayout.tag = null
        this.messageList.tag = null
        (bindings[0] as CoordinatorLayout).tag = null
        this.progressBarInclude = bindings[5] as FlagBinding
        setContainedBinding(this.progressBarInclude)
        this.tabLayout.tag = null
        this.toolbar.tag = null
        view.setTag(R.id.dataBinding, this)
        this.tabChangeListener = TabChangeListener(this)
        invalidateAll()
    }

    companion object {
        /**
         * The layout included at slot 1 is bound as view_progressbar into slot 5, which init casts
         * to FlagBinding. Views with ids only get slots 6 to 8.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(9).apply {
            setIncludes(1, arrayOf("view_progressbar"), intArrayOf(5), intArrayOf(R.layout.view_progressbar))
        }
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.app_bar, 6)
            put(R.id.collapsing_toolbar, 7)
            put(R.id.view_pager, 8)
        }
    }
}
